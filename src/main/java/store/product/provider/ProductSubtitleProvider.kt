/*
 * Shows the selected SKU text as a subtitle when there is one, and hides the description view
 * otherwise.
 */
package store.product.provider

import com.meizu.galtanor.databinding.StoreItemProductDetailSubtitleBinding
import app.util2.setGone as gone
import app.util2.setVisible as visible
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.detail.state.StoreProductState
import store.item.model.ViewDataWrapper

class ProductSubtitleProvider :
    ViewBindingItemProvider<StoreItemProductDetailSubtitleBinding>(){
    override val itemViewType: Int get() {
        return 1008
    }

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemProductDetailSubtitleBinding>,
        item: ViewDataWrapper,
    ) {
        val data = item.data as StoreProductState
        // A null or empty SKU hides the view and returns early, so its old text stays set but is
        // not visible.
        if (data.selectedSku.isNullOrEmpty()) {
            holder.binding.tvDescription.gone()
            return
        }
        holder.binding.tvDescription.visible()
        holder.binding.tvDescription.text = data.selectedSku
    }
}
