/*
 * Binds a product detail image, sizing the view to fill the screen width at the image's own aspect
 * ratio when dimensions are known. Otherwise it falls back to match-parent width and wrap-content
 * height, then loads the image URL.
 */
package store.product.provider

import android.view.ViewGroup
import com.meizu.galtanor.databinding.StoreItemProductImageBinding
import com.meizu.myplusbase.net.bean.StoreProductDetailImage
import com.meizu.myplusbase.utils.loadImage
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.item.model.ViewDataWrapper

class ProductImageProvider : ViewBindingItemProvider<StoreItemProductImageBinding>() {
    override val itemViewType: Int get() {
        return 1005
    }

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemProductImageBinding>,
        item: ViewDataWrapper,
    ) {
        val data = item.data as StoreProductDetailImage
        // Both dimensions must be positive. This also keeps the division below from dividing by
        // zero.
        if (data.width > 0 && data.height > 0) {
            val imageWidth = holder.itemView.resources.displayMetrics.widthPixels.toFloat()
            // Height scales with width. For a 1080-pixel-wide screen and an 800×1200 image, the
            // result is 1200 / 800 × 1080 = 1620.
            val imageHeight = (data.height.toFloat() / data.width) * imageWidth
            holder.binding.ivProductImage.apply {
                layoutParams.width = imageWidth.toInt()
                layoutParams.height = imageHeight.toInt()
                // The layoutParams fields are changed in place, which does not notify the view, so
                // a relayout is requested explicitly.
                requestLayout()
            }
        } else {
            holder.binding.ivProductImage.apply {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        }
        holder.binding.ivProductImage.loadImage(data.imageUrl)
    }
}
