/*
 * Shows the store tab of the home screen as a paged, pull-to-refresh list. The base page class
 * drives loading through the repository returned by createRepository. It renders items with the
 * four providers added in setupAdapter and passes taps to onItemClicked.
 */
package com.cyderix.dreamcar.store.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.paging.PageViews
import app.store.home.BannerProvider
import app.store.home.BlankProvider
import app.store.home.GridProductProvider
import app.store.home.TitleProvider
import app.util.navigateFromFragment
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.databinding.StoreFragmentHomeBinding
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.myplusbase.net.bean.StoreHomeFeedBlock
import home.feed.HomeFeedView
import store.item.model.ViewDataWrapper

/**
 * 首页"商城"tab: 积分商城首页, banner、标题与商品列表由 [StoreHomeViewModel] 分页提供。
 */
class HomeStoreFragment : BasePageSupportFragment() {
    private val storeViewModel by viewModels<StoreHomeViewModel>()

    /**
     * Tells the base page to use pull-to-refresh; ptrLayout is handed over in PageViews.
     */
    override fun usesPtrLayout(): Boolean = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PageViews {
        val binding = StoreFragmentHomeBinding.inflate(inflater, container, false)
        // The base page gets the root, the list, the tips view and the refresh layout in this
        // order.
        return PageViews(binding.root, binding.rvList, binding.tipsLayout, binding.ptrLayout)
    }

    /**
     * The feed comes from the fragment-scoped view model, so it survives configuration changes.
     */
    override fun createRepository(): HomeFeedView = storeViewModel.feedView()

    /**
     * Each provider handles its own item view type, and an item whose type has no provider cannot
     * be drawn.
     */
    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(BannerProvider())
        adapter.addItemProvider(BlankProvider())
        adapter.addItemProvider(TitleProvider())
        adapter.addItemProvider(GridProductProvider())
    }

    override fun onItemClicked(item: ViewDataWrapper, position: Int) {
        // Only feed blocks that carry a detail open a product. Banners, titles and blanks return
        // here.
        val goods = (item.data as? StoreHomeFeedBlock)?.detail ?: return
        navigateFromFragment("/store/detail") {
            withInt("goods_id", goods.goodsId)
        }
    }
}
