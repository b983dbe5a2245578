/*
 * Loads the topics a member follows, page by page, into a paging view model. setRequestParams sets
 * the request mode and member uid; until it is called they stay at 1000 and 0. A refresh fetches
 * page 0 and a next-page load fetches the requested page, both through the same service call. load
 * then wraps each result for display.
 */
package com.meizu.galtanor.ui.topicdetail.fragment

import android.app.Application
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import app.network.ApiClient
import app.util.enqueueForResult
import store.item.model.ViewDataWrapper
import store.item.model.ViewDataWrapper.Companion.wrapAll

class TopicListItemViewModel(application: Application) :
    IncreasingPagingViewModel<TopicsItemData>(application) {

    /**
     * This stays 0 until setRequestParams is called.
     */
    private var requestUid: Long = 0
    /**
     * 1000 is the only mode handled; any other value makes both loaders throw.
     */
    private var requestMode: Int = 1000

    override fun onRefresh(isRefresh: Boolean) {

        when (requestMode) {
            1000 -> {
                enqueueForResult(
                    ApiClient.getForumService().memberFollowTopics(
                        page = 0,
                        uid = requestUid
                    )
                ) {
                    // Responses that arrive after the view model is cleared are dropped.
                    if (isCleared) return@enqueueForResult
                    loadPage(isRefresh, it, 0, it.data)
                }
            }
            else -> {
                throw IllegalArgumentException("unknown requestMode:$requestMode")
            }
        }
    }

    /**
     * Call this before the first refresh, because later pages reuse whatever values are set at
     * load time.
     */
    fun setRequestParams(requestMode: Int, requestUid: Long) {
        this.requestMode = requestMode;
        this.requestUid = requestUid
    }

    override fun load(
        resource: Resource<*>,
        source: List<TopicsItemData>?,
        pageTag: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        if (source.isNullOrEmpty()) {
            // An empty or null page still calls the callback, with an empty list, so the load
            // always gets a result.
            callback.invoke(emptyList())
        } else {
            callback.invoke(
                source.wrapAll(
                    365
                )
            )
        }
    }

    override fun onLoadNextPage(page: Int) {

        when (requestMode) {
            1000 -> {
                enqueueForResult(
                    ApiClient.getForumService().memberFollowTopics(
                        page = page,
                        uid = requestUid
                    )
                ) {
                    if (isCleared) return@enqueueForResult
                    // Next pages never count as a refresh, and the page number serves as the page
                    // tag.
                    loadPage(false, it, page, it.data)
                }
            }
            else -> {
                throw IllegalArgumentException("unknown requestMode:$requestMode")
            }
        }

    }
}
