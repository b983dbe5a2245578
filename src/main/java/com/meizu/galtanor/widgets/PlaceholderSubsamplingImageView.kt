/*
 * A subsampling image view that paints a placeholder color behind its image. While displayHolder
 * is true, it measures itself as a square as wide as the space it is offered. applyDimensions sets
 * an exact size and switches that placeholder measuring off.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.cyderix.dreamcar.R

/**
 * 占位图
 */
class PlaceholderSubsamplingImageView(context: Context, attr: AttributeSet?) :
    SubsamplingScaleImageView(context, attr) {


    /**
     * Setting this to true recycles the current image, and any change requests a new layout.
     */
    var displayHolder: Boolean = true
        set(enable) {
            field = enable
            if (enable) {
                this.recycle()
            }
            requestLayout()
        }

    private val placeholderColor: Int =
        ContextCompat.getColor(context, R.color.galtanor_color_place_holder)

    /**
     * The view must already have layout params, or the first assignment fails.
     */
    fun applyDimensions(width: Int, height: Int) {
        val layoutParams = this.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        this.layoutParams = layoutParams
        displayHolder = false
    }

    override fun onDraw(canvas: Canvas) {
        // The placeholder color is drawn first on every pass, so it shows wherever the image does
        // not cover.
        canvas.drawColor(placeholderColor)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (displayHolder) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // Height equals width. For example, a 1080 px width gives a 1080 × 1080 square.
            setMeasuredDimension(width, (width / 1.0f).toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }


}
