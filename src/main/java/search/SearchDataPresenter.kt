/*
 * refresh fetches the whole hot topic ranking in one request, numbers each topic by its place, and
 * passes the response to the pager. load wraps a list it receives as rows.
 */
package search

import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopHotestTopicItem
import home.feed.SimplePagedPresenter
import store.item.model.ViewDataWrapper

/**
 * Data of the discover page's hot topics tab: the top hot topics in one page, each wrapped as a
 * 504 row for TopHotestTopicProvider.
 */
class SearchDataPresenter : SimplePagedPresenter<TopHotestTopicItem>() {

    override fun load(
        resource: Resource<*>,
        source: List<TopHotestTopicItem>?,
        pageTag: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // A null list gives an empty row list instead of an error.
        callback(source.orEmpty().map { ViewDataWrapper(it, 504) })
    }

    override fun refresh(refresh: Boolean) {
        pager.startLoadingMore()
        ApiClient.forumService.getTop100HotestTopic().enqueueForResult {
            // The position is the topic's rank in the list, starting at 0.
            it.data?.forEachIndexed { index, topic -> topic.position = index }
            // The page tag is always 0, so every refresh asks for the same single list.
            pager.handleResult(refresh, it, 0, toPageProvider(it.data.orEmpty()))
        }
    }
}
