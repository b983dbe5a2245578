/*
 * Feeds a paging list of order records through IncreasingPagingViewModel. Both the refresh and
 * next-page paths build the same request with a status filter of 2 and a size of 30, differing
 * only in the page number, and pass the reply to loadPage. load wraps each page's records with the
 * tag 902, or returns an empty list.
 */
package com.meizu.galtanor.ui.order

import android.app.Application
import app.network.ApiClient
import app.util.enqueueDataResult
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.myplusbase.net.bean.IPageProvider
import com.meizu.myplusbase.net.bean.OrderRecordBean
import com.meizu.myplusbase.net.bean.PostOrderListRequest
import com.meizu.myplusbase.net.bean.Resource
import store.item.model.ViewDataWrapper
import store.item.model.ViewDataWrapper.Companion.wrapAll

class WishlistRecordViewModel(application: Application) : IncreasingPagingViewModel<OrderRecordBean>(application, 1) {

    override fun onRefresh(isRefresh: Boolean) {
        val statusList = arrayListOf<Int>()
        statusList.add(2)
        // A refresh always asks for page 1 and passes 1 to loadPage as the page tag.
        val request = PostOrderListRequest("", 1, 30, statusList, 0)
        enqueueDataResult(ApiClient.getOrderInfoService().getOrderRecordList(request)) {
            loadPage(isRefresh, it, 1, it.data as IPageProvider<List<OrderRecordBean>, Int>?)
        }
    }

    override fun onLoadNextPage(pageTag: Int) {
        val statusList = arrayListOf<Int>()
        statusList.add(2)
        val request = PostOrderListRequest("", pageTag, 30, statusList, 0)

        enqueueDataResult(ApiClient.getOrderInfoService().getOrderRecordList(request)) {
            // isRefresh is always false here, so the new page is passed to loadPage as a later
            // page rather than a refresh.
            loadPage(false, it, pageTag, it.data as IPageProvider<List<OrderRecordBean>, Int>?)
        }
    }

    override fun load(
        resource: Resource<*>,
        data: List<OrderRecordBean>?,
        pageTag: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // A null or empty page still invokes the callback, with an empty list, so the paging flow
        // is always answered.
        if (data.isNullOrEmpty()) {
            callback.invoke(listOf())
            return
        }
        callback.invoke(data.wrapAll(902))
    }
}
