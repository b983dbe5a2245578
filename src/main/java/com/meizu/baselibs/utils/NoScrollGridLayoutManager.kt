/*
 * Turns off scrolling in both directions, so the RecyclerView lays its grid out in place and
 * leaves drags to an enclosing scroller.
 */
package com.meizu.baselibs.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid that never scrolls by itself; used for fixed pages inside a pager.
 */
class NoScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false
}
