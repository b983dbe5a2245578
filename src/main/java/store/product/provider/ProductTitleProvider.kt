/*
 * Binds the product title block: description text, an optional product-name line, and the price
 * layout fed with the unit count, original price and price. convertPayloads reruns the full bind
 * for a "detail_spu_change" payload and ignores all others.
 */
package store.product.provider

import com.meizu.galtanor.databinding.StoreGoodsDetailTitleBinding
import app.util2.setGone as gone
import app.util2.setVisible as visible
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.detail.state.StoreProductState
import store.item.model.ViewDataWrapper

class ProductTitleProvider : ViewBindingItemProvider<StoreGoodsDetailTitleBinding>() {
    override val itemViewType: Int get() {
        return 1002
    }

    override fun convert(
        holder: ViewBindingViewHolder<StoreGoodsDetailTitleBinding>,
        item: ViewDataWrapper,
    ) {
        val data = item.data as StoreProductState
        holder.binding.run {
            // tvProductName shows description, while tvProductDetail shows productName and is
            // hidden when that is null or empty.
            tvProductName.text = data.description
            if (data.productName.isNullOrEmpty()) {
                tvProductDetail.gone()
            } else {
                tvProductDetail.visible()
                tvProductDetail.text = data.productName
            }
        }
        // unitCount is passed as minPoints, with the two prices passed unchanged.
        holder.binding.priceLayout.bindPrices(
            minPoints = data.unitCount,
            originalPrice = data.originalPrice,
            price = data.price
        )
    }

    override fun convertPayloads(
        holder: ViewBindingViewHolder<StoreGoodsDetailTitleBinding>,
        item: ViewDataWrapper,
        payloads: List<Any>,
    ) {
        val payload = payloads.firstOrNull() as? String
        when (payload) {
            "detail_spu_change" -> {
                // The partial update reruns the full bind, so every field is refreshed from the
                // current state.
                convert(holder, item)
            }
        }
    }
}
