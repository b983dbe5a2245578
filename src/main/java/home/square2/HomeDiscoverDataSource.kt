/*
 * Feeds a square tab from the forum service's newest-discover endpoint into a paging controller.
 * load serves the first page, reusing an earlier successful response for the same tab unless
 * refresh is set. loadMore requests the following page with the cursor taken from the incoming
 * page tag. Both wrap the response's blocks, hasMore flag and currentId into paging data, with
 * currentId as the new page model's cursor. process delegates conversion into view items to a
 * paging state, and clear empties the first-page cache.
 */
package home.square2

import app.network.ApiClient
import app.util.enqueueForResult
import app.util2.logDebug
import com.meizu.myplusbase.net.bean.ComposePageModel
import com.meizu.myplusbase.net.bean.ComposePagingData
import com.meizu.myplusbase.net.bean.HomeSquareTabBean
import com.meizu.myplusbase.net.bean.ItemBlockListResp
import com.meizu.myplusbase.net.bean.Resource
import store.item.model.ViewDataWrapper
import home.feed.PagingState
import paging.PagingController

class HomeDiscoverDataSource : SquareDataSource {

    private val pager = PagingState<ComposePageModel>()

    /**
     * Keyed by tabKey, and holds only successful first-page responses.
     */
    private val cache = mutableMapOf<String, Resource<ItemBlockListResp>>()

    override fun loadMore(
        pageTag: ComposePageModel,
        tabBean: HomeSquareTabBean,
        provider: PagingController<Any, ComposePageModel>
    ) {
        val call = ApiClient.getForumService().getHomeDiscoverNewest(pageTag.requestId)

        call.enqueueForResult {
            // Only the cursor advances; the page index is copied unchanged from the request tag.
            val pageParams = ComposePageModel(it.data?.currentId, pageTag.pageIndex, "content")
            // A missing body counts as no more pages, because null compared with true is false.
            val pagingData = ComposePagingData(hasMore = it.data?.hasMore == true,
                records = it.data?.blocks, pageModel = pageParams)

            // Reported as a non-refresh result against the tag that was requested.
            provider.handleResult(false, it, pageTag, pagingData)
        }
    }

    override fun load(
        refresh: Boolean,
        tabBean: HomeSquareTabBean,
        provider: PagingController<Any, ComposePageModel>
    ) {
        val cachedData = cache[tabKey(tabBean)]
        // A refresh always goes to the network, even when a cached response exists.
        if (!refresh && cachedData != null) {
            logDebug(this, "HomeSquareDataSource", "post data use cache.")
            // A cached page is always reported as non-refresh, whatever the caller asked.
            deliver(false, provider, cachedData)
        } else {
            logDebug(this, "HomeSquareDataSource", "post data use remote.")
            // The first page is requested with a null cursor.
            ApiClient.getForumService().getHomeDiscoverNewest(cursor = null).enqueueForResult {
                if (it.success) {
                    // Failures are still delivered but are not cached, so the next load retries
                    // the network.
                    cache[tabKey(tabBean)] = it
                }
                deliver(refresh, provider, it)
            }
        }
    }

    private fun deliver(
        refresh: Boolean,
        provider: PagingController<Any, ComposePageModel>,
        resource: Resource<ItemBlockListResp>
    ) {
        // A first-page request tag has no cursor and index 0.
        val requestTag = ComposePageModel(null, 0, "content")
        val responseTag = ComposePageModel(resource.data?.currentId, 0, "content")

        val pagingData = ComposePagingData(records = resource.data?.blocks,
            hasMore = resource.data?.hasMore == true, pageModel = responseTag)

        provider.handleResult(refresh, resource, requestTag, pagingData)
    }

    private fun tabKey(tabBean: HomeSquareTabBean): String {
        // Joins the three fields with no separator, for example type 1, sourceId 23 and sourceType
        // 4 give "1234".
        return "${tabBean.type}${tabBean.sourceId}${tabBean.sourceType}"
    }

    override fun process(
        resource: Resource<*>,
        source: List<*>?,
        pageTag: ComposePageModel,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // This source only forwards here; the paging state does the conversion.
        pager.process(resource, source, pageTag, callback)
    }

    override fun clear() {
        // Only cached first pages are dropped; the paging state is left as it is.
        cache.clear()
    }
}
