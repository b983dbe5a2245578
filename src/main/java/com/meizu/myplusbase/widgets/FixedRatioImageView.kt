/*
 * Sizes an image view so its height follows its width at a fixed width-to-height ratio.
 * setFixedRatio stores the ratio and requests layout, and onMeasure applies it.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 固定宽高比的ImageView
 */
class FixedRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var widthHeightRatio = 0.0f
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A non-positive ratio, including the default 0, falls back to normal image measurement.
        if (widthHeightRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Width is the spec size in any mode, and the height spec is ignored. For example, 900 px
        // at ratio 1.5 gives a height of 600.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (width / widthHeightRatio).toInt()
        setMeasuredDimension(width, height)
    }

    /**
     * 设置固定宽高比
     */
    fun setFixedRatio(ratio: Float) {
        // Re-setting the same ratio skips the layout pass.
        if (widthHeightRatio == ratio) return
        widthHeightRatio = ratio
        requestLayout()
    }
}
