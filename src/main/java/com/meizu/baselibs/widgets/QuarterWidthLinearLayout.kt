/*
 * Ignores the parent's width spec and measures exactly a quarter of the display width in pixels;
 * height follows the normal LinearLayout rules.
 */
package com.meizu.baselibs.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * LinearLayout one quarter of the screen wide, so four items fill a row.
 */
class QuarterWidthLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Integer division drops the remainder: a 1081-pixel display gives 270 per item, and four
        // items leave one pixel free.
        val width = resources.displayMetrics.widthPixels / 4
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
    }
}
