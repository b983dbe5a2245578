/*
 * Full-screen list of the top hot topics, reached through the route "/topic/hotest". createBinding
 * inflates the layout and hands its root, list and tips layout to the page base class, and
 * setupAdapter registers the topic provider and wires the back button. The nested data source
 * fetches the top-100 list on refresh, numbers each topic by its index, gives the result to the
 * pager, and wraps every item with view type 504 for the provider. Tapping an item opens its topic
 * detail.
 */
package com.meizu.galtanor.ui.home.topics

import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.databinding.GaltanorActivityTopHotestTopicBinding
import com.meizu.galtanor.ui.common.page.BasePageSupportActivity
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopHotestTopicItem
import com.meizu.myplusbase.widgets.ThemeTitleBar
import store.item.model.ViewDataWrapper
import app.network.ApiClient
import app.paging.PageViews
import home.feed.HomeFeedView
import home.feed.SimplePagedPresenter
import route.PageRouter
import topic.TopHotestTopicProvider
import app.util.enqueueForResult
import app.util2.transparentStatusBar

@Route(path = "/topic/hotest")
class TopHotestTopicActivity : BasePageSupportActivity() {
    private lateinit var topBinding: GaltanorActivityTopHotestTopicBinding
    override fun createBinding(inflater: LayoutInflater): PageViews {
        // Runs before inflation, so the status bar is transparent when the views are created.
        transparentStatusBar()
        topBinding = GaltanorActivityTopHotestTopicBinding.inflate(inflater)
        return PageViews(topBinding.root, topBinding.rvList, topBinding.tipsLayout, null)
    }

    /**
     * Left empty; back navigation uses the layout's own ivBack button.
     */
    override fun setupTitleBar(titleBar: ThemeTitleBar) {
    }

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(TopHotestTopicProvider())
        // Needs createBinding to have set topBinding first, otherwise the lateinit access throws.
        topBinding.ivBack.setOnClickListener(::onBackClicked)
    }

    override fun onItemClicked(wrapper: ViewDataWrapper, position: Int) {
        // Every item is cast without a type check, since the data source wraps only
        // TopHotestTopicItem.
        val topic = wrapper.data as TopHotestTopicItem
        PageRouter.openTopicDetail(topic.topicId, topic.title, this)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun createRepository(): HomeFeedView {
        return HotestTopicDataSource()
    }

    internal class HotestTopicDataSource : SimplePagedPresenter<TopHotestTopicItem>() {
        override fun load(
            resource: Resource<*>, source: List<TopHotestTopicItem>?,
            pageTag: Int, callback: Function1<List<ViewDataWrapper>, Unit>
        ) {
            // A null or empty source still calls the callback with an empty list.
            if (source == null || source.isEmpty()) {
                callback.invoke(emptyList())
            } else {
                val tempList: List<ViewDataWrapper> =
                    source.map { ViewDataWrapper(it, 504) }
                callback.invoke(tempList)
            }
        }

        override fun refresh(isRefresh: Boolean) {
            ApiClient.forumService
                .getTop100HotestTopic()
                .enqueueForResult {
                    // The index is zero-based, so the first topic gets position 0; null data skips
                    // this step.
                    it.data?.forEachIndexed { index, topic ->
                        topic.position = index
                    }
                    // Null data becomes an empty list, and isRefresh is passed through unchanged
                    // to the pager.
                    pager.handleResult(isRefresh, it, 0, toPageProvider(it.data.orEmpty()))
                }
        }


    }
}
