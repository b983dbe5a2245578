/*
 * Renders a chosen photo in the return-photo list as its cropped thumbnail, with the delete icon
 * shown. Items whose data is not a MediaItem are left unbound.
 */
package app.storeorder

import app.banner.ImageLoader
import app.util2.setVisible
import com.meizu.galtanor.databinding.StoreOrderReturnPhotoItemProviderBinding
import com.meizu.galtanor.entity.MediaItem
import store.item.model.ViewDataWrapper

class MediaPhotoItemProvider : ReturnPhotoItemProvider() {

    override fun convert(holder: ViewBindingViewHolder<StoreOrderReturnPhotoItemProviderBinding>, item: ViewDataWrapper) {
        if (item.data !is MediaItem) return
        holder.binding.apply {
            ivDelete.setVisible()
            val mediaItem = item.data as MediaItem
            ImageLoader.loadCropped(ivImg, mediaItem.thumbPath)
        }
    }

    /**
     * Differs from the add tile's 1323 so the two tiles are told apart.
     */
    override val itemViewType: Int get() = 1322

}
