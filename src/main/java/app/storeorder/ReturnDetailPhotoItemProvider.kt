/*
 * Shows a return's photos as read-only square thumbnails, loading each item's String data into a
 * tile that is a quarter of the usable row width. There is no delete icon and no extra height,
 * unlike the editable tiles.
 */
package app.storeorder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.banner.ImageLoader
import app.util2.ScreenUtils
import com.meizu.galtanor.databinding.StoreOrderReturnDetailPhotoItemProviderBinding
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dp
import com.meizu.myplusbase.utils.setSize
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.item.model.ViewDataWrapper

class ReturnDetailPhotoItemProvider : ViewBindingItemProvider<StoreOrderReturnDetailPhotoItemProviderBinding>() {

    // Four photos per row across the screen width minus the horizontal paddings
    val imageSize by lazy {
        // Example: a 1080px screen, dp(40) of 120 and a 48px padding give 1080 - 120 - 96 = 864,
        // so each side is 216px; computed once and reused for every tile.
        val spec = (ScreenUtils.screenWidth(context) - dp(40) - dimenPx(R.dimen.galtanor_common_padding_horizon) * 2)
        spec / 4
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        StoreOrderReturnDetailPhotoItemProviderBinding.inflate(inflater, parent, false).apply {
            // Only the image is sized, so the root wraps the square.
            ivImg.setSize(imageSize, imageSize)
        }

    override fun convert(
        holder: ViewBindingViewHolder<StoreOrderReturnDetailPhotoItemProviderBinding>,
        item: ViewDataWrapper
    ) {
        // Items whose data is not a String are left unbound.
        if (item.data !is String) return
        ImageLoader.loadCropped(holder.binding.ivImg, item.data)
    }

    override val itemViewType: Int get() = 1322

}
