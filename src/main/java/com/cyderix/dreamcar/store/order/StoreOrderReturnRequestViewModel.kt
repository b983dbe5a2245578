/*
 * Keeps the ordered list of picked images for a return request, capped at nine, and reports each
 * list change to the UI as an AdapterChange through getUiEventLiveData. initItems builds the list
 * first; addMedias and deleteMedia then edit it in place, and isFull decides whether the trailing
 * add slot exists. selectMedias opens the media picker with the number of free places, and
 * handleActivityResult sends the picker result to addMedias and a preview result asking for
 * deletion to deleteMedia. The list returned by initItems is the same instance these methods
 * change, so a UI holding it already sees each edit when the matching event is posted.
 */
package com.cyderix.dreamcar.store.order

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.common.BaseViewModel
import app.adapter.event.AdapterChange
import app.ui.host.PageHost
import app.ui.host.host
import app.util2.logDebug
import app.util2.logError
import store.item.model.ViewDataWrapper
import app.util.navigateTo

class StoreOrderReturnRequestViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        /**
         * Request code for the media picker; handleActivityResult adds the returned medias only
         * under this code.
         */
        private const val REQ_IMPORT_IMAGE = 2000
        /**
         * Request code for the image preview, whose result may ask to delete the entry at an
         * index.
         */
        private const val REQ_PREVIEW_IMAGE = 2002
    }

    /**
     * A multi-step edit posts several events in a row, each position valid for the list as it
     * stands after that step.
     */
    private val uiEvents = MutableLiveData<AdapterChange>()

    // Up to 9 media entries (view type 1322); while not full, a trailing "add" slot (view type 1323) with no data.
    private val items = mutableListOf<ViewDataWrapper>()

    /**
     * When stateSaved is set and a list already exists, albumItems is ignored. Otherwise, for
     * example, 4 items give 4 media entries plus the add slot (5 entries), and 12 items keep only
     * the first 9 with no add slot.
     */
    fun initItems(albumItems: List<MediaItem>?, stateSaved: Boolean = false): List<ViewDataWrapper> {
        if (stateSaved && items.isNotEmpty()) {
            return items
        }
        items.clear()
        if (albumItems.isNullOrEmpty()) {
            items.add(ViewDataWrapper(null, 1323))
            return items
        }
        when {
            albumItems.size == 9 -> items.addAll(ViewDataWrapper.wrapList(albumItems, 1322))
            albumItems.size > 9 -> items.addAll(ViewDataWrapper.wrapList(albumItems.subList(0, 9), 1322))
            else -> {
                items.addAll(ViewDataWrapper.wrapList(albumItems, 1322))
                items.add(ViewDataWrapper(null, 1323))
            }
        }
        return items
    }

    fun selectedMediaItems(): List<MediaItem> {
        // Skips the add slot, whose data is null, so the result holds at most 9 items in list
        // order.
        return items.filter { it.data is MediaItem }.map { it.data as MediaItem }
    }

    fun isFull(): Boolean {
        // Nine entries ending in the add slot hold only eight images and do not count as full.
        return items.size == 9 && items.last().viewType == 1322
    }

    fun addMedias(addItems: List<MediaItem>) {
        if (addItems.isNotEmpty() && !isFull()) {
            // Below full, the last entry is the add slot, so new items go at its index and remain
            // counts free places: with 6 images (size 7), insertIndex is 6 and remain is 3.
            val insertIndex = maxOf(0, items.size - 1)
            val remain = 9 - (items.size - 1)
            // With 5 new items and remain 3, index 6 is replaced, the next two are inserted at 7
            // as InsertRange(7, 2), and the rest are dropped, leaving 9 images and no add slot.
            if (addItems.size >= remain) {
                // The first new item takes the place of the "add" slot.
                items[insertIndex] = ViewDataWrapper.wrap(addItems.first(), 1322)
                uiEvents.value = AdapterChange.ItemChanged(insertIndex)
                if (remain > 1) {
                    val nextIndex = insertIndex + 1
                    items.addAll(nextIndex, ViewDataWrapper.wrapList(addItems.subList(1, remain), 1322))
                    uiEvents.value = AdapterChange.InsertRange(nextIndex, remain - 1)
                }
            } else {
                // With fewer items than remain, all go ahead of the add slot: 2 items into size 7
                // give InsertRange(6, 2), and the slot moves to index 8.
                items.addAll(insertIndex, ViewDataWrapper.wrapList(addItems, 1322))
                uiEvents.value = AdapterChange.InsertRange(insertIndex, addItems.size)
            }
        }
    }

    fun deleteMedia(deleteIndex: Int) {
        val size = items.size
        // A list of one entry holds only the add slot, so there is nothing to remove.
        if (size > 1 && deleteIndex < size) {
            if (items[deleteIndex].viewType == 1323) {
                logError("StoreOrderReturnRequestViewModel", "Invalid deleteType")
                return
            }
            // A full list has no add slot, so removing an image must restore one.
            if (isFull()) {
                if (deleteIndex == size - 1) {
                    // Deleting the last of nine images turns that entry into the add slot in
                    // place, a single change at index 8.
                    items[deleteIndex] = ViewDataWrapper(null, 1323)
                    uiEvents.value = AdapterChange.ItemChanged(deleteIndex)
                    logDebug("StoreOrderReturnRequestViewModel", "delete condition-1")
                } else {
                    // Any other index shifts the rest up and appends the slot at index 8; the
                    // removal event goes out before the insertion so each position matches the
                    // list at that moment.
                    items.removeAt(deleteIndex)
                    items.add(ViewDataWrapper(null, 1323))
                    uiEvents.value = AdapterChange.ItemRemoved(deleteIndex)
                    uiEvents.value = AdapterChange.InsertRange(items.size - 1, 1)
                    logDebug("StoreOrderReturnRequestViewModel", "delete condition-2")
                }
            } else {
                // The add slot already trails, so a plain removal keeps it last.
                items.removeAt(deleteIndex)
                uiEvents.value = AdapterChange.ItemRemoved(deleteIndex)
                logDebug("StoreOrderReturnRequestViewModel", "delete condition-3")
            }
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQ_PREVIEW_IMAGE) {
            // Acts only when delete is true and the index is 0 or more; a missing intent yields -1
            // and null, which return early.
            val index = intent?.getIntExtra("index", -1) ?: -1
            val delete = intent?.getBooleanExtra("delete", false)
            if (delete != true || index < 0) {
                return
            }
            deleteMedia(index)
        } else {
            // Any other request code reads the medias list, but only REQ_IMPORT_IMAGE leads to
            // addMedias.
            val medias = intent?.getParcelableArrayListExtra<MediaItem>("medias")
            if (medias.isNullOrEmpty()) {
                return
            }
            if (requestCode == REQ_IMPORT_IMAGE) {
                addMedias(medias)
            }
        }
    }

    fun selectMedias(uiComponent: PageHost) {
        if (isFull()) {
            return
        }
        // This is 10 minus the size because the add slot takes one entry: 6 images plus the slot
        // (size 7) allow 3 more.
        val maxPhotos = 9 - items.size + 1
        // Uses REQ_IMPORT_IMAGE, the code handleActivityResult matches to add the returned medias.
        navigateTo(uiComponent.host(), "/edit/media_select", REQ_IMPORT_IMAGE) {
            withInt("max_photos", maxPhotos)
            withString("choose_mode", "image")
        }
    }

    fun getUiEventLiveData(): LiveData<AdapterChange> {
        return uiEvents
    }
}
