/*
 * Holds the state behind the mention list and fetches pages of either the user's followed accounts
 * or a keyword search, chosen by searchMode. Each request is numbered, and its response reaches
 * the inherited loader only if no newer request has started. load then turns the users into list
 * rows.
 */
package com.meizu.galtanor.ui.details.comment.mention

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.myplusbase.net.bean.PagingData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import store.item.model.ViewDataWrapper
import java.util.concurrent.atomic.AtomicInteger

/**
 * 提及用户 viewModel
 */
class MentionUserViewModel(application: Application) :
    IncreasingPagingViewModel<UserItemData>(application) {

    var userId = 0L

    var keyword: String? = null

    // "default" loads the followed users, any other value searches by keyword
    var searchMode = "default"

    //请求序列，防止过期请求返回后顾虑乱
    private val requestCounter = AtomicInteger()

    val selectedUser = MutableLiveData<UserItemData>()

    private fun loadPage(pageTag: Int, isRefresh: Boolean) {
        // For example, page 0 is requested (1), then page 1 (2). If response 1 arrives after
        // request 2 was sent, 1 != 2 and response 1 is dropped.
        val counter = requestCounter.incrementAndGet()
        if (searchMode == "default") {
            enqueueForResult(
                ApiClient.getForumService().followList(userId, pageTag)
            ) {
                if (counter == requestCounter.get()) {
                    loadPage(isRefresh, it, pageTag, it.data)
                }
            }
        } else {
            enqueueForResult(
                ApiClient.getForumService().searchUser(
                    pageTag,
                    keyword.orEmpty()
                )
            ) {
                if (counter == requestCounter.get()) {
                    loadPage(isRefresh, it, pageTag, it.data)
                }
            }
        }

    }

    fun clearResults() {
        keyword = null
        val data = PagingData<List<UserItemData>>()
        // Feeds an empty successful page straight to the inherited loader, with no network call.
        loadPage(false, Resource(true, data), 0, data)
    }

    override fun onRefresh(isForce: Boolean) {
        // A refresh always restarts at page tag 0, and isForce is passed on as the refresh flag.
        loadPage(0, isForce)
    }

    override fun load(
        resource: Resource<*>,
        source: List<UserItemData>?,
        pageTag: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // A null source and an empty source both produce an empty row list.
        if (source.isNullOrEmpty()) {
            callback(emptyList())
            return
        }
        val viewDatas = ViewDataWrapper.wrapList(source, 366)
        callback(viewDatas)
    }

    override fun onLoadNextPage(nextPageTag: Int) {
        loadPage(nextPageTag, false)
    }

}
