/*
 * Loads the user's order records page by page for a paging list. A refresh fetches page 1 and
 * later pages come through onLoadNextPage. Every response goes through loadPage in the base class,
 * which calls load back with the item list. load turns the items into view wrappers for the list.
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

/**
 * The second constructor argument 1 matches the page number that onRefresh requests first.
 */
class OrderRecordViewModel(application: Application) : IncreasingPagingViewModel<OrderRecordBean>(application, 1) {
    override fun load(
        response2: Resource<*>,
        list: List<OrderRecordBean>?,
        index: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        dispatchPageResult(response2, list, index, callback)
    }

    /**
     * The base class supplies index, so the next page number is never counted in this class.
     */
    override fun onLoadNextPage(index: Int) {
        requestPage(index)
    }

    public override fun onRefresh(showLoading: Boolean) {
        // Each request asks for 10 records, with an empty string and an empty list as the first
        // and last request fields.
        val param = PostOrderListRequest("", 1, 10, ArrayList())
        enqueueDataResult(ApiClient.orderInfoService.getOrderRecordList(param)) { resource ->
            loadPage(showLoading, resource, 1, resource.data as IPageProvider<List<OrderRecordBean>, Int>?)
        }
    }

    fun requestPage(page: Int) {
        val param = PostOrderListRequest("", page, 10, ArrayList())
        enqueueDataResult(ApiClient.orderInfoService.getOrderRecordList(param)) { resource ->
            loadPage(false, resource, page, resource.data as IPageProvider<List<OrderRecordBean>, Int>?)
        }
    }

    /**
     * resp and pageIndex are not read. A null or empty page hands the callback an empty list
     * instead of skipping the call. Otherwise each record is wrapped with the item type 901.
     */
    fun dispatchPageResult(resp: Resource<*>, payload: List<OrderRecordBean>?, pageIndex: Int, callback: (List<ViewDataWrapper>) -> Unit) {
        if (payload == null || payload.isEmpty()) {
            callback(emptyList())
            return
        }
        callback(payload.wrapAll(901))
    }
}
