/*
 * Renders the fixed add-photo tile in the return-photo list. It hides the delete icon and shows
 * the add drawable whatever the item's data is.
 */
package app.storeorder

import app.banner.ImageLoader
import app.util2.setGone
import com.meizu.galtanor.databinding.StoreOrderReturnPhotoItemProviderBinding
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

class AddPhotoItemProvider : ReturnPhotoItemProvider() {

    override fun convert(holder: ViewBindingViewHolder<StoreOrderReturnPhotoItemProviderBinding>, item: ViewDataWrapper) {
        holder.binding.apply {
            ivDelete.setGone()
            ImageLoader.loadCropped(ivImg, R.drawable.ic_store_order_return_photo_add)
        }
    }

    /**
     * Differs from the media tile's 1322 so both kinds can share one list.
     */
    override val itemViewType: Int get() = 1323

}
