/*
 * Image view that lays a solid colour taken from its current bitmap over the image.
 * setImageDrawable extracts a bitmap and Palette generates swatches asynchronously.
 * pickPaletteColor then chooses one, and the callback stores it in colorPaint and invalidates.
 * onDraw paints that colour over the whole view. A drawable with no usable bitmap keeps whatever
 * colour was last picked, starting from transparent.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.palette.graphics.Palette

class HomeServiceNewsCardImage: AppCompatImageView {
    private var colorPaint: Paint = Paint().apply { color = Color.TRANSPARENT }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Falls back in order through the dominant, dark vibrant, muted, vibrant, light muted, light
     * vibrant and dark muted swatches, and returns transparent if the palette is null or has none
     * of them.
     */
    fun pickPaletteColor(palette: Palette?): Int {
        var color = palette?.dominantSwatch?.rgb
        if (color == null) color = palette?.darkVibrantSwatch?.rgb
        if (color == null) color = palette?.mutedSwatch?.rgb
        if (color == null) color = palette?.vibrantSwatch?.rgb
        if (color == null) color = palette?.lightMutedSwatch?.rgb
        if (color == null) color = palette?.lightVibrantSwatch?.rgb
        if (color == null) color = palette?.darkMutedSwatch?.rgb
        if (color == null) color = Color.TRANSPARENT
        return color
    }

    fun extractBitmap(drawable: Drawable?): Bitmap? {
        return when (drawable) {
            null -> null
            is BitmapDrawable -> drawable.bitmap
            is TransitionDrawable -> {
                // Layer 1 is the layer a TransitionDrawable fades towards, so the incoming image
                // is used; fewer than two layers, or a layer that is not a BitmapDrawable, yields
                // null.
                if (drawable.numberOfLayers < 2) null
                else {
                    val bitmapDrawable = drawable.getDrawable(1)
                    if (bitmapDrawable !is BitmapDrawable) null
                    else bitmapDrawable.bitmap
                }
            }
            else -> null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw, so the colour covers the image rather than sitting behind it.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), colorPaint)
    }

    fun generatePalette(bitmap: Bitmap) {
        Palette.from(bitmap).generate { palette ->
            val color = if (palette == null) Color.TRANSPARENT else pickPaletteColor(palette)
            colorPaint.color = color
            invalidate()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        val bitmap = extractBitmap(drawable)
        if(bitmap != null) {
            generatePalette(bitmap)
        } else {
            // Without a bitmap, the view only redraws with the colour it already has.
            invalidate()
        }
    }
}
