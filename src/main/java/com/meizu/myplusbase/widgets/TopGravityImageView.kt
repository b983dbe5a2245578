/*
 * TopGravityImageView scales its drawable with a matrix. When the image, fitted to the view's
 * width, is at least as tall as the view, it fills the width and is top-aligned with the bottom
 * cropped. Otherwise it is scaled to cover the view and centered. The matrix is rebuilt on every
 * setImageDrawable and again from onSizeChanged.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

/**
 * 自动顶部对其缩放的ImageView
 */
class TopGravityImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // A null or zero-sized drawable skips the matrix, which also avoids dividing by a zero
        // height.
        if (drawable == null || drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
            super.setImageDrawable(drawable)
            return
        }
        val matrix = Matrix()
        val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        // The view's current size is used, so before layout (width 0) the scale comes out as 0,
        // and the matrix is recomputed in onSizeChanged when the view is laid out or resized.
        val viewWidth = width.toFloat()
        // viewWidth / ratio is the image's height when it is fitted to the width. For example, a
        // 100x200 view with a 100x50 drawable gives 50, which is under 200, and the drawable is
        // wider, so scale = 200/50 = 4 and dx = (100 - 400) / 2 = -150.
        if ((viewWidth / ratio).toInt() < height) {
            var dx = 0f
            val dy: Float
            var scale: Float
            if (drawable.intrinsicWidth * height > width * drawable.intrinsicHeight) {
                scale = height.toFloat() / drawable.intrinsicHeight
                dx = (width.toFloat() - scale * drawable.intrinsicWidth) * 0.5f
                dy = 0f
            } else {
                scale = width.toFloat() / drawable.intrinsicWidth
                dy = (height.toFloat() - scale * drawable.intrinsicHeight) * 0.5f
            }
            matrix.setScale(scale, scale)
            matrix.postTranslate(Math.round(dx).toFloat(), Math.round(dy).toFloat())
        } else {
            // For example, a 100x100 view with a 50x100 drawable gives scale 2, so the image is
            // 100x200, anchored at the top with its lower half cropped.
            val scale = viewWidth / drawable.intrinsicWidth
            matrix.setScale(scale, scale)
        }
        imageMatrix = matrix
        super.setImageDrawable(drawable)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-running with the current drawable makes the matrix match the new size.
        setImageDrawable(drawable)
    }
}
