/*
 * Binds a gallery child image by loading the top banner state's image URL into its ImageView.
 * itemViewType returns 1006 to identify the items this provider draws.
 */
package store.product.provider

import com.meizu.galtanor.databinding.StoreItemProductGalleryChildImageBinding
import com.meizu.myplusbase.utils.loadImage
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.detail.state.StoreProductTopBannerState as TopBannerState
import store.item.model.ViewDataWrapper

class ProductGalleryChildProvider : ViewBindingItemProvider<StoreItemProductGalleryChildImageBinding>(){
    override val itemViewType: Int get() {
        return 1006
    }

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemProductGalleryChildImageBinding>,
        item: ViewDataWrapper,
    ) {
        // The wrapped data must be a TopBannerState; any other type makes this cast throw
        // ClassCastException.
        val data = item.data as TopBannerState
        holder.binding.ivGalleryImage.loadImage(data.imageUrl)
    }
}
