/*
 * Snap helper that, on each axis the layout manager can scroll, computes the offset that centres
 * the target child in the RecyclerView's padded area. It returns zero instead when the first item
 * already sits at the start edge or the last item at the end edge, so the list is not pulled
 * inward. attachToRecyclerView stores the view so adapter positions and the item count can be
 * looked up, and it must run before any snap calculation. Orientation helpers are created on first
 * use and cached.
 */
package com.meizu.galtanor.widgets

import android.view.View

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 不可滑动时处理居中问题
 */
class FixLinearSnapHelper : LinearSnapHelper() {
    var recyclerView: RecyclerView? = null

    // 竖直向量工具
    private var verticalHelper: OrientationHelper? = null

    // 水平向量工具
    private var horizontalHelper: OrientationHelper? = null

    override fun attachToRecyclerView(view: RecyclerView?) {
        recyclerView = view
        super.attachToRecyclerView(view)
    }

    /**
     * 计算将子视图与RecyclerView对齐所需的滚动距离
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Index 0 holds the x distance and index 1 the y distance; an axis that cannot scroll gets
        // 0.
        val out = IntArray(2)
        // 指定对齐方向
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * 计算目标view距离(RecyclerView)中心应该滚动的距离
     */
    fun distanceToCenter(targetView: View?, helper: OrientationHelper?): Int {
        // Expects helper, targetView, recyclerView and its adapter to be non-null, and a null one
        // throws; adapter position 0 already flush with the start padding needs no scroll.
        if (helper!!.getDecoratedStart(targetView) == helper.startAfterPadding && recyclerView!!.getChildAdapterPosition(
                targetView!!
            ) == 0
        ) {
            return 0
        }

        // Likewise, the last adapter item already flush with the end padding stays where it is.
        if (helper.getDecoratedEnd(targetView) == helper.endAfterPadding && recyclerView!!.getChildAdapterPosition(
                targetView!!
            ) == recyclerView!!.adapter!!.itemCount - 1
        ) {
            return 0
        }

        // 获取格式化的开始和结束点
        val containStart = helper.getDecoratedStart(targetView)
        // Despite its name, this holds the child's extent on whichever axis the helper measures.
        val consumeHeight = helper.getDecoratedEnd(targetView) - helper.getDecoratedStart(targetView)
        // 计算子视图中心
        val childCenter = containStart + consumeHeight / 2
        // 计算RecyclerView中心
        val containerHeight = helper.endAfterPadding - helper.startAfterPadding
        // Example: a padded area of 0 to 1000 has its centre at 500, and a child spanning 600 to
        // 800 has its centre at 700, giving 200, a forward scroll.
        val containerCenter = helper.startAfterPadding + containerHeight / 2
        // 返回子视图滑动到容器中心的距离
        return childCenter - containerCenter
    }

    fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper? {
        // The helper is bound to the first layout manager passed in and reused afterwards, even if
        // a different one is given later.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper
    }

    fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper? {
        // Cached the same way as the horizontal helper, tied to the first layout manager seen.
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper
    }
}
