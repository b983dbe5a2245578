/*
 * Moves the first child down as the finger drags downward while that child is at its top, and
 * starts a refresh if the lift leaves it far enough down. onInterceptTouchEvent records the down
 * point and claims the gesture once a pull qualifies. onTouchEvent then moves the child by half
 * the finger travel and decides what happens on release. The child stays moved until
 * refreshComplete puts it back and tells the handlers.
 */
package com.meizu.ptrpullrefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import ptr.PtrUIHandler
import refresh.OnPullGetDataListener

/**
 * Pull-to-refresh container: pulling its content down from the top by more than the trigger
 * distance starts a refresh; the page ends it with refreshComplete().
 */
open class PtrPullRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnPullRefreshListener {
        fun onPullRefresh()
    }

    /**
     * Finger travel in pixels that a downward move must exceed before it counts as a pull.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * This is 64 dp in pixels. With density 3 it is 192, and because the child moves half the
     * finger travel, the finger must travel 384 pixels.
     */
    private val triggerDistance = 64 * resources.displayMetrics.density
    private val uiHandlers = ArrayList<PtrUIHandler>()
    private var pullRefreshListener: OnPullRefreshListener? = null
    private var pullGetDataListener: OnPullGetDataListener? = null
    private var enablePull = true
    /**
     * Set by startRefresh and cleared only by refreshComplete. While it is true, canPull refuses
     * new pulls and autoRefresh does nothing.
     */
    private var refreshing = false
    private var downY = 0f
    /**
     * Once true, onInterceptTouchEvent keeps returning true, so the rest of the gesture goes to
     * onTouchEvent. It is cleared on the next down, up or cancel.
     */
    private var dragging = false
    private var offset = 0

    fun setOnPullRefreshListener(listener: OnPullRefreshListener?) {
        pullRefreshListener = listener
    }

    fun setPullGetDataListener(listener: OnPullGetDataListener?) {
        pullGetDataListener = listener
    }

    fun setEnablePull(enable: Boolean) {
        enablePull = enable
    }

    /** Top offset of the pull area, e.g. below a floating tab bar. */
    fun setOffset(offset: Int) {
        this.offset = offset
    }

    /** Adds a handler told about refresh begin and end. */
    open fun g(ptrUIHandler: PtrUIHandler?) {
        // Null is ignored, and a handler already in the list is not added again.
        if (ptrUIHandler != null && !uiHandlers.contains(ptrUIHandler)) uiHandlers.add(ptrUIHandler)
    }

    /** True while a refresh started by a pull is running. */
    fun checkRefresh(): Boolean = refreshing

    val isRefreshing: Boolean
        get() = refreshing

    /** Starts a refresh from code after [delayMillis], as if the page had been pulled. */
    fun autoRefresh(delayMillis: Long) {
        // The refreshing check runs when the delayed call fires, not when it is posted. The child
        // is not moved.
        postDelayed({ if (!refreshing) startRefresh() }, delayMillis)
    }

    fun refreshComplete() {
        val wasRefreshing = refreshing
        refreshing = false
        content()?.translationY = 0f
        // Handlers hear of the end only if a refresh was running, so repeated calls notify once.
        // The child is put back either way.
        if (wasRefreshing) uiHandlers.forEach { it.onRefreshComplete() }
    }

    fun finishRefresh() = refreshComplete()

    fun M() = refreshComplete()

    private fun content(): View? = if (childCount > 0) getChildAt(0) else null

    private fun canPull(): Boolean {
        val child = content() ?: return false
        // canScrollVertically(-1) being false means the child is at its top, so the drag cannot be
        // a scroll of the content.
        return isEnabled && enablePull && !refreshing && !child.canScrollVertically(-1)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (canPull() && ev.y - downY > touchSlop) dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        // Clamped at zero, so moving above the down point leaves the child in place instead of
        // lifting it.
        val distance = (event.y - downY).coerceAtLeast(0f)
        when (event.actionMasked) {
            // Half the finger travel gives the pull its resistance: 300 pixels of travel move the
            // child 150.
            MotionEvent.ACTION_MOVE -> content()?.translationY = distance / 2
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Only a lift can start a refresh, and a cancel always snaps back. During the
                // refresh the child keeps its pulled position.
                if (event.actionMasked == MotionEvent.ACTION_UP && distance / 2 >= triggerDistance) {
                    startRefresh()
                } else {
                    content()?.translationY = 0f
                }
            }
        }
        return true
    }

    private fun startRefresh() {
        // Set before anything is told, so handlers and listeners already see checkRefresh() return
        // true.
        refreshing = true
        uiHandlers.forEach { it.onRefreshBegin() }
        pullRefreshListener?.onPullRefresh()
        pullGetDataListener?.onPullGetData()
    }
}
