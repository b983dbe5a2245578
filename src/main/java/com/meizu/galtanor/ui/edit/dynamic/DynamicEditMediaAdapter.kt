/*
 * Shows the media picked for a post being edited as square tiles: image tiles, one video tile with
 * its duration, and an add tile. DynamicEditViewModel builds the list of ViewDataWrapper rows.
 * getItemType passes each row's viewType to the library, which then picks the provider registered
 * for that number. Every provider sizes its tile from the shared itemSize when it creates a
 * holder, so updateItemSize only changes tiles created after the call.
 */
package com.meizu.galtanor.ui.edit.dynamic

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.loadImage
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper
import app.util2.TimeUtil

/**
 * Each provider registered here claims one view type, and getItemType routes each row by its wrapper's
 * viewType, so the numbers 150, 151 and 152 must stay in step with what DynamicEditViewModel
 * writes.
 */
class DynamicEditMediaAdapter : ViewDataWrapperMultiAdapter(), DraggableModule {

    /**
     * Side length in pixels for every tile, used for both width and height. It starts from the
     * dimension resource and is read only when a holder is created, so holders that already exist
     * keep the old size.
     */
    private var itemSize = R.dimen.galtanor_post_media_size.dimenPx()

    init {
        addItemProvider(ImageItemProvider())
        addItemProvider(VideoItemProvider())
        addItemProvider(ExtraItemProvider())
    }

    fun updateItemSize(size: Int) {
        itemSize = size
    }

    inner class ImageItemProvider : BaseItemProvider<ViewDataWrapper>() {
        override val itemViewType = 150

        override val layoutId = R.layout.galtanor_item_dynamic_edit_media

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return with(parent.context) {
                val view = LayoutInflater.from(this).inflate(
                    layoutId, parent, false
                )
                // Replaces the inflated layout params, so the tile is an itemSize square whatever
                // the layout file says.
                view.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)

                return@with BaseViewHolder(view)
            }
        }

        override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
            val imageItem = item.data as MediaItem
            // Uses the thumbnail when there is one, and falls back to the full media path when
            // thumbPath is an empty string.
            helper.getView<ImageView>(R.id.iv_media).loadImage(imageItem.thumbPath.ifEmpty { imageItem.path })
        }
    }

    inner class VideoItemProvider : BaseItemProvider<ViewDataWrapper>() {
        override val itemViewType = 152

        override val layoutId = R.layout.galtanor_item_dynamic_edit_video

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return with(parent.context) {
                val view = LayoutInflater.from(this).inflate(
                    layoutId, parent, false
                )
                view.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)

                return@with BaseViewHolder(view)
            }
        }

        override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
            val videoItem = item.data as MediaItem
            helper.getView<ImageView>(R.id.iv_media).loadImage(videoItem.thumbPath.ifEmpty { videoItem.path })
            val durationMs = videoItem.duration
            // A zero or negative duration hides the label instead of showing a zero time.
            // Otherwise the duration is formatted by TimeUtil and the label is shown again.
            // Setting visibility both ways matters because holders are reused between rows.
            if (durationMs <= 0) {
                helper.setGone(R.id.tv_duration, true)
            } else {
                val duration = "${TimeUtil.formatDuration(durationMs)}"
                helper.setGone(R.id.tv_duration, false)
                helper.setText(R.id.tv_duration, duration)
            }
        }
    }

    inner class ExtraItemProvider : BaseItemProvider<ViewDataWrapper>() {

        override val itemViewType = 151

        override val layoutId = R.layout.galtanor_item_dynamic_media_extra

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return with(parent.context) {
                val view = LayoutInflater.from(this).inflate(
                    layoutId, parent, false
                )
                view.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
                return@with BaseViewHolder(view)
            }
        }

        /**
         * The add tile carries no data to bind, so its inflated layout is shown as is.
         */
        override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        }
    }


    override fun getItemType(data: List<ViewDataWrapper>, position: Int): Int {
        return data[position].viewType
    }
}
