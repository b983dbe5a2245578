/*
 * Runs paged store-product searches for the picker screen. search stores the keyword and mode,
 * then restarts from page 0. Each request carries a sequence number, so only the latest reply is
 * applied. load turns each block's detail into a list item.
 */
package com.meizu.galtanor.ui.edit.extra.product

import android.app.Application
import androidx.annotation.MainThread
import app.banner.SequenceCounter
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreProductBlock
import store.item.model.ViewDataWrapper

class StoreProductSelectViewModel(
    application: Application
) : IncreasingPagingViewModel<StoreProductBlock>(application, 0) {
    /**
     * Set by search; the activity passes 0 while typing and 1 on submit.
     */
    private var searchMode: Int = 0
    private var keyword: String? = null
    private val requestTracker = SequenceCounter()

    override fun load(
        res: Resource<*>,
        page: List<StoreProductBlock>?,
        nextPageTag: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        buildProductList(res, page, nextPageTag, callback)
    }

    fun buildProductList(
        res: Resource<*>,
        block: List<StoreProductBlock>?,
        page: Int,
        @MainThread callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // Null and empty pages both produce an empty list, so the callback always runs.
        if (block.isNullOrEmpty()) {
            callback(emptyList())
            return
        }
        val items = ArrayList<ViewDataWrapper>()
        // Keeps server order, wrapping one item per block.
        block.forEach { product ->
            items.add(ViewDataWrapper.wrap(product.detail, 392))
        }
        callback(items)
    }

    fun search(keyword: String?, searchMode: Int) {
        this.keyword = keyword
        this.searchMode = searchMode
        onRefresh(false)
    }

    override fun onRefresh(isSwipe: Boolean) {
        // Swipe and programmatic refreshes both restart from page 0.
        loadPage(0)
    }

    fun loadPage(page: Int) {
        // If search "a" takes seq 1 and "ab" then takes seq 2, a late reply for seq 1 sees count 2
        // and is ignored.
        val seq = requestTracker.increment()
        // A null keyword is sent as an empty string.
        val req = ApiClient.storeService().searchStoreProducts(page, keyword ?: "", searchMode)
        enqueueForResult(req) {
            if (seq != requestTracker.getCount()) {
                // a newer request has been issued since this one
                return@enqueueForResult
            }

            // Stamps the requested page onto the reply data before it reaches the base-class
            // loadPage overload.
            it.data?.page = page
            loadPage(false, it, page, it.data)
        }
    }

    override fun onLoadNextPage(nextPageTag: Int) {
        // Next pages use the same keyword, mode and stale-reply check as a fresh search.
        loadPage(nextPageTag)
    }
}
