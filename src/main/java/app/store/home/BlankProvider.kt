/*
 * Pads the store home list with a blank row of type 1402 whose height is the full screen height,
 * worked out once and reused on every bind.
 */
package app.store.home

import com.meizu.galtanor.databinding.StoreItemHomeBlankBinding
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.item.model.ViewDataWrapper
import app.util2.ScreenUtils

class BlankProvider : ViewBindingItemProvider<StoreItemHomeBlankBinding>() {

    /**
     * Lazy, so context is first read when the first blank row binds.
     */
    private val itemHeight by lazy {
        ScreenUtils.screenHeight(context)
    }

    override val itemViewType: Int
        get() = 1402

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemHomeBlankBinding>, item: ViewDataWrapper
    ) {
        holder.binding.root.layoutParams.height = getItemHeight()
    }

    @JvmName("getItemHeightAlt")
    fun getItemHeight(): Int {
        return itemHeight
    }
}
