/*
 * A masked image view that tints its mask from the colors of the image it shows. Each
 * setImageDrawable call pulls a bitmap from the drawable, runs Palette on it in the background,
 * picks one swatch color and builds a vertical gradient from it. The chosen color is also sent to
 * colorCallback. The mask is then drawn over the image. When there is no bitmap, a fallback color
 * is used instead. drawMode decides whether the mask is the gradient or backgroundDrawable.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import com.meizu.myplusbase.widgets.MaskImageView
import com.cyderix.dreamcar.R
import app.color.colorOf as getColor

class MemberBannerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaskImageView(context, attrs) {

    private var maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var gradient: LinearGradient? = null
    private var gradientTop = 0f
    private var gradientBottom = 0f

    var colorCallback: ((Int) -> Unit)? = null
    private var backgroundDrawable: Drawable? = null

    /**
     * Zero selects the gradient mask and a grey fallback. Any other value selects
     * backgroundDrawable and a blend toward the white resource color.
     */
    private var drawMode: Int = 0

    private fun setupMaskShader(color: Int) {
        var c = color
        // A color of 0 counts as no palette color. For example, 0 with drawMode 0 gives #aaaaaa,
        // while a real color with a nonzero drawMode is moved 80% toward the white resource color.
        c = when {
            c != 0 -> if (drawMode != 0) {
                ColorUtils.blendARGB(c, this.getColor(R.color.bbs_auto_white_color_100), 0.8f)
            } else {
                c
            }

            drawMode == 0 -> Color.parseColor("#aaaaaa")
            else -> getColor(R.color.bbs_auto_white_color_100)
        }
        this.colorCallback?.invoke(c)
        // The gradient runs from a fully transparent copy of the color at gradientTop to the
        // opaque color at gradientBottom, and CLAMP holds the end colors outside that range.
        val startColor = ColorUtils.setAlphaComponent(c, 0)
        gradient = LinearGradient(0.0f, this.gradientTop, 0.0f, this.gradientBottom, startColor, c, Shader.TileMode.CLAMP)
        invalidate()
    }

    override fun drawMask(canvas: Canvas) {
        if (drawMode == 0) {
            maskPaint.shader = gradient
            canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), maskPaint)
            super.drawMask(canvas)
        } else {
            backgroundDrawable?.setBounds(0, 0, this.width, this.height)
            backgroundDrawable?.draw(canvas)
        }
    }

    /**
     * Tries the swatches in a fixed order, light muted first and dark muted last, and returns 0
     * when the palette is null or has none of them.
     */
    fun Palette?.dominantPaletteColor() = this?.lightMutedSwatch?.rgb
        ?: this?.mutedSwatch?.rgb
        ?: this?.dominantSwatch?.rgb
        ?: this?.vibrantSwatch?.rgb
        ?: this?.lightVibrantSwatch?.rgb
        ?: this?.darkVibrantSwatch?.rgb
        ?: this?.darkMutedSwatch?.rgb
        ?: 0

    private fun onPaletteGenerated(palette: Palette?) {
        val dominantColor = palette.dominantPaletteColor()
        setupMaskShader(dominantColor)
        invalidate()
    }

    /**
     * A TransitionDrawable yields the bitmap of its second layer, the one it fades toward, and
     * only when that layer is a BitmapDrawable.
     */
    fun Drawable?.extractBitmap(): Bitmap? {
        return when (this) {
            is BitmapDrawable -> this.bitmap

            is TransitionDrawable -> {
                if (this.numberOfLayers < 2) {
                    null
                } else {
                    when (val secondDrawable = getDrawable(1)) {
                        is BitmapDrawable -> secondDrawable.bitmap
                        else -> null
                    }
                }
            }

            else -> null
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A cleared image still rebuilds the mask, with the fallback color.
        drawable ?: run {
            setupMaskShader(0)
            invalidate()
            return
        }
        val bitmap = drawable.extractBitmap()
        if (bitmap != null) {
            generatePalette(bitmap)
        } else {
            setupMaskShader(0)
            invalidate()
        }
    }

    fun generatePalette(bitmap: Bitmap) {
        // Generation runs asynchronously, so the mask keeps its previous shader until the listener
        // applies the new color.
        Palette.from(bitmap).generate { palette ->
            onPaletteGenerated(palette)
        }
    }

}
