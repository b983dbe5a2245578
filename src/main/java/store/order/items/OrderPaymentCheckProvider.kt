package store.order.items

import androidx.lifecycle.LiveData
import com.meizu.galtanor.databinding.StoreItemOrderPaymentCheckBinding
import com.meizu.myplusbase.net.bean.StoreOrderConfirmBean
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.item.model.ViewDataWrapper

/**
 * Binds the payment summary: the total points to pay, the points the user still has and the
 * checkout's current remark, so a full bind (a re-created checkout, a reload) keeps it shown.
 */
class OrderPaymentCheckProvider(
    private val remark: LiveData<String>
) : ViewBindingItemProvider<StoreItemOrderPaymentCheckBinding>() {
    override fun convert(holder: ViewBindingViewHolder<StoreItemOrderPaymentCheckBinding>, item: ViewDataWrapper) {
        // This cast throws if the item data is not a StoreOrderConfirmBean.
        val bean = item.data as StoreOrderConfirmBean
        holder.binding.apply {
            tvProductPrice.text = bean.totalPoints.toString()
            tvRemindPoints.text = root.context.getString(R.string.store_order_remain_points, bean.userPoints.toString())
            tvCheckoutRemarks.text = remark.value
        }
    }

    override fun convertPayloads(
        holder: ViewBindingViewHolder<StoreItemOrderPaymentCheckBinding>,
        item: ViewDataWrapper,
        payloads: List<Any>
    ) {
        // A partial refresh only updates the checkout remarks; a non-String payload clears them.
        val remarks = payloads.firstOrNull() as? String
        holder.binding.tvCheckoutRemarks.text = remarks
    }

    override val itemViewType: Int get() {
        return 1302
    }
}
