/*
 * Models a RecyclerView update as an object that replays itself onto an adapter through
 * dispatchTo. Most subclasses map to one notify call. ItemRemoved can instead remove the row from
 * a BaseQuickAdapter's data. EventBatch replays several changes in list order.
 */
package app.adapter.event

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterChange {
    fun dispatchTo(adapter: RecyclerView.Adapter<*>)

    class InsertRange(val fromIndex: Int, val addCount: Int) : AdapterChange {
        override fun dispatchTo(adapter: RecyclerView.Adapter<*>) {
            adapter.notifyItemRangeInserted(fromIndex, addCount)
        }
    }

    open class ItemChanged(val changeIndex: Int, val payload: Any? = null) : AdapterChange {
        override fun dispatchTo(adapter: RecyclerView.Adapter<*>) {
            adapter.notifyItemChanged(changeIndex, payload)
        }
    }

    class ItemsChanged(val changeIndexes: List<Int>, val payload: Any?) : AdapterChange {
        override fun dispatchTo(adapter: RecyclerView.Adapter<*>) {
            // Sends one notifyItemChanged per index rather than a range, so the indexes need not
            // be contiguous; an empty list notifies nothing.
            changeIndexes.forEach { position ->
                adapter.notifyItemChanged(position, payload)
            }
        }
    }

    class ItemRemoved(
        val deleteIndex: Int,
        val modifySource: Boolean = false,
    ) : AdapterChange {
        override fun dispatchTo(adapter: RecyclerView.Adapter<*>) {
            // With modifySource set on a BaseQuickAdapter, removeAt also deletes the item from the
            // adapter's data; otherwise the caller must already have removed it from the data.
            if (modifySource && adapter is BaseQuickAdapter<*, *>) {
                adapter.removeAt(deleteIndex)
            } else {
                adapter.notifyItemRemoved(deleteIndex)
            }
        }
    }

    class RangeRemoved(val startIndex: Int, val changeCount: Int, val payload: Any? = null) : AdapterChange {
        override fun dispatchTo(adapter: RecyclerView.Adapter<*>) {
            adapter.notifyItemRangeRemoved(startIndex, changeCount)
        }
    }

    class RangeChanged(val startIndex: Int, val changeCount: Int, val payload: Any? = null) : AdapterChange {
        override fun dispatchTo(adapter: RecyclerView.Adapter<*>) {
            adapter.notifyItemRangeChanged(startIndex, changeCount, payload)
        }
    }

    class EventBatch(val events: List<AdapterChange>) : AdapterChange {
        override fun dispatchTo(adapter: RecyclerView.Adapter<*>) {
            // Order matters: each event's indexes apply to the state left by the earlier ones, so
            // removing 2 then changing 2 touches the former item 3.
            events.forEach { it.dispatchTo(adapter) }
        }
    }
}
