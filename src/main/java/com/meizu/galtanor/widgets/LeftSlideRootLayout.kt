/*
 * Root layout that, while a listener is set, records the raw screen coordinates of each
 * ACTION_DOWN in touchPoint and passes them to the listener, then leaves the interception decision
 * to ConstraintLayout.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class LeftSlideRootLayout : ConstraintLayout {
    var touchPoint: Point? = null
    private var touchListener: OnTouchPointListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // ACTION_DOWN reaches onInterceptTouchEvent before any child handles it, so the point is
        // captured even when a child consumes the gesture; without a listener, touchPoint keeps
        // its last value.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            if (touchListener != null) {
                touchPoint = Point(ev.rawX.toInt(), ev.rawY.toInt())
                if (touchListener != null) touchListener!!.onTouchPoint(touchPoint!!)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * This overloads View.setOnTouchListener by parameter type rather than replacing it.
     */
    fun setOnTouchListener(onTouchListener: OnTouchPointListener) {
        touchListener = onTouchListener
    }

    interface OnTouchPointListener {
        fun onTouchPoint(touchPoint: Point)
    }
}
