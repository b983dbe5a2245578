/*
 * Supplies paged circle data to the transfer dialog and sends the request that moves a post. The
 * searchMode flag decides the data source: keyword search or the full circle list. A refresh
 * always requests page 0, and later pages use the tag passed back by the paging base class. load
 * wraps each page into list items, and requestTransfer builds its request from the selected circle
 * and postId.
 */
package com.meizu.galtanor.ui.share.manage

import android.app.Application
import androidx.lifecycle.LiveData
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostTransferRequest
import com.meizu.myplusbase.net.bean.Resource
import app.network.ApiClient
import app.util.enqueueForResult
import app.util.toLiveData
import store.item.model.ViewDataWrapper

class TransferCircleViewModel(application: Application) :
    IncreasingPagingViewModel<CircleItemData>(application) {

    var searchMode = false
    var keyword: String? = null
    var circleItem: CircleItemData? = null
    var postId: Long = 0

    override fun onRefresh(isLoadMore: Boolean) {
        // Resets the repository before the first page, so a switch between search and full list
        // starts from an empty list.
        resetRepository()

        if (searchMode) {
            // A null keyword is sent as an empty string.
            ApiClient.forumService.searchCircles(keyword.orEmpty(), 0)
                .enqueueForResult {
                    loadPage(isLoadMore, it, 0, it.data)
                }
        } else {
            ApiClient.forumService.getAllCircles(0, 1)
                .enqueueForResult {
                    loadPage(isLoadMore, it, 0, it.data)
                }
        }
    }

    /**
     * The tag is the page number of the next request and is passed on to loadPage with it.
     */
    override fun onLoadNextPage(tag: Int) {
        if (searchMode) {
            ApiClient.forumService.searchCircles(keyword.orEmpty(), tag)
                .enqueueForResult {
                    loadPage(false, it, tag, it.data)
                }
        } else {
            ApiClient.forumService.getAllCircles(tag, 1)
                .enqueueForResult {
                    loadPage(false, it, tag, it.data)
                }
        }
    }

    override fun load(
        resource: Resource<*>,
        providerData: List<CircleItemData>?,
        tag: Int,
        onResult: (List<ViewDataWrapper>) -> Unit
    ) {
        // A null or empty page yields an empty item list rather than being skipped.
        if (providerData.isNullOrEmpty()) {
            onResult(emptyList())
            return
        }
        // Every circle is wrapped with the same fixed value, 500.
        val list = ViewDataWrapper.wrapList(providerData, 500)
        onResult(list)
    }

    fun requestTransfer(): LiveData<Resource<Any>> {
        return ApiClient.forumService.moderatorMove(
            PostTransferRequest(circleItem?.id ?: 0L, postId)
        ).toLiveData()
    }
}
