/*
 * Renders a section title from a Pair item, appending a positive count in full-width parentheses.
 */
package app.wishlist

import com.meizu.galtanor.databinding.StoreItemMineOrderTitleBinding
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.item.model.ViewDataWrapper

class MineOrderTitleProvider : ViewBindingItemProvider<StoreItemMineOrderTitleBinding>() {
    override val itemViewType: Int = 1900

    override fun convert(holder: ViewBindingViewHolder<StoreItemMineOrderTitleBinding>, item: ViewDataWrapper) {
        // For ("Orders", 3) this gives "Orders（3）"; a count of 0 leaves the bare title, and data
        // that is not a Pair gives an empty string.
        val data = item.data as? Pair<*, *>; holder.binding.tvTitle.text = data?.let { (title, count) -> if ((count as Number).toInt() > 0) "$title（${count.toInt()}）" else title as String? } ?: ""
    }
}
