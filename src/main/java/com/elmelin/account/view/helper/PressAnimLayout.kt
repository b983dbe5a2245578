/*
 * Wraps a button so that a press scales the whole layout to 95% over 100 ms and a release scales
 * it back. setEnabled pushes the state to its children and fades the layout to 40% alpha.
 */
package com.elmelin.account.view.helper

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds an account page's main button: shrinks a little while pressed, and when disabled greys
 * out and disables its children too.
 */
class PressAnimLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children change; deeper descendants keep their own enabled state.
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
        alpha = if (enabled) 1f else 0.4f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A disabled layout skips the animation but still dispatches the touch, so its children
        // decide how to react.
        if (isEnabled) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
                // CANCEL also restores the scale, so a press a parent takes over does not leave
                // the layout shrunk.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
