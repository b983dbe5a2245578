/*
 * Holds the state of a post editor: the edit type, media, circle, topic, products, the detail
 * being re-edited, schedule settings and an ordered list of chips. init reads the edit type and
 * selections from a Bundle once, then builds the chips through reset; later calls only publish the
 * current chips again. Each chip mutator changes items and emits a matching EditAction on
 * itemEvents, so an observer can mirror the list by index. The topic, user and edit-type flows
 * pass single events from callers through viewModelScope.
 */
package com.meizu.galtanor.ui.edit

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import app.common.AppConfigCache
import app.banner.ImageCropUtils
import app.network.ApiClient
import app.util.toLiveData

import com.amap.api.services.core.PoiItem
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.net.bean.AppConfigUserPermissions
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreProductItem
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import post.edit.EditAction
import post.edit.EditChip
import post.edit.EditChipFactory
import post.edit.TopicQuota

import interest.TopicsAndUsers

class PostEditViewModel(application: Application) :
    AndroidViewModel(application) {
    val loadingState = MutableLiveData<Boolean>()

    val topicEvents: MutableSharedFlow<TopicsItemData> = MutableSharedFlow()

    val userEvents: MutableSharedFlow<UserItemData> = MutableSharedFlow()

    val editTypeEvents: MutableSharedFlow<String> = MutableSharedFlow()

    /**
     * A replay of three plus an extra buffer of three lets tryEmit from the non-suspending
     * mutators succeed while there is room, and a newly attached collector receives the last three
     * actions.
     */
    val itemEvents: MutableSharedFlow<EditAction> = MutableSharedFlow(3, 3)

    /**
     * Starts at 0 and must stay non-null, because updateTopicCount reads it with !!.
     */
    val topicAddCount = MutableLiveData(0)

    /**
     * init treats null as "not yet initialized"; only init and setEditType assign it.
     */
    var editType: String? = null
        private set

    private var attachedProvider: TopicsAndUsers? = null

    val provider: TopicsAndUsers?
        get() = attachedProvider

    val maxCount = 3

    val items: MutableList<EditChip> = mutableListOf()

    private var productList: List<StoreProductItem>? = null

    val products: List<StoreProductItem>?
        get() = productList

    val detailLiveData = MutableLiveData<PostDetailData>()

    private var scheduleOpen: Boolean = false

    private var scheduleTime: Long = 0L

    var circle: CircleItemData? = null

    var topic: TopicsItemData? = null

    var mediaItems: List<MediaItem>? = null

    val detail: PostDetailData?
        get() = detailLiveData.value

    fun isScheduled(): Boolean {
        return scheduleOpen
    }

    /**
     * Saving a draft is always allowed; otherwise submission needs a loaded detail flagged as a
     * content draft (1), or an enabled schedule with a positive time. For example, scheduleOpen
     * true with time 0 gives false unless the detail is a draft.
     */
    fun canSubmit(clickSaveDraft: Boolean): Boolean {
        return if (clickSaveDraft) {
            true
        } else {
            detailLiveData.value?.isContentDraft == 1 || (scheduleOpen && scheduleTime > 0)
        }
    }

    /**
     * Reads 0 while scheduling is off, even if setSchedule stored a time; rawScheduleTime returns
     * the stored value regardless.
     */
    val scheduledTime: Long
        get() = if (!scheduleOpen) {
            0
        } else {
            scheduleTime
        }

    val rawScheduleTime: Long
        get() = scheduleTime

    /**
     * Publishing immediately is allowed only when the post is neither scheduled nor being saved as
     * a draft.
     */
    fun isPublishable(isSaveDraft: Boolean): Boolean {
        return !scheduleOpen && !isSaveDraft
    }

    val capability: AppConfigUserPermissions
        get() = AppConfigCache.getPermissions()

    /**
     * A circle carried by a chip wins; the cached default forum is used only when no chip holds a
     * circle.
     */
    val defaultCircle: CircleItemData?
        get() = items.firstOrNull { it.data is CircleItemData }?.data as? CircleItemData ?: AppConfigCache.getDefaultForum()

    fun loadRelativeTopics(circleId: Long): LiveData<Resource<List<TopicsItemData>>> {
        return ApiClient.forumService.getRelativeTopics(circleId).toLiveData()
    }

    /**
     * Returns false when the first call has no edit_type, or one other than "article" or
     * "dynamic". Nothing is stored in that case, so a later call can retry. On success, only the
     * single use_topic is passed to reset, so topicAddCount becomes 1 with a topic and 0 without
     * one.
     */
    fun init(
        extraBundle: Bundle?,
        inputMedias: List<MediaItem>?,
        reeditContent: PostDetailData?
    ): Boolean {
        if (editType == null) {
            val bundle = extraBundle?.getString("edit_type")
            if (bundle.isNullOrEmpty()) {
                return false
            } else if (bundle == "article" || bundle == "dynamic") {
                editType = bundle
                mediaItems = inputMedias
                circle = extraBundle?.getParcelable("use_circle")
                topic = extraBundle?.getParcelable("use_topic")
                productList =
                    extraBundle?.getParcelableArrayList("use_products")
                detailLiveData.value = reeditContent
                reset(circle, topic?.let { listOf(it) }, null)
            } else {
                return false
            }
        } else {
            // already initialized: publish the current chips again
            viewModelScope.launch {
                // Clearing the replay first makes a resubscribing collector start from the full
                // list, not from older incremental actions.
                itemEvents.resetReplayCache()
                itemEvents.emit(EditAction.ItemsLoaded(items))
            }
        }
        return true
    }

    fun reportEvent() {
        ImageCropUtils.deleteCroppedFiles()
    }

    /**
     * The circle chip is kept at index 0. An empty list gets ItemsLoaded; a list without a circle
     * chip gets an insert at 0 (for example, [poi] becomes [circle, poi]); an existing circle chip
     * is replaced in place.
     */
    fun updateCircle(circleItem: CircleItemData) {
        val circleChip = EditChipFactory.fromCircle(circleItem)
        if (items.isEmpty()) {
            items.add(circleChip)
            itemEvents.tryEmit(EditAction.ItemsLoaded(items))
        } else {
            var index = items.indexOfFirst { it.data is CircleItemData }.takeIf { it >= 0 }
            if (index == null) {
                items.add(0, circleChip)
                itemEvents.tryEmit(EditAction.ItemInserted(0, circleChip))
            } else {
                items[index] = circleChip
                itemEvents.tryEmit(EditAction.ItemChanged(index, circleChip))
            }
        }
    }

    /**
     * Existing location chips are removed without a removal event, and an ItemAppended follows,
     * carrying null when the location is cleared. The event is emitted before the new chip is
     * added to the list.
     */
    fun setLocation(poiItem: PoiItem?) {
        // add or replace
        items.removeAll { it.data is PoiItem }
        if (poiItem != null) {
            val element = EditChipFactory.fromPoi(poiItem)
            itemEvents.tryEmit(EditAction.ItemAppended(element))
            items.add(element)
        } else {
            itemEvents.tryEmit(EditAction.ItemAppended(null))
        }
    }

    fun updateTopicCount(addedTopicSize: Int) {
        // An unchanged count is a no-op, so no duplicate ItemChanged is sent.
        if (topicAddCount.value!! == addedTopicSize) return
        topicAddCount.value = addedTopicSize
        // The hint is rebuilt from the count and maxCount, for example 2 of 3. Without a
        // TopicQuota chip, only the LiveData changes.
        val index = items.indexOfFirst { it.data is TopicQuota }.takeIf { it >= 0 }
        if (index != null) {
            items[index] = EditChipFactory.createTopicHint(addedTopicSize, maxCount)
            itemEvents.tryEmit(EditAction.ItemChanged(index, items[index]))
        }
    }

    fun setProvider(provider: TopicsAndUsers) {
        this.attachedProvider = provider
    }

    fun removeProvider(provider: TopicsAndUsers) {
        // The provider is detached only when it is the one attached, so removing an older provider
        // leaves a newer one in place.
        if (provider == this.attachedProvider) {
            this.attachedProvider = null
        }
    }

    /**
     * Clears media and detail and resets the topic count to 0; circle, topic, products and chips
     * are kept.
     */
    fun setEditType(newEditType: String) {
        mediaItems = null
        editType = newEditType
        detailLiveData.value = null

        updateTopicCount(0)
    }

    fun setDetail(detail: PostDetailData) {
        this.detailLiveData.value = detail
    }

    fun setProducts(products: List<StoreProductItem>?) {
        this.productList = products
    }

    fun setSchedule(scheduleOpen: Boolean, scheduleTime: Long) {
        this.scheduleOpen = scheduleOpen
        this.scheduleTime = scheduleTime
    }

    /**
     * Rebuilds the chips in the order circle, then location, and sends them as one ItemsLoaded.
     * Topics contribute only their count, not chips.
     */
    fun reset(
        circleItem: CircleItemData?,
        topics: List<TopicsItemData>?,
        location: PoiItem?,
    ) {
        // The number of topics becomes the initial topicAddCount.
        val topicsSize = topics?.size ?: 0

        items.clear()
        circleItem?.let { items.add(EditChipFactory.fromCircle(it)) }
        if (location != null) {
            items.add(EditChipFactory.fromPoi(location))
        }

        itemEvents.tryEmit(EditAction.ItemsLoaded(items))

        topicAddCount.value = topicsSize
    }

    fun removeItem(item: EditChip) {
        // Matches by identity, so an equal chip that is a different instance is not removed.
        val index = items.indexOfFirst { it === item }.takeIf { it >= 0 }
        if (index != null) {
            items.removeAt(index)
            itemEvents.tryEmit(EditAction.ItemRemoved(index))
        }
    }

    /**
     * Returns the data of the first location chip, or null when there is none.
     */
    fun findLocation(): PoiItem? {
        return items.find {
            it.data is PoiItem
        }?.data as? PoiItem
    }

    fun emitEditType(editType: String) {
        // emit suspends, hence the coroutine. These flows have no replay or buffer, so a value
        // emitted while nothing collects is dropped.
        viewModelScope.launch {
            editTypeEvents.emit(editType)
        }
    }

    fun emitMember(member: UserItemData) {
        viewModelScope.launch {
            userEvents.emit(member)
        }
    }

    fun emitTopic(topic: TopicsItemData) {
        viewModelScope.launch {
            topicEvents.emit(topic)
        }
    }
}
