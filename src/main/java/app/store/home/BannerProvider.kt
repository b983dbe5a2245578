/*
 * Binds the store home banner block under view type 1400. It reuses an adapter held in the pager's
 * tag, configures the pager and the dot indicator, and then pushes the banner list into the
 * adapter.
 */
package app.store.home

import com.meizu.galtanor.databinding.StoreItemHomeBannerBinding
import com.meizu.myplusbase.net.bean.PostListAdUtil
import com.meizu.myplusbase.net.bean.StoreHomeBannerBlock
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import com.cyderix.dreamcar.store.home.adapter.StoreHomeBannerAdpater
import store.item.model.ViewDataWrapper

class BannerProvider : ViewBindingItemProvider<StoreItemHomeBannerBinding>() {

    override val itemViewType: Int
        get() = 1400

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemHomeBannerBinding>, item: ViewDataWrapper
    ) {
        val detail = (item.data as StoreHomeBannerBlock).detail

        // Falls back to a new adapter when the tag is empty or holds some other type.
        val adapter = (holder.binding.vpImages.tag as? StoreHomeBannerAdpater)
            ?: StoreHomeBannerAdpater()

        holder.binding.vpImages.adapter = adapter
        holder.binding.vpImages.fixedRatio =
            PostListAdUtil.getAdImageScale(4)
        holder.binding.vpImages.enableDispatcherToParent = false
        // The number of indicator dots comes from detail.size, and the indicator is attached
        // before updateBanners fills the adapter.
        holder.binding.dotIndicator.attachToViewPager(
            holder.binding.vpImages, detail.size
        )

        adapter.updateBanners(detail)
    }
}
