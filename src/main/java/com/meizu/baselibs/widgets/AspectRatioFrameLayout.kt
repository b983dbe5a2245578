/*
 * Takes the width from the spec and forces the height to width divided by the ratio, so a positive
 * ratio fixes the shape whatever the height spec says. Each setter requests a new layout only when
 * its value changes.
 */
package com.meizu.baselibs.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * FrameLayout that derives its height from its width (ratio = width / height). A ratio of 0 or
 * less leaves the measured size alone.
 */
class AspectRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var aspectRatio = 0f
    private var resizeMode = RESIZE_MODE_FIT

    fun setAspectRatio(ratio: Float) {
        if (aspectRatio != ratio) {
            aspectRatio = ratio
            requestLayout()
        }
    }

    fun setResizeMode(mode: Int) {
        if (resizeMode != mode) {
            resizeMode = mode
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This check also keeps the division below from running with a zero ratio.
        if (aspectRatio <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, width 1080 and ratio 16/9 give 607.5, truncated to 607. An UNSPECIFIED
        // width spec's size is used as it stands.
        val height = (width / aspectRatio).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        const val RESIZE_MODE_FIT = 0
    }
}
