/*
 * Passes every touch event to a GestureDetector before normal ViewPager dispatch. Confirmed single
 * taps and long presses are reported through optional callbacks set by the two setters. Because
 * the detector sees events at dispatch, gestures are detected even when a child page consumes the
 * touch.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class GestureViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private val gestureDetector =
            GestureDetector(
                    context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onLongPress(e: MotionEvent) {
                            longPressCallback?.invoke()
                        }

                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            singleTapCallback?.invoke()
                            // The true result is ignored at dispatch, so it does not change what
                            // this view reports for the event.
                            return true
                        }
                    }
            )

    /**
     * Stays null until its setter runs; a null callback makes the gesture a no-op.
     */
    private var singleTapCallback: (() -> Unit)? = null

    private var longPressCallback: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            // A null event skips the detector and goes straight to super.
            if (ev == null) return super.dispatchTouchEvent(ev)
            gestureDetector.onTouchEvent(ev)
            return super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            return false
        }
    }

    fun setOnLongPressCallback(callback: () -> Unit) {
        longPressCallback = callback
    }

    fun setOnSingleTapCallback(callback: () -> Unit) {
        singleTapCallback = callback
    }
}
