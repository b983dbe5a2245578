/*
 * Binds a product page's top banners into a ViewPager2 inside one list item. It also keeps a
 * "current/total" label in step with the page. The inner adapter and its page callback are created
 * on the first bind only, and later binds reuse them.
 */
package com.cyderix.dreamcar.store.detail.provider

import androidx.viewpager2.widget.ViewPager2
import com.meizu.galtanor.databinding.StoreItemProductGalleryBinding
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.detail.state.StoreProductState
import store.item.model.ViewDataWrapper
import store.product.provider.ProductGalleryChildProvider

/**
 * Item type 1001: the top banners of a product page in a pager, with a "current/total" index.
 */
class StoreProductGalleryProvider : ViewBindingItemProvider<StoreItemProductGalleryBinding>() {
    override val itemViewType: Int get() {
        return 1001
    }

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemProductGalleryBinding>,
        item: ViewDataWrapper,
    ) {
        val data = item.data as StoreProductState
        val pager = holder.binding.vpGallery
        // On a rebind the pager still holds the adapter from the first bind, so no second page
        // callback is registered.
        val galleryAdapter = pager.adapter as? ViewDataWrapperMultiAdapter
            ?: ViewDataWrapperMultiAdapter().also {
                it.addItemProvider(ProductGalleryChildProvider())
                pager.adapter = it
                pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Reads the adapter's list size when the page changes, so the total stays
                        // correct after setList replaces the banners.
                        showIndex(holder.binding, position, it.data.size)
                    }
                })
            }
        // The banners are wrapped as view type 1006 so that ProductGalleryChildProvider draws
        // them.
        galleryAdapter.setList(ViewDataWrapper.wrapList(data.topBanners, 1006))
        // Refreshes the label straight away, because onPageSelected does not fire when the data is
        // only rebound.
        showIndex(holder.binding, pager.currentItem, data.topBanners.size)
    }

    private fun showIndex(binding: StoreItemProductGalleryBinding, position: Int, size: Int) {
        // Position 0 of 3 gives "1/3". With one banner or none the label is cleared.
        binding.tvPageIndex.text = if (size > 1) "${position + 1}/$size" else null
    }
}
