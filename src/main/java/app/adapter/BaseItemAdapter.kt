/*
 * Base for an item-type delegate over BaseRecyclerViewAdapterHelper view holders: subclasses must
 * create the holder and bind each item in convert. The other hooks do nothing by default, and the
 * long-click hooks return false, which leaves the event unconsumed.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Suppress("MemberVisibilityCanBePrivate", "PropertyName")
abstract class BaseItemAdapter<T, VH : BaseViewHolder> {

    open fun onItemClick(helper: VH, view: View, data: T, position: Int) {}

    open fun onItemLongClick(helper: VH, view: View, data: T, position: Int): Boolean = false

    open fun onItemChildClick(helper: VH, view: View, data: T, position: Int) {}

    open fun onItemChildLongClick(helper: VH, view: View, data: T, position: Int): Boolean = false

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    open fun onFailedToRecycleView(holder: VH): Boolean = false

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}

    abstract fun convert(helper: VH, item: T)

    open fun convertWithPayloads(helper: VH, item: T, payloads: List<Any>) {}

    var context: Context? = null

    /**
     * Created on first use without locking, so touch it from one thread.
     */
    private val headerItems: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }
    private val footerItems: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }

    /**
     * Returns the stored list itself, so callers edit header entries in place.
     */
    val headerList get() = headerItems

    val footerList get() = footerItems

}
