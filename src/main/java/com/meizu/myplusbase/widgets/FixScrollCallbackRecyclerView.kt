/*
 * Reports an accumulated vertical scroll offset to one callback on every scroll. The total is
 * normally summed from dy. After any requestLayout, the next scroll instead resets it from
 * computeVerticalScrollOffset.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * 修正滚动偏移回调
 */
class FixScrollCallbackRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerViewFix(context, attrs) {

    private var layoutPending = false
    private var totalScrollOffset = 0
    private var scrollCallback: FixScrollCallback? = null


    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        // For example, with a total of 300 and a layout request in between, the next scroll takes
        // the measured offset rather than 300 + dy.
        totalScrollOffset = if (layoutPending) {
            layoutPending = false
            computeVerticalScrollOffset()
        } else {
            totalScrollOffset + dy
        }
        scrollCallback?.onScrollOffset(totalScrollOffset)
    }

    override fun requestLayout() {
        // 布局后下一次滚动回调重新计算偏移
        layoutPending = true
        super.requestLayout()
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface FixScrollCallback {
        fun onScrollOffset(verticalOffset: Int)
    }


    /**
     * Only one callback is held; a new one replaces the previous one.
     */
    fun setOnFixScrollCallback(callback: FixScrollCallback) {
        scrollCallback = callback
    }
}
