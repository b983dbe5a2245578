/*
 * Binds the quantity picker in a product dialog and turns user actions into
 * GoodsDetailRequest.ChangeQuantity requests on the dispatcher. bindQuantity draws the picker and
 * the limit text from StoreProductState. It runs on a full bind and again on the
 * "detail_count_change" payload, while the callback is set only on a full bind. Typed input
 * dispatches the entered number as the count, and the buttons dispatch 1 or -1.
 */
package store.product

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.meizu.galtanor.databinding.StoreItemProductDialogNumSelectBinding
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import com.cyderix.dreamcar.store.widget.StoreProductQuantitySelectView
import request.GoodsDetailRequest
import request.RequestDispatcher
import store.detail.state.StoreProductState
import store.item.model.ViewDataWrapper

class QuantitySelectProvider(
    private val dispatcher: RequestDispatcher
) : ViewBindingItemProvider<StoreItemProductDialogNumSelectBinding>() {

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemProductDialogNumSelectBinding>,
        item: ViewDataWrapper
    ) {
        bindQuantity(holder, item)
        // Each full bind replaces the callback, so it always captures the holder currently bound.
        holder.binding.quantitySelect.callback = object : StoreProductQuantitySelectView.QuantityCallback {
            override fun onQuantityInput(number: Int) {
                dispatcher.dispatch(GoodsDetailRequest.ChangeQuantity(count = number))
            }

            // When increase is disabled, a max-count toast is shown and nothing is dispatched.
            // When decrease is disabled, the event is dropped silently.
            override fun onQuantityChange(increase: Boolean, enable: Boolean, limitQuantity: Int) {
                if (increase) {
                    if (!enable) {
                        ToastUtils.showShort(holder.itemView.context.getString(R.string.store_product_buy_count_max))
                    } else {
                        dispatcher.dispatch(GoodsDetailRequest.ChangeQuantity(1))
                    }
                } else {
                    if (!enable) return
                    dispatcher.dispatch(GoodsDetailRequest.ChangeQuantity(-1))
                }
            }
        }
    }

    override fun convertPayloads(holder: ViewBindingViewHolder<StoreItemProductDialogNumSelectBinding>, item: ViewDataWrapper, payloads: List<Any>) {
        // Any other payload, or none at all, leaves the view untouched.
        when (payloads.firstOrNull()) {
            "detail_count_change" -> {
                bindQuantity(holder, item)
            }
        }
    }

    private fun bindQuantity(holder: ViewBindingViewHolder<StoreItemProductDialogNumSelectBinding>, item: ViewDataWrapper) {
        val data = item.data as StoreProductState
        // Decrease is enabled only above 1 and increase only below maxPurchase. For example,
        // quantity 3 with maxPurchase 3 enables decrease but not increase.
        holder.binding.quantitySelect.setQuantityState(data.quantity > 1, data.quantity < data.maxPurchase, data.quantity, data.maxPurchase)
        // The limit text shows only for a selected state. Otherwise it is cleared, so a recycled
        // view cannot keep an old limit.
        if (data.selected) {
            holder.binding.tvCountLimit.text = holder.itemView.context.getString(R.string.store_product_limit_buy_count, data.maxPurchase.toString())
        } else {
            holder.binding.tvCountLimit.text = null
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): StoreItemProductDialogNumSelectBinding {
        return StoreItemProductDialogNumSelectBinding.inflate(inflater, parent, false)
    }

    override val itemViewType: Int get() {
        return 1101
    }
}
