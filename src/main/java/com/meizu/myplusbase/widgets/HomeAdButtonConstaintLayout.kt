/*
 * Measures a constraint layout as one row of three equal items, from its width and a ratio read
 * from XML. The row has 12 dp gaps, and each item's height is its width / ratio. Padding is
 * subtracted across and added back vertically. A ratio of zero or less leaves normal measuring.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.meizu.myplusbase.utils.dp as dpToPx
import com.cyderix.dreamcar.R.styleable as AttrStyleables

class HomeAdButtonConstaintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Sets how many gaps are subtracted; the item width itself divides by a literal 3.
     */
    val columnCount = 3
    val spacing: Float = dpToPx(12F)
    private var ratio: Float = 0F

    init {
        val typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.HomeAdButtonConstaintLayout)
        // Missing attribute gives 0, which disables the fixed height.
        ratio = typedArray.getFloat(AttrStyleables.HomeAdButtonConstaintLayout_ratio, 0F)
        typedArray.recycle()

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (ratio > 0F) {
            val paddings = paddingLeft + paddingRight
            val w = MeasureSpec.getSize(widthMeasureSpec)
            val width = w - paddings - spacing * (columnCount - 1)
            val itemWidth = width / 3
            // With width 1080, no side padding, spacing 36 px and ratio 1.2: 1080 − 72 = 1008,
            // item 336, height 280 plus top and bottom padding.
            val h = (itemWidth / ratio).toInt() + paddingTop + paddingBottom
            val hWithMode = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, hWithMode)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }


    }
}
