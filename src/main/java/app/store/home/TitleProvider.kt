/*
 * Binds a section title row of type 1403 on the store home list by writing the title block's
 * detail straight into the text view.
 */
package app.store.home

import com.meizu.galtanor.databinding.StoreItemHomeTitleBinding
import com.meizu.myplusbase.net.bean.StoreHomeTitleBlock
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.item.model.ViewDataWrapper

class TitleProvider : ViewBindingItemProvider<StoreItemHomeTitleBinding>() {

    override val itemViewType: Int
        get() = 1403

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemHomeTitleBinding>, item: ViewDataWrapper
    ) {
        // The cast throws if the item's data is not a StoreHomeTitleBlock.
        val detail = (item.data as StoreHomeTitleBlock).detail
        holder.binding.tvTitle.text = detail
    }
}
