/*
 * Keeps one paging source per combine id and loads that combine's post list in pages. Each source
 * asks the forum service for a page and passes the response to its PagingController. A refresh
 * clears the pager and starts with no request id at page index 0. A reload continues from the
 * pager's current page tag. Both build the next page tag from the response's currentId and hand it
 * to handleResult, along with hasMore and the blocks.
 */
package com.meizu.galtanor.ui.combine.model

import android.app.Application
import androidx.annotation.MainThread
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.ComposePageModel
import com.meizu.myplusbase.net.bean.ComposePagingData
import home.feed.AbstractPagePresenter
import home.feed.PagingState
import paging.ComposePageResolver
import paging.PagingController

class PostCombineContentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Cache of sources, kept for the lifetime of the view model, so repeated calls with the same
     * id share one source and its paging state.
     */
    private val sourcesByCombineId = mutableMapOf<String, PostCombineContentSource>()

    /**
     * A plain mutable map with no synchronization, so calls must stay on the main thread.
     */
    @MainThread
    fun sourceFor(combineId: String): PostCombineContentSource =
        sourcesByCombineId.getOrPut(combineId) { PostCombineContentSource(combineId) }

    class PostCombineContentSource(
        val combineId: String,
    ) : AbstractPagePresenter<BaseItemBlock, ComposePageModel>() {

        /**
         * The first page is requested with a null request id and index 0; pageModel describes that
         * request, and nextPageModel becomes the tag for the following load.
         */
        override fun refresh(isRefresh: Boolean) {
            pager.startLoadingMore()
            pager.reset()
            val pageModel = ComposePageModel(null, 0)
            ApiClient.forumService.getPostCombineList(combineId, null, 0).enqueueForResult { result ->
                val nextPageModel = ComposePageModel(result.data?.currentId, 0)
                // A response without data counts as hasMore false with null blocks.
                val paging = ComposePagingData(result.data?.hasMore == true, result.data?.blocks, nextPageModel)
                pager.handleResult(isRefresh, result, pageModel, paging)
            }
        }

        override fun reload() {
            pager.startLoadingMore()
            val pageModel = pager.getPageTag()
            // Sends the stored tag's requestId and pageIndex; the next tag keeps the same
            // pageIndex and takes the new currentId.
            ApiClient.forumService.getPostCombineList(combineId, pageModel.requestId, pageModel.pageIndex)
                .enqueueForResult { result ->
                    val nextPageModel = ComposePageModel(result.data?.currentId, pageModel.pageIndex)
                    val paging = ComposePagingData(result.data?.hasMore == true, result.data?.blocks, nextPageModel)
                    pager.handleResult(false, result, pageModel, paging)
                }
        }

        override fun createPager(): PagingController<BaseItemBlock, ComposePageModel> =
            PagingController(
                transformer = PagingState(),
                pageResolver = ComposePageResolver(),
            )
    }
}
