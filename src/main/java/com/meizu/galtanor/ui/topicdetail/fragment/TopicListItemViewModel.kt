package com.meizu.galtanor.ui.topicdetail.fragment

import android.app.Application
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import app.network.ApiClient
import request.enqueueForResult
import store.item.model.ViewDataWrapper

/**
 * Pages the topics followed by one member; only requestMode 1000 is handled.
 */
class TopicListItemViewModel(application: Application) :
    IncreasingPagingViewModel<Int, List<TopicsItemData>>(application) {

    private var requestUid: Long = 0
    private var requestMode: Int = 1000

    /**
     * Refresh always restarts at page 0, matching the page tag passed to dispatchResult.
     */
    override fun onRefresh(isRefresh: Boolean) {

        when (requestMode) {
            1000 -> {
                enqueueForResult(
                    ApiClient.getForumService().callMemberFollowTopics(
                        pageNumber = 0,
                        authorUid = requestUid
                    )
                ) {
                    // Drops late responses once the ViewModel is cleared, so no result lands on a
                    // dead screen.
                    if (isCleared) return@enqueueForResult
                    dispatchResult(isRefresh, it, 0, it.data)
                }
            }
            else -> {
                // Any mode other than 1000 fails fast rather than loading nothing.
                throw IllegalArgumentException("unknown requestMode:$requestMode")
            }
        }
    }

    /**
     * Must be called before the first refresh; until then the uid is 0 and the mode is 1000.
     */
    fun setRequestParams(requestMode: Int, requestUid: Long) {
        this.requestMode = requestMode;
        this.requestUid = requestUid
    }

    override fun onPageResult(
        resource: Resource<*>,
        source: List<TopicsItemData>?,
        pageTag: Int,
        callback: (List<ViewDataWrapper>?) -> Unit
    ) {
        // Null and empty pages both yield an empty list so the pager still gets a callback.
        if (source.isNullOrEmpty()) {
            callback.invoke(emptyList())
        } else {
            callback.invoke(
                ViewDataWrapper.UiItemFactory.fromTopics(
                    source,
                    365
                )
            )
        }
    }

    override fun onLoadPage(page: Int) {

        when (requestMode) {
            1000 -> {
                enqueueForResult(
                    ApiClient.getForumService().callMemberFollowTopics(
                        pageNumber = page,
                        authorUid = requestUid
                    )
                ) {
                    if (isCleared) return@enqueueForResult
                    dispatchResult(false, it, page, it.data)
                }
            }
            else -> {
                throw IllegalArgumentException("unknown requestMode:$requestMode")
            }
        }

    }
}
