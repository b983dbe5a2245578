/*
 * Item decoration that adds a gap above each list item.
 */
package com.meizu.galtanor.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between the items of a vertical list; the first item gets none above it.
 */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With space 16, positions 1, 2 and onward get 16 pixels on top; position 0, and a view
        // whose position is unknown (-1), get 0.
        outRect.top = if (parent.getChildAdapterPosition(view) > 0) space else 0
    }
}
