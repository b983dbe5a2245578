/*
 * Binds one attribute category in a product dialog, showing its name as the title and its options
 * in a label group. Clicking an option dispatches SelectAttr with the category and the clicked
 * option. On the "detail_spu_change" payload, only the labels are rebound, while the label data
 * and click callback from the last full bind are kept.
 */
package store.product

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meizu.galtanor.databinding.StoreItemProductDialogSpuSelectBinding
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import request.GoodsDetailRequest
import request.RequestDispatcher
import store.detail.state.AttributeCategory
import store.detail.state.AttributeOption
import store.item.model.ViewDataWrapper

class SpuSelectProvider(
    private val dispatcher: RequestDispatcher
) : ViewBindingItemProvider<StoreItemProductDialogSpuSelectBinding>() {

    override fun convert(holder: ViewBindingViewHolder<StoreItemProductDialogSpuSelectBinding>, item: ViewDataWrapper) {
        val data = item.data as AttributeCategory
        holder.binding.spuGroup.setLabelData(data.attributes)
        holder.binding.spuGroup.setClickCallback {
            // The clicked value is cast to AttributeOption, and the cast throws if the label group
            // passes back any other type.
            dispatcher.dispatch(GoodsDetailRequest.SelectAttr(data, it as AttributeOption))
        }
        holder.binding.tvSpuTitle.text = data.categoryName
    }

    override fun convertPayloads(holder: ViewBindingViewHolder<StoreItemProductDialogSpuSelectBinding>, item: ViewDataWrapper, payloads: List<Any>) {
        // Payloads other than "detail_spu_change" are ignored.
        when (payloads.firstOrNull()) {
            "detail_spu_change" -> {
                holder.binding.spuGroup.bindLabels()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): StoreItemProductDialogSpuSelectBinding {
        return StoreItemProductDialogSpuSelectBinding.inflate(inflater, parent, false)
    }

    /**
     * View type 1100, next to 1101 used by the quantity picker.
     */
    override val itemViewType: Int get() {
        return 1100
    }
}
