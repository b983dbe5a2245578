/*
 * Holds the state behind topic search, topic selection and the picker's topic list, each exposed
 * as read-only LiveData. search restarts a PagingLoader at page 0 for a keyword that loadNextPage
 * then reuses. The init block forwards the loader's results through a MediatorLiveData.
 * selectTopic either passes an existing topic straight through or first creates it on the server,
 * posting an interim code 1 resource that isCreatingTopic recognises. loadHotTopics builds a
 * sectioned list of followed topics and tops it up with hot topics when fewer than ten are
 * followed.
 */
package com.meizu.galtanor.ui.edit.extra.topic

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.await
import app.util.enqueueForResult
import app.util.getStringRes
import account2.AccountManager
import app.network.ApiClient
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.cyderix.dreamcar.R
import kotlinx.coroutines.launch
import paging.PageResult
import paging.PagingLoader
import store.item.model.ViewDataWrapper

class TopicSelectViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set by search. While it is still null, loadNextPage returns without loading.
     */
    var keyword: String? = null
    private val searchMediator = MediatorLiveData<PageResult<TopicsItemData>>()
    private val searchLoader = PagingLoader<TopicsItemData>()

    private val selectMutable = MutableLiveData<Resource<TopicsItemData>>()
    private val hotMutable = MutableLiveData<Resource<List<ViewDataWrapper>>>()

    /**
     * 搜索结果流
     */
    val searchResults: LiveData<PageResult<TopicsItemData>>
        get() = searchMediator

    val selectResult: LiveData<Resource<TopicsItemData>>
        get() = selectMutable

    val hotResults: LiveData<Resource<List<ViewDataWrapper>>>
        get() = hotMutable

    /**
     * 创建话题
     */
    fun selectTopic(topic: TopicsItemData) {
        if (topic is CreateTopicItem) {
            val title = topic.title
            if (title.isNullOrEmpty()) {
                // A blank title fails at once with a message and sends no request.
                selectMutable.value = Resource(success = false, message = "创建话题不能为空")
                return
            }
            // The activity checks this code before success, so it shows progress instead of a
            // toast.
            selectMutable.value = Resource(success = false, code = 1)
            enqueueForResult(ApiClient.getForumService().createTopic(title)) {
                if (it.data != null) {
                    // The same topic object gets the server id; without data its id stays 0.
                    topic.id = it.data?.id ?: 0
                }
                selectMutable.value = Resource(data = topic, success = it.success, message = it.message)
            }
        } else {
            selectMutable.value = Resource(data = topic, success = true)
        }
    }

    fun loadNextPage() {
        val key = keyword ?: return
        // The page number comes from the loader, which keeps track of paging for the current
        // keyword.
        val pageNum = searchLoader.getNextPage()
        val call = ApiClient.getForumService().searchTopics(key, pageNum)
        searchLoader.load(pageNum, call)
    }

    /**
     * 搜索后更新搜索结果
     */
    fun search(keyword: String) {
        this.keyword = keyword
        // The loader is stopped before page 0 is loaded for the new keyword.
        searchLoader.stop()
        val call = ApiClient.getForumService().searchTopics(keyword, 0)
        searchLoader.load(0, call)
    }

    /**
     * 加载热门话题
     */
    fun loadHotTopics() {
        viewModelScope.launch {
            val dataItems = mutableListOf<ViewDataWrapper>()
            // A header of type 102 goes before the first item only, then each topic as type 101.
            // For two topics that gives header, topic, topic. A null or empty list adds nothing,
            // not even the header.
            fun add(items: List<TopicsItemData>?, pendingText: String) {
                items?.forEachIndexed { index, item ->
                    if (index == 0) {
                        dataItems.add(ViewDataWrapper.wrap(pendingText, 102))
                    }
                    dataItems.add(ViewDataWrapper.wrap(item, 101))
                }
            }

            val myFollowTopicCall = ApiClient.getForumService().memberFollowTopics(
                0, 1, uid = AccountManager.userId
            )
            val myFollowTopicResponse = myFollowTopicCall.await()
            add(myFollowTopicResponse.data?.record, getStringRes(R.string.select_mine_follow))
            // With ten or more followed topics, only they are posted, with the follow response's
            // status. For example, twelve skip the hot request, while three get hot topics
            // appended.
            if (myFollowTopicResponse.success && !myFollowTopicResponse.data?.record.isNullOrEmpty() && myFollowTopicResponse.data?.record!!.size >= 10) {
                hotMutable.postValue(
                    Resource(
                        myFollowTopicResponse.success,
                        dataItems,
                        myFollowTopicResponse.code,
                        myFollowTopicResponse.message
                    )
                )
            } else {
                //如果我关注的话题实在不够,就补充点热门话题
                val hotTopicsCall = ApiClient.getForumService().hotTopics()
                val hotResponse = hotTopicsCall.await()
                add(hotResponse.data, getStringRes(R.string.topic_select_hot))
                // The list counts as successful if either request succeeded, and it takes its code
                // and message from the hot response.
                hotMutable.postValue(
                    Resource(
                        myFollowTopicResponse.success || hotResponse.success,
                        dataItems,
                        hotResponse.code,
                        hotResponse.message
                    )
                )
            }
        }
    }

    init {
        // Every page result from the loader is re-posted as searchResults.
        searchMediator.addSource(searchLoader.getLiveData()) {
            searchMediator.postValue(it)
        }
    }

    /**
     * Matches only the interim resource posted while a new topic is being created.
     */
    fun isCreatingTopic(resource: Resource<TopicsItemData>) = resource.code == 1
}
