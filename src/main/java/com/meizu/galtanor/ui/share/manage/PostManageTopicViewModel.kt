/*
 * Loads the topic tags attached to a post into a list that always ends with an "add custom topic"
 * footer, and publishes it as a stateful LiveData that shows loading first and the request outcome
 * after. updateRelativeTopics sends a post's chosen topic ids to the server as one comma-separated
 * string. The nested paging source lists topics either related to a circle or matching a search
 * keyword, and wraps each page into view items. Its circle id and keyword are only stored by their
 * setters and take effect on the next refresh.
 */
package com.meizu.galtanor.ui.share.manage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.PagingData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StatefulResource
import com.meizu.myplusbase.net.bean.TopicsItemData
import home.feed.AbstractPagePresenter
import store.item.model.ViewDataWrapper
import app.network.ApiClient
import paging.IntPageResolver
import paging.PageTransformer
import paging.PagingController
import app.util.enqueueForResult
import app.util.toLiveData

class PostManageTopicViewModel(application: Application) : BaseViewModel(application) {
    private var topicTags: List<TopicsItemData>? = null
    val topicsLiveData = MutableLiveData<StatefulResource<List<ViewDataWrapper>>>()
    val topicPagingSource = TopicPagingSource()

    fun loadPostDetail(postId: Long) {
        // Observers get the loading state before the request is queued.
        topicsLiveData.value = StatefulResource(loading = true)
        enqueueForResult(ApiClient.forumService.getPostDetail(postId.toString(), 0)) {
            val topicsData = arrayListOf<ViewDataWrapper>()
            it.data?.topicTags?.let {
                topicsData.addAll(ViewDataWrapper.wrapList(it, HEADER_TOPIC_TAG))
            }
            topicTags = it.data?.topicTags
            // The footer is added even when the request fails or returns no tags, so the list
            // always has at least one entry.
            topicsData.add(ViewDataWrapper(null, FOOTER_ADD_CUSTOM_TOPIC))
            // Success, code, message and throwable are copied from the response, so observers can
            // tell a failure apart while still getting the footer.
            topicsLiveData.value = StatefulResource(
                it.success,
                topicsData,
                code = it.code,
                message = it.message,
                throwable = it.throwable
            )
        }
    }

    fun updateRelativeTopics(postId: Long, topics: List<Long>): LiveData<Resource<Any>> {
        // For topics [3, 7, 9] this builds "3,7,9"; an empty list sends an empty string.
        val idsBuilder = StringBuilder()
        for (i in topics.indices) {
            idsBuilder.append(topics[i])
            if (i != topics.size - 1)
                idsBuilder.append(",")
        }
        return ApiClient.forumService.setRelativeTopics(postId, idsBuilder.toString(), "").toLiveData()
    }

    fun setCircleId(circleId: Long) {
        topicPagingSource.setCircleId(circleId)
    }

    class TopicPagingSource : AbstractPagePresenter<TopicsItemData, Int>(),
        PageTransformer<TopicsItemData, Int> {
        private var keyword: String? = null
        private var circleId: Long = 0

        override fun refresh(refresh: Boolean) {
            // Resets the pager so a refresh starts again from the first page.
            pager.reset()
            // Without a search keyword, list the topics related to the circle
            if (keyword == null && circleId > 0) {
                enqueueForResult(ApiClient.forumService.getRelativeTopics(circleId)) {
                    // Related topics arrive unpaged, so the list is wrapped in PagingData and
                    // handled as page 0.
                    pager.handleResult(
                        refresh,
                        it,
                        0,
                        PagingData(record = it.data)
                    )
                }
            } else {
                // With no keyword and circle id 0, this searches with an empty string.
                enqueueForResult(ApiClient.forumService.searchTopics(keyword ?: "", 0)) {
                    pager.handleResult(refresh, it, 0, it.data)
                }
            }
        }

        override fun reload() {
            val page = pager.getPageTag()
            // Always uses the search request with the pager's current page tag, whichever branch
            // refresh took.
            enqueueForResult(ApiClient.forumService.searchTopics(keyword ?: "", page)) {
                pager.handleResult(false, it, page, it.data)
            }
        }

        override fun load(
            resource: Resource<*>,
            source: List<TopicsItemData>?,
            pageTag: Int,
            callback: (List<ViewDataWrapper>) -> Unit
        ) {
            // A null or empty page still calls the callback, with an empty list.
            if (source.isNullOrEmpty()) {
                callback(emptyList())
                return
            }
            callback(ViewDataWrapper.wrapList(source, ITEM_TOPIC))
        }

        override fun createPager(): PagingController<TopicsItemData, Int> {
            return PagingController(this, IntPageResolver())
        }

        /**
         * Only stored; it is read on the next refresh.
         */
        fun setCircleId(circleId: Long) {
            this.circleId = circleId
        }

        /**
         * Only stores the keyword; the list is not reloaded until refresh runs.
         */
        fun setKeyword(keyword: String?) {
            this.keyword = keyword
        }
    }

    companion object {
        private const val HEADER_TOPIC_TAG = 1000
        private const val FOOTER_ADD_CUSTOM_TOPIC = 1001
        private const val ITEM_TOPIC = 2000
    }
}
