/*
 * Linear layout manager that reports it can scroll in neither direction.
 */
package com.meizu.galtanor.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout for a list inside a scrolling page: the list lays out all its rows and never
 * scrolls itself.
 */
class NonScrollLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * With both answers false, RecyclerView performs no scrolling of its own, whatever orientation
     * was chosen.
     */
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
