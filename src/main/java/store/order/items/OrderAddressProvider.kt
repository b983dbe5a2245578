/*
 * Binds the order's delivery address item. It shows either the address details or the add-address
 * prompt. A full bind reads the address from the item's data. A partial update reads it from the
 * first payload, and anything that is not an AddressBean shows the prompt.
 */
package store.order.items

import androidx.core.view.isVisible
import com.meizu.galtanor.databinding.StoreItemOrderAddressBinding
import com.meizu.myplusbase.net.bean.AddressBean
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.item.model.ViewDataWrapper

class OrderAddressProvider : ViewBindingItemProvider<StoreItemOrderAddressBinding>() {
    fun bindAddress(
        holder: ViewBindingViewHolder<StoreItemOrderAddressBinding>,
        state: AddressBean?
    ) {
        holder.binding.apply {
            // Without an address, only the add-address prompt is shown; the address block stays
            // hidden.
            if (state == null) {
                clAddressInfo.isVisible = false
                tvAddAddress.isVisible = true
            } else {
                clAddressInfo.isVisible = true
                tvAddAddress.isVisible = false
                tvAddressDetail.text = state.detail
                // Province, city and region are joined with single spaces on one line.
                tvAddressInfo.text = String.format("%s %s %s", state.provinceName, state.cityName, state.regionName)
                tvNamePhone.text = String.format("%s %s", state.recipient, state.phone)
            }
        }
    }

    override val itemViewType: Int get() {
        return 1300
    }

    override fun convert(holder: ViewBindingViewHolder<StoreItemOrderAddressBinding>, item: ViewDataWrapper) {
        val state = item.data as? AddressBean
        bindAddress(holder, state)
    }

    override fun convertPayloads(
        holder: ViewBindingViewHolder<StoreItemOrderAddressBinding>,
        item: ViewDataWrapper,
        payloads: List<Any>
    ) {
        // An empty payload list, or a first payload of another type, gives null. The view then
        // switches to the add-address prompt.
        val state = payloads.firstOrNull() as? AddressBean
        bindAddress(holder, state)
    }
}
