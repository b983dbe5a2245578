/*
 * Draws a rounded image under three layers: a light wash, a gradient tinted by the image's
 * colours, and a faint dark wash. Setting a drawable extracts its bitmap, generates a Palette in
 * the background, picks a swatch colour and rebuilds the gradient shader; without a bitmap a
 * fallback colour is used. onDraw paints the layers with the view's corner radius.
 */
package com.meizu.galtanor.ui.home.circles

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
import com.meizu.myplusbase.utils.dimenFloat as getDimension
import com.meizu.myplusbase.widgets.RoundCornerImageView
import com.cyderix.dreamcar.R

class CircleItemBackgroundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RoundCornerImageView(context, attrs) {

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var maskGradient: LinearGradient? = null

    /**
     * The gradient ends at this height from the top; below it CLAMP keeps the end colour.
     */
    private val maskHeight = getDimension(R.dimen.convert_336px)

    private var maskStart = 0F

    private var palette: Palette? = null

    private fun setupMaskShader(color: Int) {

        // TRANSPARENT marks that no colour was found, so a fixed colour is used instead and a
        // gradient is still drawn.
        val paletteColor = if (color == Color.TRANSPARENT) {
            Color.parseColor("#aaaaaa")
        } else {
            color
        }

        // The same hue runs from zero alpha at the top to full colour at maskHeight, so the tint
        // grows toward the bottom.
        val startColor = ColorUtils.setAlphaComponent(paletteColor, 0)
        val endColor = paletteColor

        maskGradient = LinearGradient(
            0F, maskStart, 0F, maskHeight,
            startColor, endColor,
            Shader.TileMode.CLAMP
        )

        invalidate()
    }

    fun pickPaletteColor(palette: Palette?): Int {
        // Returns the first swatch present in this order; a null palette or one without any swatch
        // yields TRANSPARENT.
        return palette?.dominantSwatch?.rgb
            ?: palette?.mutedSwatch?.rgb
            ?: palette?.vibrantSwatch?.rgb

            ?: palette?.lightMutedSwatch?.rgb
            ?: palette?.lightVibrantSwatch?.rgb
            ?: palette?.darkVibrantSwatch?.rgb
            ?: palette?.darkMutedSwatch?.rgb
            ?: Color.TRANSPARENT
    }

    fun extractBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Only layer 1, the layer being faded to, is checked; fewer than two layers or a
        // non-bitmap layer gives null.
        if (drawable is TransitionDrawable) {
            val transitionDrawable = drawable
            val numberOfLayers = transitionDrawable.numberOfLayers
            if (numberOfLayers < 2) {
                return null
            }
            val childDrawable = transitionDrawable.getDrawable(1)
            if (childDrawable is BitmapDrawable) {
                return childDrawable.bitmap
            }
        }
        return null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // overlayPaint is shared by the first and last pass, so its colour is reset before each
        // draw.
        overlayPaint.color = 0x3CFFFFFF

        canvas.drawRoundRect(0F, 0F, width.toFloat(), height.toFloat(), getCornerRadiusFloat(), getCornerRadiusFloat(), overlayPaint)

        // maskGradient stays null until setupMaskShader runs, so the middle pass is skipped
        // until then.
        gradientPaint.shader = maskGradient

        if (maskGradient != null) {
            canvas.drawRoundRect(0F, 0F, width.toFloat(), height.toFloat(), getCornerRadiusFloat(), getCornerRadiusFloat(), gradientPaint)
        }

        overlayPaint.color = 0x0F000000

        canvas.drawRoundRect(0F, 0F, width.toFloat(), height.toFloat(), getCornerRadiusFloat(), getCornerRadiusFloat(), overlayPaint)

    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)

        // The gradient is rebuilt even with no image, so a tint from the previous image does not
        // remain.
        if (drawable == null) {
            setupMaskShader(Color.TRANSPARENT)
            invalidate()
            return
        }

        val bitmap = extractBitmap(drawable)

        if (bitmap != null) {
            generatePalette(bitmap)
        } else {
            setupMaskShader(Color.TRANSPARENT)
            invalidate()
        }
    }

    fun generatePalette(bitmap: Bitmap) {
        // The listener runs after the palette is built asynchronously, so the gradient changes
        // some time after the drawable is set.
        Palette.from(bitmap).generate { palette ->
            this.palette = palette
            setupMaskShader(if (palette == null) Color.TRANSPARENT else pickPaletteColor(palette))
            invalidate()
        }
    }

}
