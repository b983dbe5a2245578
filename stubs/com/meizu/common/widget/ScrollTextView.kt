// Stand-in for the vendor common-widget library's wheel picker (com.meizu.common.widget.ScrollTextView,
// not on Maven Central): a plain vertical wheel that draws the texts its data adapter gives, scrolls
// and flings under the finger and settles on the item at its centre. The short member names are the
// ones the callers use: d0 = set the adapter and data, W = refresh with a new count, b0 = move to an
// item, L = is cyclic, j0 = text sizes.
package com.meizu.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

class ScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * The data adapter (IDataAdapter): a() is told when the user has scrolled to another item,
     * b() gives the text of an item.
     */
    interface e_2 {
        fun a(view: View, fromOld: Int, toNew: Int)
        fun b(position: Int): String
    }

    lateinit var iDataAdapter: e_2
        private set

    var itemsCount = 0
        private set

    var currentItem = 0
        private set

    private var visibleItems = 5
    private var cyclic = false

    private var selectTextSize = sp(18f)
    private var normalTextSize = sp(16f)
    private var selectTextColor = Color.BLACK
    private var normalTextColor = Color.GRAY
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /** The scroll position in pixels: item i is at the centre when it equals i * itemHeight. */
    private var offset = 0f
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f
    private var dragging = false
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFling = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    private val itemHeight: Int
        get() = (max(selectTextSize, normalTextSize) * 2f).roundToInt().coerceAtLeast(1)

    /** Sets the adapter, the item shown first, the number of items and the number of visible rows. */
    fun d0(adapter: e_2, current: Int, count: Int, visible: Int) {
        iDataAdapter = adapter
        itemsCount = count
        visibleItems = if (visible > 0) visible else 5
        moveTo(current)
        requestLayout()
        invalidate()
    }

    /** Refreshes the wheel with a new number of items; the current item is kept within range. */
    fun W(count: Int) {
        itemsCount = count
        moveTo(currentItem)
        requestLayout()
        invalidate()
    }

    /** Moves to an item, smoothly or at once. The adapter is told only of the user's own scrolling. */
    fun b0(index: Int, animate: Boolean) {
        if (itemsCount <= 0) return
        val target = index.coerceIn(0, itemsCount - 1)
        if (animate) {
            scroller.forceFinished(true)
            currentItem = target
            val from = offset.roundToInt()
            scroller.startScroll(0, from, 0, target * itemHeight - from)
            postInvalidateOnAnimation()
        } else {
            moveTo(target)
            invalidate()
        }
    }

    fun L(): Boolean = cyclic

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
        moveTo(currentItem)
        invalidate()
    }

    /** Text sizes in pixels: the selected item's and the other items'. */
    fun j0(selectSize: Int, normalSize: Int) {
        selectTextSize = selectSize.toFloat()
        normalTextSize = normalSize.toFloat()
        offset = currentItem * itemHeight.toFloat()
        requestLayout()
        invalidate()
    }

    fun setSelectTextColor(color: Int) {
        selectTextColor = color
        invalidate()
    }

    fun setNormalTextColor(color: Int) {
        normalTextColor = color
        invalidate()
    }

    private fun moveTo(index: Int) {
        scroller.forceFinished(true)
        currentItem = if (itemsCount > 0) index.coerceIn(0, itemsCount - 1) else 0
        offset = currentItem * itemHeight.toFloat()
    }

    private fun hasData() = ::iDataAdapter.isInitialized && itemsCount > 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var textWidth = 0f
        if (hasData()) {
            paint.textSize = max(selectTextSize, normalTextSize)
            for (i in 0 until itemsCount) {
                textWidth = max(textWidth, paint.measureText(iDataAdapter.b(i)))
            }
        }
        val wantedWidth = textWidth.roundToInt() + paddingLeft + paddingRight + itemHeight
        val wantedHeight = itemHeight * visibleItems + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantedWidth, widthMeasureSpec),
            resolveSize(wantedHeight, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!hasData()) return
        val h = itemHeight
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val base = floor(offset / h).toInt()
        val half = visibleItems / 2 + 1
        for (p in base - half..base + half + 1) {
            if (!cyclic && (p < 0 || p >= itemsCount)) continue
            val index = Math.floorMod(p, itemsCount)
            val y = centerY + p * h - offset
            val selected = abs(y - centerY) < h / 2f
            paint.textSize = if (selected) selectTextSize else normalTextSize
            paint.color = if (selected) selectTextColor else normalTextColor
            val fm = paint.fontMetrics
            canvas.drawText(iDataAdapter.b(index), centerX, y - (fm.ascent + fm.descent) / 2f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || !hasData()) return false
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                dragging = true
                lastY = event.y
                // A wheel inside a sheet or list keeps its vertical drags.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                dragBy(lastY - event.y)
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                tracker.computeCurrentVelocity(1000, maxFling.toFloat())
                val velocity = tracker.yVelocity
                tracker.recycle()
                velocityTracker = null
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(velocity) > minFling) {
                    val min = if (cyclic) Int.MIN_VALUE / 2 else 0
                    val max = if (cyclic) Int.MAX_VALUE / 2 else (itemsCount - 1) * itemHeight
                    scroller.fling(0, offset.roundToInt(), 0, -velocity.roundToInt(), 0, 0, min, max)
                    postInvalidateOnAnimation()
                } else {
                    snap()
                }
            }
        }
        return true
    }

    private fun dragBy(dy: Float) {
        offset += dy
        if (!cyclic) offset = offset.coerceIn(0f, ((itemsCount - 1) * itemHeight).toFloat())
        invalidate()
    }

    /** Scrolls to the nearest item; when it is already there, the item becomes the current one. */
    private fun snap() {
        if (dragging || !hasData()) return
        val h = itemHeight
        val target = (offset / h).roundToInt() * h
        if (target != offset.roundToInt()) {
            val from = offset.roundToInt()
            scroller.startScroll(0, from, 0, target - from)
            postInvalidateOnAnimation()
        } else {
            settle()
        }
    }

    private fun settle() {
        val h = itemHeight
        val step = (offset / h).roundToInt()
        val index = if (cyclic) Math.floorMod(step, itemsCount) else step.coerceIn(0, itemsCount - 1)
        offset = index * h.toFloat()
        invalidate()
        val old = currentItem
        if (index != old) {
            currentItem = index
            iDataAdapter.a(this, old, index)
        }
    }

    override fun computeScroll() {
        if (!hasData()) return
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat()
            invalidate()
            // Settling tells the adapter, which may change other views: done after this frame.
            if (scroller.isFinished) post { snap() } else postInvalidateOnAnimation()
        }
    }

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
