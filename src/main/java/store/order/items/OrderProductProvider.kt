/*
 * Binds one product line in the order: title, SKU description, points and price, quantity and
 * image. item.data must be a StoreOrderItemInfoBean, because the hard cast throws otherwise.
 */
package store.order.items

import com.meizu.galtanor.databinding.StoreItemOrderProductBinding
import com.meizu.myplusbase.net.bean.StoreOrderItemInfoBean
import com.meizu.myplusbase.utils.loadImage
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.item.model.ViewDataWrapper
import app.util.orZero

class OrderProductProvider : ViewBindingItemProvider<StoreItemOrderProductBinding>() {
    override fun convert(holder: ViewBindingViewHolder<StoreItemOrderProductBinding>, item: ViewDataWrapper) {
        val bean = item.data as StoreOrderItemInfoBean
        holder.binding.apply {
            tvProductTitle.text = bean.itemName
            tvProductDesc.text = bean.itemSkuDesc
            // The price is passed through orZero before bindPrices, which takes it as a plain
            // value alongside the points.
            priceLayout.bindPrices(bean.points, bean.price.orZero())
            // The quantity is shown with an "x " prefix, so a buyCount of 2 reads "x 2".
            tvProductQuantity.text = "x ${bean.buyCount}"
            ivOrderProduct.loadImage(bean.itemImg)
        }
    }

    override val itemViewType: Int get() {
        return 1301
    }
}
