/*
 * Image view that lays a white layer over its picture, more opaque as the fade progress rises.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import richtext.span.FadeTarget

/**
 * Banner image of a post collection that fades to white as the page header collapses.
 */
class PostCombineBannerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), FadeTarget {

    private var fadeProgress = 0f

    override fun setFadeProgress(@FloatRange(from = 0.0, to = 1.0) progress: Float) {
        val target = progress.coerceIn(0f, 1f)
        // Skips the redraw when the clamped value is unchanged; for example, a call with 1.5 right
        // after one with 1 does nothing.
        if (target == fadeProgress) return
        fadeProgress = target
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Progress 0..1 maps to a white cover of alpha 0..255 drawn over the image.
        if (fadeProgress > 0f) {
            // At progress 0.5 the alpha is 0.5 × 255 = 127.5, which is truncated to 127.
            canvas.drawColor(ColorUtils.setAlphaComponent(Color.WHITE, (fadeProgress * 0xff).toInt()))
        }
    }
}
