/*
 * Holds the topic id and one LiveData of the load state, which moves from Idle to Selected or
 * Failure on each loadTopicDetail call.
 */
package com.meizu.myplus.ui.topicdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.util.enqueueForResult
import com.cyderix.dreamcar.R
import com.meizu.myplusbase.net.bean.TopicsItemData
import topic.pick.TopicPickResult

/**
 * State of the topic detail page, shared with its post list pages: the topic id and the loaded
 * topic.
 */
class TopicDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays -1 until setTopicId accepts an id, so setTopicId must succeed before loadTopicDetail
     * is called.
     */
    var topicId: Long = -1L
        private set

    private val state = MutableLiveData<TopicPickResult>()

    /**
     * Returns false for an id that cannot name a topic.
     */
    fun setTopicId(id: Long): Boolean {
        // Zero and negative ids are refused, and the previous id is kept.
        if (id <= 0L) {
            return false
        }
        topicId = id
        return true
    }

    fun detailState(): LiveData<TopicPickResult> = state

    fun loadTopicDetail() {
        // Resetting to Idle first lets observers see each reload, and getDetailData returns null
        // until the reload finishes.
        state.value = TopicPickResult.Idle()
        ApiClient.forumService.getTopicDetail(topicId).enqueueForResult {
            val topic = it.data
            // A successful response with no data still counts as a Failure.
            state.value = if (it.success && topic != null) {
                TopicPickResult.Selected(topic)
            } else {
                TopicPickResult.Failure(it.message, it.code, it.isNetworkFailure)
            }
        }
    }

    /**
     * The loaded topic, or null until a load has succeeded.
     */
    fun getDetailData(): TopicsItemData? = (state.value as? TopicPickResult.Selected)?.topicItem

    fun getDefaultBgResId(topic: TopicsItemData): Int = R.drawable.icon_topic_detail_default
}
