/*
 * Gives each grid cell left, right and top offsets, so the outer edges, column gaps and row gaps
 * come out as configured, using only the item's adapter position and its column.
 */
package com.meizu.myplusbase.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [spanCount] columns: [columnSpacing] between columns, [rowSpacing] between
 * rows and [edgeSpacing] at the left and right edges, with every column left the same width.
 */
open class GridSpaceDecoration(
    private val spanCount: Int,
    private val columnSpacing: Int,
    private val rowSpacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION, for example for an item being removed, gets no offsets.
        if (position < 0) return
        val column = position % spanCount
        // Each cell gives up the same width: e.g. 2 columns, edges 48 and gap 30 give 63 per cell.
        val perItem = (2 * edgeSpacing + (spanCount - 1) * columnSpacing) / spanCount
        // With the values in the comment above, column 0 gets left 48 and right 15, and column 1
        // left 15 and right 48, so the middle gap is 15 + 15 = 30.
        outRect.left = edgeSpacing + column * (columnSpacing - perItem)
        outRect.right = perItem - outRect.left
        // Only items after the first row get the row gap on top.
        outRect.top = if (position >= spanCount) rowSpacing else 0
    }
}
