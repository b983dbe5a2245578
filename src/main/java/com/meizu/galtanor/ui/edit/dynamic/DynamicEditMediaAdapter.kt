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
import d3.d_2
import e3.a_2
import store.item.model.ViewDataWrapper
import app.util2.TimeUtil

/**
 * Each provider registered here claims one view type, and E0 routes each row by its wrapper's
 * viewType, so the numbers 150, 151 and 152 must stay in step with what DynamicEditViewModel
 * writes.
 */
class DynamicEditMediaAdapter : ViewDataWrapperMultiAdapter(), d_2 {

    /**
     * Read once at construction; updateItemSize changes only views inflated afterwards, because
     * the size is applied when a holder is created, not when it is bound.
     */
    private var itemSize = R.dimen.galtanor_post_media_size.dimenPx()

    init {
        A0(ImageItemProvider())
        A0(VideoItemProvider())
        A0(ExtraItemProvider())
    }

    fun updateItemSize(size: Int) {
        itemSize = size
    }

    inner class ImageItemProvider : a_2<ViewDataWrapper>() {
        override fun h() = 150

        override fun i() = R.layout.galtanor_item_dynamic_edit_media

        override fun n(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return with(parent.context) {
                val view = LayoutInflater.from(this).inflate(
                    i(), parent, false
                )
                // The inflated layout's own size is replaced so every cell is a square of itemSize
                // pixels.
                view.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)

                return@with BaseViewHolder(view)
            }
        }

        override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {
            val imageItem = item.data as MediaItem
            // An empty thumbPath falls back to the full path, so a row still shows an image when
            // no thumbnail exists.
            helper.getView<ImageView>(R.id.iv_media).loadImage(imageItem.thumbPath.ifEmpty { imageItem.path })
        }
    }

    inner class VideoItemProvider : a_2<ViewDataWrapper>() {
        override fun h() = 152

        override fun i() = R.layout.galtanor_item_dynamic_edit_video

        override fun n(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return with(parent.context) {
                val view = LayoutInflater.from(this).inflate(
                    i(), parent, false
                )
                view.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)

                return@with BaseViewHolder(view)
            }
        }

        override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {
            val videoItem = item.data as MediaItem
            helper.getView<ImageView>(R.id.iv_media).loadImage(videoItem.thumbPath.ifEmpty { videoItem.path })
            val durationMs = videoItem.duration
            // A zero or negative duration hides the label entirely rather than showing a zero
            // length.
            if (durationMs <= 0) {
                helper.setGone(R.id.tv_duration, true)
            } else {
                val duration = "${TimeUtil.formatDuration(durationMs)}"
                // Visibility is set on both branches because holders are recycled and one may
                // arrive with the label hidden.
                helper.setGone(R.id.tv_duration, false)
                helper.setText(R.id.tv_duration, duration)
            }
        }
    }

    inner class ExtraItemProvider : a_2<ViewDataWrapper>() {

        override fun h() = 151

        override fun i() = R.layout.galtanor_item_dynamic_media_extra

        override fun n(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return with(parent.context) {
                val view = LayoutInflater.from(this).inflate(
                    i(), parent, false
                )
                view.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
                return@with BaseViewHolder(view)
            }
        }

        /**
         * The placeholder cell carries no data, since its wrapper holds null, so there is nothing
         * to bind.
         */
        override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {
        }
    }


    override fun E0(data: List<ViewDataWrapper>, position: Int): Int {
        return data[position].viewType
    }
}
