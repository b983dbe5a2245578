/*
 * Keeps the list of picked images behind a media grid, capped at nine entries, and reports each
 * change to the adapter as an AdapterChange through itemsLiveData. Images arrive through
 * setMediaItems or through picker results routed by onMediaSelected, which either append them or
 * replace the slot named in pendingReplace. Every stored entry is wrapped with the image view
 * type, and the read methods filter on that type.
 */
package com.meizu.galtanor.ui.common.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.event.AdapterChange
import app.ui.host.PageHost
import app.ui.host.hostActivity
import app.util.navigateTo
import com.meizu.galtanor.entity.MediaItem
import store.item.model.ViewDataWrapper

class MediaItemViewModel(application: Application) : AndroidViewModel(application) {
    private val itemsLiveData = MutableLiveData<AdapterChange>()

    private val mediaItems = mutableListOf<ViewDataWrapper>()
    /**
     * Only the Int, the index to overwrite, is read. It must be set before a replace result
     * arrives, or that result is ignored.
     */
    var pendingReplace: Pair<MediaItem, Int>? = null

    /**
     * Clears the list without posting a change and returns the backing list itself, so later edits
     * show through the returned reference.
     */
    fun setMediaItems(restore: List<MediaItem>?): List<ViewDataWrapper> {
        mediaItems.clear()
        if (restore != null) {
            mediaItems.addAll(ViewDataWrapper.wrapList(restore, VIEW_TYPE_IMAGE))
        }
        return mediaItems
    }

    fun getSelectedMediaItems(): List<MediaItem> {
        return mediaItems.filter { it.viewType == VIEW_TYPE_IMAGE }.map { it.data as MediaItem }
    }

    fun hasImages(): Boolean {
        return mediaItems.any { it.viewType == VIEW_TYPE_IMAGE }
    }

    fun addMediaItems(addItems: List<MediaItem>) {
        val list = addItems
        if (list.isEmpty()) return
        val remaining = getRemainingSlots()
        if (remaining <= 0) return
        // Items beyond the free slots are dropped. With 7 stored and 4 picked, remaining is 2, so
        // only the first two are added and InsertRange(7, 2) is posted. The ArrayList copy
        // detaches the subList view from the caller's list.
        val items = if (list.size > remaining) list.subList(0, remaining) else list
        val insertStart = mediaItems.size
        mediaItems.addAll(ViewDataWrapper.wrapList(ArrayList(items), VIEW_TYPE_IMAGE))
        itemsLiveData.value = AdapterChange.InsertRange(insertStart, items.size)
    }

    fun removeMediaItem(deleteIndex: Int) {
        if (mediaItems.isEmpty() || deleteIndex >= mediaItems.size) return
        mediaItems.removeAt(deleteIndex)
        // last index of the list before the removal
        val lastIndex = mediaItems.size
        // Removing the final entry posts ItemChanged at that index instead of ItemRemoved. With 3
        // items and index 2, the size becomes 2 and matches.
        if (deleteIndex == lastIndex) {
            itemsLiveData.value = AdapterChange.ItemChanged(deleteIndex)
        } else {
            itemsLiveData.value = AdapterChange.ItemRemoved(deleteIndex)
        }
    }

    fun replaceMediaItem(dstItem: MediaItem) {
        val posPair = pendingReplace ?: return
        if (mediaItems.getOrNull(posPair.second) == null) return
        mediaItems[posPair.second] = ViewDataWrapper.wrap(dstItem, VIEW_TYPE_IMAGE)
        itemsLiveData.value = AdapterChange.ItemChanged(posPair.second)
    }

    fun onMediaSelected(requestCode: Int, resultCode: Int, data: Intent?) {
        requestCode.let { rc ->
            when (rc) {
                REQ_MEDIA_ADD -> {
                    data?.getParcelableArrayListExtra<MediaItem>("medias")?.let { addMediaItems(it)
                    }
                }

                REQ_MEDIA_REPLACE -> {
                    data?.getParcelableArrayListExtra<MediaItem>("medias")?.firstOrNull()
                        ?.let { replaceMediaItem(it)
                        }
                }
            }
        }
    }

    fun openMediaSelector(uiComponent: PageHost) {
        val remaining = getRemainingSlots()
        if (remaining <= 0) return
        uiComponent.hostActivity.navigateTo(MEDIA_SELECT, REQ_MEDIA_ADD) {
            withString(
                "choose_mode",
                "image"
            )
            withInt("max_photos", remaining)
        }
    }

    fun getRemainingSlots() = 9 - mediaItems.size

    fun getItemsLiveData(): LiveData<AdapterChange> {
        return itemsLiveData
    }

    companion object {
        private const val MEDIA_SELECT = "/edit/media_select"
        private const val REQ_MEDIA_ADD = 2000
        private const val REQ_MEDIA_REPLACE = 2001
        private const val VIEW_TYPE_IMAGE = 150
    }
}
