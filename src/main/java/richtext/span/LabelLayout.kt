/*
 * Lays out a list of arbitrary label items in rows and wraps to a new row when the next label
 * would pass the available width; a LabelAdapter does all sizing and painting. setLabelAdapter
 * must come before setLabelList, or bindLabels is skipped. setLabelList requests a layout, and
 * onMeasure then rebuilds `lines` with each node's bounds. onDraw and onTouchEvent both read those
 * same nodes. A touch that starts inside a node and stays within touch slop reports that node's
 * data to the click listener on ACTION_UP.
 */
package richtext.span

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.meizu.myplusbase.net.bean.TopicsItemData
import kotlin.math.abs
import kotlin.math.min

open class LabelLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One placed label: its data, its position in the list and its bounds in view coordinates;
     * isWidthOversize marks a label wider than a row, whose bounds are clipped to the row width.
     */
    class LabelNode(
        val data: Any,
        val index: Int,
        val bounds: Rect,
        /*是否超过单行最大宽度*/
        val isWidthOversize: Boolean,
    )

    /**
     * getLabelHeight and getVerticalMargin apply to every row; getExtraMargin gets true only for
     * TopicsItemData items, and its result is the gap left after that label on its row.
     */
    interface LabelAdapter {
        fun getLabelHeight(): Int
        fun getVerticalMargin(): Int
        fun measureLabelWidth(data: Any, index: Int): Int
        fun drawLabel(labelNode: LabelNode, parent: View, canvas: Canvas)

        fun bindLabels(data: List<Any>?, parent: View)

        fun getExtraMargin(needSpecialMargin: Boolean): Int
    }

    private var labels: List<Any>? = null
    private var adapter: LabelAdapter? = null
    /**
     * Rows of placed nodes, indexed by row number; cleared and refilled on each onMeasure that has
     * labels and an adapter.
     */
    private val lines: MutableList<MutableList<LabelNode>> = ArrayList()
    private var downX = 0f
    private var downY = 0f
    /**
     * Set when ACTION_DOWN hits a node; cleared by ACTION_CANCEL, by movement past touchSlop, or
     * by ACTION_UP.
     */
    private var pressed = false
    private var pressedNode: LabelNode? = null
    private var clickListener: ((Any) -> Unit)? = null
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop


    companion object


    private fun createNode(left: Int, top: Int, right: Int, bottom: Int, data: Any, index: Int, widthOversize: Boolean): LabelNode {
        return LabelNode(data, index, Rect(left, top, right, bottom), widthOversize)
    }

    /**
     * Appends empty rows until index layoutLine exists; when the row already exists, size is zero
     * or negative and nothing is added. Example: 2 rows and layoutLine 3 adds 2 rows.
     */
    private fun ensureLine(layoutLine: Int) {
        val size = layoutLine - lines.size + 1
        repeat(size) {
            lines.add(ArrayList<LabelNode>())
        }
    }

    /**
     * Top of a row. Example: height 40, margin 8, row 2 gives 2 * 48 = 96; only called from
     * onMeasure after the adapter was checked non-null.
     */
    private fun getLineOffset(layoutLine: Int): Int {
        return layoutLine * (adapter!!.getVerticalMargin() + adapter!!.getLabelHeight())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val adapter = this.adapter
        val list = this.labels
        if (list != null && list.isNotEmpty() && adapter != null) {
            for (line in lines) {
                for (node in line) {
                    adapter.drawLabel(node, this, canvas)
                }
            }
        }
    }

    /**
     * Greedy wrap. Example: maxWidth 100, widths 40, 40, 30, extra margin 10: label 0 at 0..40
     * (left 50), label 1 at 50..90 (left 100), label 2 does not fit, so row 1 at 0..30 (left 40).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adapter = this.adapter
        val list = this.labels
        if (list != null && list.isNotEmpty() && adapter != null) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            var left = 0
            // With no width limit, left + labelWidth can never pass Int.MAX_VALUE, so everything
            // stays on one row.
            val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) {
                //宽度不受限
                Int.MAX_VALUE
            } else {
                MeasureSpec.getSize(widthMeasureSpec)
            }
            var lineIndex = 0
            var top: Int
            lines.clear()
            val labelHeight = adapter.getLabelHeight()
            val verticalMargin = adapter.getVerticalMargin()
            for (i in 0 until list.size) {
                val data = list[i]
                val extraMargin = adapter.getExtraMargin(data is TopicsItemData)
                val labelWidth = adapter.measureLabelWidth(data, i)
                if (left + labelWidth > maxWidth) {
                    // The first label stays on row 0 even when it does not fit, so row 0 is never
                    // left empty.
                    if (i != 0) lineIndex++
                    top = getLineOffset(lineIndex)
                    ensureLine(lineIndex)
                    if (labelWidth > maxWidth) {
                        //单行放不下
                        lines[lineIndex].add(
                            createNode(
                                0, top, min(maxWidth, labelWidth), top + labelHeight, data, i, true
                            )
                        )
                        // Setting left to maxWidth pushes any following label of positive width
                        // onto a new row.
                        left = maxWidth
                    } else {
                        lines[lineIndex].add(
                            createNode(
                                0, top, min(maxWidth, labelWidth), top + labelHeight, data, i, false
                            )
                        )
                        // No extraMargin is added after an oversize label, only after a normal
                        // wrapped one.
                        left = labelWidth + extraMargin
                    }
                } else {
                    top = getLineOffset(lineIndex)
                    ensureLine(lineIndex)
                    lines[lineIndex].add(createNode(left, top, left + labelWidth, top + labelHeight, data, i, false))
                    left += labelWidth + extraMargin
                }
            }
            // Row heights plus one vertical margin between each pair of rows; lines has at least
            // one row here because the list is non-empty.
            val measuredHeight = lines.size * labelHeight + (lines.size - 1) * verticalMargin
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                // Width is the running x after the last label of the last row, including its
                // trailing extra margin.
                setMeasuredDimension(left, measuredHeight)
            } else {
                setMeasuredDimension(maxWidth, measuredHeight)
            }
        } else {
            // Without labels or an adapter the view takes no space.
            setMeasuredDimension(0, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // The first node whose bounds contain the point wins; returning false on a miss
                // means this view does not take the rest of that gesture.
                for (line in lines) {
                    for (node in line) {
                        if (node.bounds.contains(downX.toInt(), downY.toInt())) {
                            pressedNode = node
                            pressed = true
                            return true
                        }
                    }
                }
                false
            }
            MotionEvent.ACTION_CANCEL -> {
                pressed = false
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Movement past the slop on either axis cancels the click, but the event is still
                // consumed.
                if (abs(downX - event.x) > touchSlop) {
                    pressed = false
                } else if (abs(downY - event.y) > touchSlop) {
                    pressed = false
                }
                true
            }
            MotionEvent.ACTION_UP -> {
                // pressedNode is not reset here; it is only replaced by the next hit on
                // ACTION_DOWN.
                if (pressed) {
                    pressed = false
                    pressedNode?.let {
                        clickListener?.invoke(it.data)
                    }
                }
                true
            }
            else ->
                true
        }
    }


    open fun setLabelList(labels: List<Any>?) {
        this.labels = labels
        // The adapter sees the new data before the layout it requests, so its measurements can
        // depend on it.
        adapter?.bindLabels(labels, this)
        requestLayout()
        invalidate()
    }

    /**
     * Requests no layout; call this before setLabelList.
     */
    fun setLabelAdapter(adapter: LabelAdapter) {
        this.adapter = adapter
    }

    fun setOnLabelClickListener(listener: (Any) -> Unit) {
        clickListener = listener
    }

}
