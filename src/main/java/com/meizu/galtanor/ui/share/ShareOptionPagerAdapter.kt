/*
 * Splits share options into pager pages of up to eight, and builds each page as a new four-column
 * grid RecyclerView backed by a ShareOptionAdapter. A tap on an item in any page passes the tapped
 * option to itemClickListener. Each page view also serves as its own page key: instantiateItem
 * adds it to the container and destroyItem removes it.
 */
package com.meizu.galtanor.ui.share

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.share2.ShareOption
import com.meizu.baselibs.utils.NoScrollGridLayoutManager
import kotlin.math.min

class ShareOptionPagerAdapter : PagerAdapter() {

    companion object {
        private const val MAX_NUM_PER_PAGE = 8
    }

    var options: List<ShareOption>? = null
    var itemClickListener: ((ShareOption) -> Unit)? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val startIndex = position * MAX_NUM_PER_PAGE
        // For 11 options, page 1 starts at 8 and ends at min(16, 11) = 11, which gives it three
        // items.
        val lastIndex = min(startIndex + MAX_NUM_PER_PAGE, options?.size ?: 0)
        val pageData = options?.subList(startIndex, lastIndex)?.toMutableList()
        val recyclerView = RecyclerView(container.context)
        val gridLayoutManager = NoScrollGridLayoutManager(container.context, 4)
        recyclerView.layoutManager = gridLayoutManager
        val adapter = ShareOptionAdapter(pageData ?: ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            itemClickListener?.invoke(adapter.data[position])
        }
        recyclerView.adapter = adapter
        container.addView(recyclerView)
        return recyclerView
    }

    override fun getCount(): Int {
        val size = options?.size ?: 0
        if (size <= 0) return 0
        // This is the ceiling of size / 8: 8 options give 0 + 1 = 1 page, and 9 options give 1 + 1
        // = 2 pages.
        return ((size - 1) / MAX_NUM_PER_PAGE.toFloat()).toInt() + 1
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
