/*
 * A RecyclerView that notices taps. A touch counts as a tap when neither axis moves farther than
 * the system touch slop between down and up, and on up it invokes a callback set by the parent.
 * Every event is still passed to RecyclerView's own handling, so scrolling keeps working.
 */
package com.meizu.galtanor.ui.edit.article

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ArticleEditWidgetContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null): RecyclerView(context, attributeSet) {

    private var catchDownCallback: (()-> Unit)? = null

    private var downX = 0f
    private var downY = 0f
    private var isTap = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isTap = true
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: with a slop of 8 px, a drift of 9 px on either axis clears isTap for
                // the rest of the gesture.
                if (abs(downX - ev.x) > touchSlop ||
                    (abs(downY - ev.y) > touchSlop)) {
                    isTap = false
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isTap) {
                    isTap = false
                    catchDownCallback?.invoke()
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Returns null when no view holder is bound at that adapter position, for example when the
     * item is off screen.
     */
    fun getChildViewAt(position: Int): View ? {
        val holder = findViewHolderForAdapterPosition(position)
        return holder?.itemView
    }

    fun setParentCatchDownCallback(callback: () -> Unit) {
        catchDownCallback = callback
    }
}
