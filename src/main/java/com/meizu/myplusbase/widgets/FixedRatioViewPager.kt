/*
 * Pages through its adapter automatically while attached, and can fix its height from its width.
 * Auto-advance runs through a main-looper handler that posts one MSG_PAGE_NEXT every 3 seconds,
 * and handleMessage re-posts after each page turn. A touch down pauses a running loop, and up or
 * cancel resumes it. With enableDispatcherToParent off, the pager decides per drag whether the
 * parent may intercept. A positive fixedRatio forces height to width / ratio.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.MainThread
import androidx.viewpager.widget.ViewPager
import app.util2.logDebug
import kotlin.math.abs

class FixedRatioViewPager(context: Context, attrs: AttributeSet?) :
        ViewPager(context, attrs), Handler.Callback {
    /**
     * Messages come back to handleMessage on the main thread; startLoop and stopLoop clear pending
     * messages first, so normally only one advance is queued.
     */
    private val handler = Handler(Looper.getMainLooper(), this)
    /**
     * 是否无限循环
     */
    var looping = false

    /**
     * 是否在滑动后恢复loop的状态
     */
    private var resumeLoop = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Records whether the loop was running at touch down, so up or cancel restarts
                // only a loop this touch paused.
                resumeLoop = looping
                if (resumeLoop) {
                    stopLoop()
                    logDebug(this@FixedRatioViewPager, TAG, "loop cancel by touch")
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (resumeLoop) {
                    startLoop()
                }
                logDebug(this@FixedRatioViewPager, TAG, "up event, loop start:$resumeLoop")
            }
        }
        // The loop handling only observes events; dispatch always continues to ViewPager.
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        private const val MSG_PAGE_NEXT = 11111
        private const val TAG = "ViewPager"
    }


    /**
     * Set only when enableDispatcherToParent is false; used as the origin for move offsets.
     */
    private var downX = -1f

    private var downY = -1f

    var enableDispatcherToParent = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (enableDispatcherToParent)
            return super.onInterceptTouchEvent(ev)
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                downX = it.x
                downY = it.y
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (it.action == MotionEvent.ACTION_MOVE) {
                val xOff = abs(it.x - downX)
                val yOff = abs(it.y - downY)
                // Movement under 10 px on both axes is not yet a drag, so the pager does not
                // intercept it.
                if (xOff < 10f && yOff < 10f) {
                    return false
                }
                // Horizontal-dominant drags keep the parent out: xOff 30, yOff 12 gives true; xOff
                // 15, yOff 40 gives false, and the parent may take the vertical scroll.
                parent.requestDisallowInterceptTouchEvent(yOff < xOff)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        super.onTouchEvent(ev)
        // Claims every event whatever super returns, so the rest of the gesture keeps reaching the
        // pager.
        return true
    }

    private fun scheduleNextPage() {
        if (looping) {
            handler.sendEmptyMessageDelayed(MSG_PAGE_NEXT, 3000L)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_PAGE_NEXT -> {
                val total = adapter?.count ?: 0
                // With zero or one page there is nothing to turn to, but rescheduling keeps the
                // loop alive until the adapter grows.
                if (total == 0 || total == 1) {
                    scheduleNextPage()
                    return true
                }
                val current = currentItem
                // Wraps from the last page to the first: with 4 pages, 3 goes to 0 and 1 goes to
                // 2.
                val next = if (current == total - 1) {
                    0
                } else {
                    current + 1
                }
                setCurrentItem(next, true)

                scheduleNextPage()

            }
        }
        // Reports every message as handled, including any other what value.
        return true
    }


    @MainThread
    fun startLoop() {
        looping = true
        // Clearing first stops repeated calls, such as attach followed by a touch up, from
        // stacking timers.
        handler.removeMessages(MSG_PAGE_NEXT)
        scheduleNextPage()
    }

    @MainThread
    fun stopLoop() {
        looping = false
        handler.removeMessages(MSG_PAGE_NEXT)
    }

    /**
     * 宽高比，小于等于0时不固定高度
     */
    var fixedRatio: Float = 0F
        set(ratio) {
            // An unchanged ratio skips the relayout.
            if (field == ratio) return
            field = ratio
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ratio = fixedRatio
        if (ratio <= 0F) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Uses the width spec size whatever its mode, and truncates: width 1080 with ratio 1.5
            // gives an exact height of 720.
            val h = MeasureSpec.makeMeasureSpec((width / ratio).toInt(), MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, h)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach starts looping, overriding any earlier stopLoop or looping = false.
        startLoop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoop()
        logDebug(this@FixedRatioViewPager, TAG, "loop cancel by detach")
    }

}
