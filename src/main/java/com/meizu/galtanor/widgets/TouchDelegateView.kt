/*
 * Turns a click on a plain view into a callback carrying where the finger was lifted. onTouchEvent
 * stores the ACTION_UP coordinates before the standard View handling, which then delivers the
 * click to onClick, so onClick forwards the position just stored. OffsetDelegateCallback converts
 * that x into a fraction of the reporting view's width.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.util2.ViewUtil

/**
 * 给特殊布局提供 onclick 事件，以及获取到 点击的位置
 */
class TouchDelegateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnClickListener {

    interface DelegateCallback {
        fun onDelegateTouched(parent: View, eventX: Float, eventY: Float)
    }

    private var delegateCallback: DelegateCallback? = null

    fun setDelegateCallback(callback: DelegateCallback) {
        this.delegateCallback = callback
    }

    // 记录触摸的位置
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * The view is its own click listener, so calling setOnClickListener from outside replaces
     * onClick and stops the callbacks.
     */
    init {
        setOnClickListener(this)
    }

    /**
     * [parent] 的长度,
     * [offsetX] 左边点击的时候为 0
     * 右边点击的时候为 1
     * 中间任意位置为 (x/parent的宽)
     */
    abstract class OffsetDelegateCallback : DelegateCallback {
        abstract fun onOffset(offsetX: Float)
        override fun onDelegateTouched(parent: View, eventX: Float, eventY: Float) {
            val parentWidth = parent.width
            if (parentWidth == 0) {
                return
            }
            // 忽略快速点击
            if (ViewUtil.isRepeatClick(parent)) {
                return
            }
            // For width 400 and x 100 the offset is 0.25; the zero-width check above avoids
            // dividing by zero.
            val offsetX = eventX / parentWidth
            onOffset(offsetX)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            lastTouchX = event.x
            lastTouchY = event.y
        }
        return super.onTouchEvent(event)
    }

    override fun onClick(v: View) {
        delegateCallback?.onDelegateTouched(this, lastTouchX, lastTouchY)
    }
}
