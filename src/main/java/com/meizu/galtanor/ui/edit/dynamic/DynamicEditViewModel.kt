/*
 * Holds the media list for editing a dynamic post and turns the results of pick, replace and
 * delete screens into adapter change events. buildItems fills the shared items list. The add,
 * delete and replace methods then edit that list in place and push an AdapterChange to uiState for
 * each step. publish reads the same list to send the post. Rows keep one layout: either a single
 * video, or up to nine images followed by an add placeholder while room is left. loadDetail
 * separately rebuilds a draft from an existing post and parses its content on a background thread.
 */
package com.meizu.galtanor.ui.edit.dynamic

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amap.api.services.core.PoiItem
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostResponse
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import app.detail.comment.MentionStyle
import post.edit.PostDraft
import app.adapter.event.AdapterChange
import app.adapter.event.DynamicPostSession
import store.item.model.ViewDataWrapper
import app.gallery.MediaType2
import app.ui.host.PageHost
import app.ui.host.navigationHost
import app.util.navigateForResult
import app.editor.render.ParagraphItem
import app.editor.render.ThemedBlockMapper
import transform.RequestRunner
import transform.TransformRequest
import app.util2.ThreadUtil
import app.util2.logDebug
import app.util2.logError

class DynamicEditViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = "EditViewModel"

    /**
     * Source item and row index waiting to be swapped by replaceItem; while this is null,
     * replaceItem does nothing.
     */
    private var pendingReplace: Pair<MediaItem, Int>? = null

    /**
     * Changes are set with setValue, so the methods that edit items are meant to run on the main
     * thread.
     */
    private val uiState = MutableLiveData<AdapterChange>()

    fun getUiState(): LiveData<AdapterChange> = uiState

    // view types: 150 image, 151 add placeholder, 152 video
    private val items = ArrayList<ViewDataWrapper>()

    /**
     * With stateSaved true, a non-empty list is returned unchanged. Otherwise the list is rebuilt.
     * No album gives only the placeholder. Any video in the album becomes the only row. Nine or
     * more images fill all nine slots with no placeholder, so a twelve-image album keeps its first
     * nine. Fewer than nine images get a trailing placeholder, so four images give five rows.
     */
    fun buildItems(albumItems: List<MediaItem>?, stateSaved: Boolean = false): List<ViewDataWrapper> {
        if (stateSaved) {
            if (items.isNotEmpty())
                return items
        }
        items.clear()
        if (albumItems.isNullOrEmpty()) {
            items.add(ViewDataWrapper(null, 151))
            return items
        }
        when {
            findFirstVideo(albumItems) != null -> {
                val video = findFirstVideo(albumItems)!!
                items.add(ViewDataWrapper(video, 152))
                return items
            }

            albumItems.size == 9 -> {
                items.addAll(ViewDataWrapper.wrapList(albumItems, 150))
                return items
            }

            albumItems.size > 9 -> {
                items.addAll(ViewDataWrapper.wrapList(albumItems.subList(0, 9), 150))
                return items
            }

            else -> {
                items.addAll(ViewDataWrapper.wrapList(albumItems, 150))
                items.add(ViewDataWrapper(null, 151))
                return items
            }
        }
    }

    fun isVideoSelected(): Boolean {
        // buildItems and addMedias store a video at index zero, so only the first row is checked.
        return items.firstOrNull()?.viewType == 152
    }

    fun isMediaFull(): Boolean {
        if (isVideoSelected()) {
            return true
        }
        // Full means a video row, or nine rows with an image last, which is the layout left once
        // the placeholder has been taken over.
        return items.size==9 && items.last().viewType==150
    }

    fun isPlaceholderOnly(): Boolean {
        return (items.size==0) || ((items.size==1 && items.first().viewType==151))
    }

    private fun findFirstVideo(list: List<MediaItem>?): MediaItem? {
        return list?.find { it.kind == MediaType2.VIDEO }
    }

    fun addMedias(addItems: List<MediaItem>) {
        if (addItems.isEmpty()) return
        if (isMediaFull()) return
        val videoItem: MediaItem? = findFirstVideo(addItems)
        // A video in the picked batch replaces every existing row and drops the rest of the batch.
        if (videoItem != null) {
            items.clear()
            items.add(ViewDataWrapper.wrap(videoItem, 152))
            uiState.value = AdapterChange.ItemChanged(0)
            return
        }
        // The placeholder sits at the last index, so new images go in at its position.
        // availableSlots counts the non-placeholder rows against nine: three images plus the
        // placeholder give lastIndex 3 and six free slots.
        val lastIndex = items.size - 1

        var prevIndex = Math.max(0, lastIndex)
        val availableSlots = 9 - (items.size - 1)
        // When the batch fills the remaining room, the placeholder row becomes the first new image
        // and the next availableSlots minus one images follow it. The list then ends with nine
        // images and no placeholder; with six slots and eight picked, only the first six are kept.
        if (addItems.size >= availableSlots) {
            items[prevIndex] = ViewDataWrapper.wrap(addItems.first(), 150)
            uiState.value = AdapterChange.ItemChanged(prevIndex)
            if (availableSlots > 1) {
                val remainingItems = addItems.subList(1, availableSlots)
                val wrapList = ViewDataWrapper.wrapList(remainingItems, 150)
                items.addAll(prevIndex + 1, wrapList)
                uiState.value = AdapterChange.InsertRange(prevIndex + 1, availableSlots - 1)
            }
        } else {
            // Otherwise the images go in before the placeholder, which moves to the end: two
            // picked after three images give five images plus the placeholder.
            items.addAll(prevIndex, ViewDataWrapper.wrapList(addItems, 150))
            uiState.value = AdapterChange.InsertRange(prevIndex, addItems.size)
        }
    }

    fun deleteItem(deleteIndex: Int) {
        // Deleting the video turns its row back into the placeholder instead of removing it, so
        // the list keeps one row.
        if (isVideoSelected()) {
            items[deleteIndex] = ViewDataWrapper(null, 151)
            uiState.value = AdapterChange.ItemChanged(deleteIndex)
            return
        }
        // A one-row list, an out-of-range index and the placeholder itself are all left alone.
        if (items.size <= 1) return
        if (deleteIndex >= items.size) return
        if (items[deleteIndex].viewType == 151) {
            logError(this, TAG, "Invalid deleteType")
            return
        }

        when {
            // With nine images there is no placeholder, so one has to come back. Deleting the last
            // image turns that row into the placeholder. Deleting any other image removes it and
            // appends a placeholder, reported as a removal followed by a one-row insert at the
            // end.
            isMediaFull() -> {
                if (deleteIndex == items.size - 1) {
                    items[deleteIndex] = ViewDataWrapper(null, 151)
                    uiState.value = AdapterChange.ItemChanged(deleteIndex)
                    logDebug(this, TAG, "delete condition-1")
                } else {
                    items.removeAt(deleteIndex)
                    items.add(ViewDataWrapper(null, 151))
                    uiState.value = AdapterChange.ItemRemoved(deleteIndex)
                    uiState.value = AdapterChange.InsertRange(items.size - 1, 1)
                    logDebug(this, TAG, "delete condition-2")
                }
            }

            else -> {
                // Below nine images the placeholder is already present, so the row is simply
                // removed.
                items.removeAt(deleteIndex)
                uiState.value = AdapterChange.ItemRemoved(deleteIndex)
                logDebug(this, TAG, "delete condition-3")
            }
        }
    }

    fun replaceItem(dstItem: MediaItem) {
        // The swap only happens when the row at the saved index still holds the same source item.
        // The new item keeps that position and gets the video or image type from its kind.
        pendingReplace?.let { (srcItem, idx) ->
            items.getOrNull(idx)?.let {
                if (it.data != srcItem) return
                items[idx] = if (dstItem.kind == MediaType2.VIDEO) {
                    ViewDataWrapper.wrap(dstItem, 152)
                } else {
                    ViewDataWrapper.wrap(dstItem, 150)
                }
                uiState.value = AdapterChange.ItemChanged(idx)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request codes match the screens opened for a result. 2000 adds picked media, as opened
        // by openMediaSelect. 2001 replaces with the first returned item. 2002 deletes the
        // returned index when the delete flag is set. The local items here hide the field of the
        // same name.
        when (requestCode) {
            2001 -> {
                val items = intent?.getParcelableArrayListExtra<MediaItem>(
                    "medias"
                )
                if (!items.isNullOrEmpty()) {
                    replaceItem(items.first())
                }
            }

            2002 -> {
                // A missing intent or extra gives -1, and a missing flag gives null, so either one
                // stops the delete.
                val index = intent?.getIntExtra("index", -1) ?: -1
                val delete = intent?.getBooleanExtra("delete", false)
                if (delete == true && index >= 0) {
                    deleteItem(index)
                }
            }

            2000 -> {
                val items = intent?.getParcelableArrayListExtra<MediaItem>(
                    "medias"
                )

                if (!items.isNullOrEmpty()) {
                    addMedias(items)
                }
            }
        }
    }

    fun loadDetail(detail: PostDetailData): LiveData<PostDraft> {
        val result = MutableLiveData<PostDraft>()
        var circleItem: CircleItemData? = null
        // A circle is set only for a positive forum id with a non-empty name.
        if (detail.forumId > 0L && !detail.forumName.isNullOrEmpty()) {
            circleItem = CircleItemData(detail.forumId, detail.forumName!!)
        }
        var poiItem: PoiItem? = null
        detail.location?.let {
            // The location is carried in a PoiItem with only a name and an address, and its
            // distance field holds the location id.
            poiItem = PoiItem(null, null, it.name, it.address).also { poi ->
                poi.distance = detail.locationId
            }
        }
        val content = detail.content
        // Without content there is nothing to parse, so a draft with the title, circle and
        // location is posted at once, with no paragraph or media.
        if (content.isNullOrEmpty()) {
            result.postValue(
                PostDraft(
                    detail.title,
                    null,
                    emptyList(),
                    circleItem,
                    poiItem,
                    null,
                    null,
                    null,
                    null
                )
            )
            return result
        }
        // The same list goes to the request and later to the draft, so any media the transform
        // adds to it reaches the posted draft.
        val mutableMediaItems = ArrayList<MediaItem>()
        val mapMode = ThemedBlockMapper(MentionStyle())
        val configuration = TransformRequest.MediaRequest(
            content,
            detail.topicIds,
            mapMode,
            mutableMediaItems
        )

        // Parsing runs off the main thread, so results come back through postValue. The returned
        // LiveData starts empty and is filled when postDetail finishes.
        ThreadUtil.runInBackgroundDelayed(
            Runnable {
                postDetail(this, result, detail, circleItem, poiItem, mutableMediaItems, configuration)
            },
        )
        return result
    }

    fun openMediaSelect(uiComponent: PageHost) {
        if (isMediaFull()) {
            return
        }
        // Free slots count every row except the placeholder: three images plus the placeholder
        // give 9 - 4 + 1 = 6.
        val availableSlots = 9 - items.size + 1
        // Videos can be chosen only while nothing has been picked yet, because a video must be the
        // only row. Once images exist, the picker is limited to images.
        if (isPlaceholderOnly()) {
            uiComponent.navigationHost().navigateForResult("/edit/media_select", 2000) {
                this.withString("edit_type", "dynamic")
                this.withInt("max_photos", availableSlots)
                this.withString("choose_mode", "all")
            }
        } else {
            uiComponent.navigationHost().navigateForResult("/edit/media_select", 2000) {
                this.withString("edit_type", "dynamic")
                this.withInt("max_photos", availableSlots)
                this.withString("choose_mode", "image")
            }
        }
    }

    fun publish(
        title: String?,
        content: CharSequence?,
        circle: CircleItemData?,
        location: PoiItem?,
        reeditData: PostDetailData?,
        insertTopics: List<TopicsItemData>?,
        useForDraft: Boolean,
        publishNow: Boolean,
        scheduleTime: Long,
    ): LiveData<Resource<PostResponse>> {
        // Only rows carrying a MediaItem are sent, which skips the placeholder because it has no
        // data.
        val medias = items.filter { it.data is MediaItem }.map { it.data as MediaItem }

        return DynamicPostSession(
            title, content, ArrayList(medias),
            circle, location, reeditData,
            insertTopics, useForDraft, publishNow, scheduleTime
        ).publish()
    }

    companion object {
        private fun postDetail(
            viewModel: DynamicEditViewModel,
            data: MutableLiveData<PostDraft>,
            detail: PostDetailData,
            circleItem: CircleItemData?,
            poiItem: PoiItem?,
            medias: ArrayList<MediaItem>,
            mediaRequest: TransformRequest.MediaRequest
        ) {
            // Any failure in the transform, including a result that fails the cast, leaves the
            // paragraph null. The draft is still posted, with an empty topic list.
            val pr: ParagraphItem? = try {
                RequestRunner.transform(mediaRequest) as ParagraphItem?
            } catch (_: Throwable) {
                null
            }
            val topicList = ArrayList<TopicsItemData>()

            pr?.let{
                it.topics?.let { tcArray ->
                    for (tc in tcArray) {
                        topicList.add(tc.topicData)
                    }
                }
            }

            data.postValue(
                PostDraft(
                    detail.title,
                    pr,
                    topicList,
                    circleItem,
                    poiItem,
                    null,
                    null,
                    null,
                    medias
                )
            )
        }
    }

}
