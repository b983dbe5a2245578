/*
 * Draws a color overlay on top of a rounded-corner image after the image itself is drawn. The
 * overlay fills the whole canvas when cornerRadius is zero or less. Otherwise it is a rounded
 * rectangle using the inherited radius. The color comes from the maskColor attribute or
 * setMaskColor, and drawMask is open for subclasses.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.cyderix.dreamcar.R.styleable as AttrStyleables

/**
 * 阴影蒙层imageview
 */
open class MaskImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RoundCornerImageView(context, attrs) {
    /**
     * 0 equals Color.TRANSPARENT, so by default no mask is drawn.
     */
    private var maskColor = 0
    /**
     * Created on first use; only the rounded branch needs it.
     */
    private val maskPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    init {
        with(context.obtainStyledAttributes(attrs, AttrStyleables.MaskImageView)) {
            maskColor = getColor(AttrStyleables.MaskImageView_maskColor, maskColor)
            recycle()
        }
    }

    open fun drawMask(canvas: Canvas) {
        if (maskColor != Color.TRANSPARENT) {//不是透明
            if (cornerRadius <= 0) {//不需要自定义圆角 全部填充color
                // Without a radius, drawColor fills the whole current clip with the mask.
                canvas.drawColor(maskColor)
            } else {
                maskPaint.color = maskColor
                // Covers the view's full bounds, with both corner radii taken from the inherited
                // cornerRadiusFloat.
                canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadiusFloat,
                        cornerRadiusFloat,maskPaint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super, so the mask sits above the image.
        drawMask(canvas)
    }

    fun setMaskColor(@ColorInt color : Int) {
        maskColor = color
        // Redraws so the new mask shows at once.
        invalidate()
    }
}
