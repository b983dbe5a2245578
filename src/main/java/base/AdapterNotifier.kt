/*
 * Wraps a RecyclerView adapter update. ItemsChanged calls notifyItemChanged with one shared
 * payload for each listed index.
 */
package base

import androidx.recyclerview.widget.RecyclerView

interface AdapterNotifier {
    fun notifyAdapter(adapter: RecyclerView.Adapter<*>)

    class ItemsChanged(private val indexes: List<Int>, private val payload: Any?) : AdapterNotifier {
        override fun notifyAdapter(adapter: RecyclerView.Adapter<*>) {
            indexes.forEach { index ->
                adapter.notifyItemChanged(index, payload)
            }
        }
    }
}
