/*
 * Base for the editable return-photo tiles. It inflates the shared tile layout and sizes it from a
 * quarter-row width, while subclasses bind the data and give the view type.
 */
package app.storeorder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util2.ScreenUtils
import com.meizu.galtanor.databinding.StoreOrderReturnPhotoItemProviderBinding
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dp
import com.meizu.myplusbase.utils.setSize
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider

abstract class ReturnPhotoItemProvider : ViewBindingItemProvider<StoreOrderReturnPhotoItemProviderBinding>() {

    // Four photos per row across the screen width minus the horizontal paddings
    val imageSize by lazy {
        // Evaluated once, on the first createBinding, and shared by every tile this provider
        // creates.
        val spec = (ScreenUtils.screenWidth(context) - dp(40) - dimenPx(R.dimen.galtanor_common_padding_horizon) * 2)
        spec / 4
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        StoreOrderReturnPhotoItemProviderBinding.inflate(inflater, parent, false).apply {
            // The root is 8dp taller than the square image, e.g. a 216px side gives a 216 by 216 +
            // dp(8) root, while the image stays 216 by 216.
            root.setSize(imageSize, imageSize + dp(8))
            ivImg.setSize(imageSize, imageSize)
        }

}
