/*
 * Loads the gift record list one page at a time and turns each page of gift records into record
 * items for the paging base class. refresh always asks for page 0 and passes its silent flag on,
 * while loadMore asks for the page key it is given and is never silent. Both hand the response to
 * onPageLoaded, and convertData is the hook that maps a loaded list into items.
 */
package com.meizu.galtanor.ui.store

import android.app.Application
import api.ApiFactory
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.myplusbase.net.bean.GiftRecordBean
import com.meizu.myplusbase.net.bean.Resource
import items.RecordItem
import request.RequestExecutor

class StoreRecordViewModel(application: Application) :
    IncreasingPagingViewModel(application) {

    override fun refresh(isSilentRefresh: Boolean) {
        // Page 0 is the first page, and the response is always wrapped as a successful Resource.
        RequestExecutor.execute(ApiFactory.Companion.service().getGiftRecordList(0)) {
            onPageLoaded(isSilentRefresh, Resource(true, it), 0, it.data)
        }
    }

    override fun convertData(
        resource: Resource<*>,
        list: List<GiftRecordBean>?,
        pageKey: Any,
        function: (List<Any>) -> Unit
    ) {
        // The page key is cast through Number, so an Int or Long key both work, but a non-numeric
        // key throws ClassCastException.
        handleRecords(resource, list, (pageKey as Number).toInt(), function)
    }

    override fun loadMore(pageKey: Any) {
        loadPage((pageKey as Number).toInt())
    }


    private fun loadPage(page: Int) {
        RequestExecutor.execute(
            ApiFactory.Companion.service().getGiftRecordList(page)
        ) {
            onPageLoaded(false, Resource(true, it), page, it.data)
        }
    }

    private fun handleRecords(
        resource: Resource<*>,
        list: List<GiftRecordBean>?,
        pageTag: Int,
        function: (List<RecordItem>) -> Unit
    ) {
        // A null or empty list still calls back with an empty list, so the caller always gets an
        // answer.
        if (list.isNullOrEmpty()) {
            function(emptyList())
        } else {
            function(RecordItem.RecordItemMapper.fromGiftRecords(list, 371))
        }
    }

}
