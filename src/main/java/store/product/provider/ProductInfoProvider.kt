/*
 * Binds the product info block: a SKU-choice row shown only for enabled products, and a service
 * row shown only when the highlight text is non-empty. A full bind through convert sets both rows.
 * A "detail_spu_change" payload rebinds only the SKU-choice row and leaves the service row as it
 * was.
 */
package store.product.provider

import com.meizu.galtanor.databinding.StoreItemProductInfoBinding
import app.util2.setGone as gone
import app.util2.setVisible as visible
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.detail.state.StoreProductState
import store.item.model.ViewDataWrapper

class ProductInfoProvider : ViewBindingItemProvider<StoreItemProductInfoBinding>() {
    override val itemViewType: Int get() {
        return 1004
    }

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemProductInfoBinding>,
        item: ViewDataWrapper,
    ) {
        val data = item.data as StoreProductState
        holder.binding.run {
            // When disabled, the whole choice row is hidden and its texts are left unchanged.
            if (data.isEnabled) {
                flChooseSku.visible()
                tvChooseSku.text = data.shippingNote
                // The status label depends on the shipping note. A null or blank note gives
                // store_product_not_choose; any other text gives store_product_has_been_choose.
                tvSpuState.setText(
                    if (data.shippingNote.isNullOrBlank()) {
                        R.string.store_product_not_choose
                    } else {
                        R.string.store_product_has_been_choose
                    }
                )
            } else {
                flChooseSku.gone()
            }
        }
        if (data.serviceInfo.highlight.isEmpty()) {
            holder.binding.flServiceLayer.gone()
        } else {
            holder.binding.flServiceLayer.visible()
            holder.binding.tvServiceInfo.text = data.serviceInfo.highlight
        }
    }

    override fun convertPayloads(
        holder: ViewBindingViewHolder<StoreItemProductInfoBinding>,
        item: ViewDataWrapper,
        payloads: List<Any>,
    ) {
        val data = item.data as StoreProductState
        // Only the first payload is read, and only if it is a String. Any other payload updates
        // nothing.
        val payload = payloads.firstOrNull() as? String
        when (payload) {
            "detail_spu_change" -> {
                holder.binding.run {
                    if (data.isEnabled) {
                        flChooseSku.visible()
                        tvChooseSku.text = data.shippingNote
                        tvSpuState.setText(
                            if (data.shippingNote.isNullOrBlank()) {
                                R.string.store_product_not_choose
                            } else {
                                R.string.store_product_has_been_choose
                            }
                        )
                    } else {
                        flChooseSku.gone()
                    }
                }
            }
        }
    }

}
