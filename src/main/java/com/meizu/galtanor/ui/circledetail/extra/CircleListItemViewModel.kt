/*
 * Paging view model that fetches circles from one of four list endpoints, chosen by requestMode,
 * and turns each returned page into list wrappers. A PagingController with an IntPageResolver
 * drives it. onRefresh always fetches page 0, onLoadNextPage fetches the page it is given, and
 * both pass the response to loadPage, which calls back into load to convert the items. Mode and
 * user id should be set through setRequestParams before the first fetch.
 */
package com.meizu.galtanor.ui.circledetail.extra

import android.app.Application
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.galtanor.func.paging.PagingViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.Resource
import paging.IntPageResolver
import paging.PageTransformer
import paging.PagingController
import store.item.model.ViewDataWrapper

class CircleListItemViewModel(application: Application) : PagingViewModel<CircleItemData, Int>(application),
    PageTransformer<CircleItemData, Int> {
    /**
     * Defaults to ALL_CIRCLE with uid 0, so a screen that never calls setRequestParams gets the
     * full list; requestUid is read only in FOLLOW_CIRCLE mode.
     */
    private var requestMode = ALL_CIRCLE
    private var requestUid: Long = 0

    init {
        bindProvider(PagingController(this, IntPageResolver()))
    }

    fun setRequestParams(mode: Int, uid: Long) {
        requestMode = mode
        requestUid = uid
    }

    override fun onLoadNextPage(page: Int) {
        val call = when (requestMode) {
            ALL_CIRCLE -> {
                ApiClient.circleApi().getAllCircles(currentPage = page, showAll = 0)
            }
            ORGANIZE_CIRCLE -> {
                ApiClient.circleApi().getOrganizeCircles(page, 10)
            }
            MINE_CIRCLE -> {
                ApiClient.circleApi().getMineCircles(page)
            }
            FOLLOW_CIRCLE -> {
                ApiClient.circleApi().getFollowCircles(page, requestUid)
            }
            else -> {
                // Any mode other than the four constants fails here, when a page is requested, not
                // when setRequestParams stores it.
                throw IllegalArgumentException("unknown requestMode:$requestMode")
            }
        }
        call.enqueueForResult {
            // Responses that arrive after the view model has been cleared are dropped instead of
            // updating the paging state.
            if (isCleared) {
                return@enqueueForResult
            }
            loadPage(false, it, page, it.data)
        }
    }

    override fun onRefresh(refresh: Boolean) {
        val call = when (requestMode) {
            ALL_CIRCLE -> {
                ApiClient.circleApi().getAllCircles(currentPage = 0, showAll = 0)
            }
            ORGANIZE_CIRCLE -> {
                ApiClient.circleApi().getOrganizeCircles(0, 10)
            }
            MINE_CIRCLE -> {
                ApiClient.circleApi().getMineCircles(0)
            }
            FOLLOW_CIRCLE -> {
                ApiClient.circleApi().getFollowCircles(0, requestUid)
            }
            else -> {
                throw IllegalArgumentException("unknown requestMode:$requestMode")
            }
        }
        call.enqueueForResult {
            if (isCleared) {
                return@enqueueForResult
            }
            // Refresh passes its own flag through, whereas next-page loads always pass false.
            loadPage(refresh, it, 0, it.data)
        }
    }

    override fun load(
        resource: Resource<*>,
        source: List<CircleItemData>?,
        pageTag: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // A null or empty page still invokes the callback, with an empty list.
        if (source.isNullOrEmpty()) {
            callback.invoke(emptyList())
            return
        }
        val wrappers = ViewDataWrapper.wrapList(source, 364)
        callback.invoke(wrappers)
    }

    companion object{
        const val ALL_CIRCLE = 1000
        const val MINE_CIRCLE = 1001
        const val FOLLOW_CIRCLE = 1002
        const val ORGANIZE_CIRCLE = 1003
    }
}
