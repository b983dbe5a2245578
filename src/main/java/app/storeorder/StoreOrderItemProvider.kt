/*
 * Binds one store order to an order-list row: status text, creation time, the first child's goods
 * info, the points total with only the number colored, and a pay button shown for one status.
 * Items whose data is not a StoreOrderBean leave the row unbound.
 */
package app.storeorder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.util.getStringRes
import app.util2.setGone
import app.util2.setVisible
import com.meizu.galtanor.databinding.StoreItemOrderListItemBinding
import com.meizu.myplusbase.net.bean.StoreOrderBean
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.item.model.ViewDataWrapper
import java.text.SimpleDateFormat
import java.util.Locale

class StoreOrderItemProvider : ViewBindingItemProvider<StoreItemOrderListItemBinding>() {

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemOrderListItemBinding>,
        item: ViewDataWrapper
    ) {
        val itemView = holder.binding

        val order = (item.data as? StoreOrderBean) ?: return
        itemView.tvStatus.text = order.orderStatusTidyStr

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Stays "-" when gmtCreate is null, not a number, or formatting throws; otherwise
        // gmtCreate is read as epoch milliseconds.
        var time = "-"
        try {
            val milliseconds = order.gmtCreate?.toLongOrNull()
            if (milliseconds != null) {
                time = dateFormat.format(milliseconds)
            }
        } catch (_: Exception) {
        }
        itemView.tvOrderTime.text = getStringRes(R.string.store_order_pay_times, time)
        // Only the first child is shown; nothing is bound when the list is null or empty.
        order.childList?.firstOrNull()?.let {
            itemView.orderGoodsInfo.bind(it)
        }
        val payPoints = order.points
        val totalPrice = getStringRes(R.string.store_order_pay_points, payPoints ?: 0)
        val ssb = SpannableString(totalPrice)
        // Example: if the formatted text is "Total 120 points", indexOf gives 6 and the end is 9,
        // so only "120" is colored; a null points value is treated as 0. The first match is taken,
        // so an earlier identical digit run in the label would be colored instead.
        val currencyStart = totalPrice.indexOf((payPoints ?: 0).toString())
        val currencyEnd = currencyStart + (payPoints ?: 0).toString().length
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#D7BD8A")),
            currencyStart,
            currencyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        itemView.tvPayPoints.text = ssb
        // Status 0 shows the pay button; any other value hides it.
        if (order.orderStatusTidy == 0) {
            itemView.tvStorePay.setVisible()
        } else {
            itemView.tvStorePay.setGone()
        }
    }

    override val itemViewType: Int get() = 1321
}
