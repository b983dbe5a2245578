/*
 * Frame layout that animates its scale to follow its pressed state.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Clickable area of a collection cover that shrinks slightly while it is pressed.
 */
class PostCombinePressZoomLayout2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        val scale = if (pressed) 0.96f else 1f
        // Each change of pressed state starts a 150 ms animation, to 96% or back to full size,
        // from wherever the previous animation left off.
        animate().scaleX(scale).scaleY(scale).setDuration(150).start()
    }
}
