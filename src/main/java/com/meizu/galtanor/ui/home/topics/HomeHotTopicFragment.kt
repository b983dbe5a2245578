/*
 * Discover-tab feed of hot topics. It adds topic and banner item providers to the base adapter,
 * scrolls back to the top after each successful load, and opens topic detail for items of view
 * type 504, the type that the hot-topic data source in TopHotestTopicActivity gives its items. Its
 * data comes from the tab view model's searchData.
 */
package com.meizu.galtanor.ui.home.topics

import android.os.Bundle
import square.BannerDelegate
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.home.discover.HomeDiscoverTabFragment
import com.meizu.myplusbase.net.bean.TopHotestTopicItem
import paging.PagingState
import store.item.model.ViewDataWrapper
import home.feed.HomeFeedView
import route.PageRouter
import topic.TopHotestTopicProvider

class HomeHotTopicFragment : HomeDiscoverTabFragment() {
    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        super.setupAdapter(adapter)
        adapter.addItemProvider(TopHotestTopicProvider())
        adapter.addItemProvider(BannerDelegate())
    }

    override fun onLoadSuccess(event: PagingState.Loaded) {
        super.onLoadSuccess(event)
        // The safe calls make this a no-op when no binding exists yet.
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun onItemClicked(wrapper: ViewDataWrapper, position: Int) {
        // The base handling runs first for every click, including types not matched below.
        super.onItemClicked(wrapper, position)
        when (wrapper.viewType) {
            504 -> {
                // Relies on items of this type carrying a TopHotestTopicItem, otherwise the cast
                // throws.
                val topic = wrapper.data as TopHotestTopicItem
                PageRouter.openTopicDetail(topic.topicId, topic.title, requireActivity())
            }
        }
    }

    override fun createRepository(): HomeFeedView {
        return tabDataViewModel.searchData
    }

    override fun usesPtrLayout(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
