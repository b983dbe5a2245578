/*
 * Binds album grid cells: either a take-photo entry, or a Glide thumbnail with an optional video
 * duration and a selection number. The selection order comes from
 * MediaChooseViewModel.indexOfSelected and is shown one-based. loadedItems records which items
 * have already been loaded once, so the cross-fade plays only on an item's first bind and not on
 * later rebinds.
 */
package com.meizu.galtanor.ui.album

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.func.album.entity.AlbumItem
import com.cyderix.dreamcar.R
import app.util2.setGone as gone
import app.util2.setVisible as visible
import app.gallery.MediaType2

class MediaChooseAdapter(private val viewModel: MediaChooseViewModel) :
    BaseQuickAdapter<AlbumItem, BaseViewHolder>(R.layout.galtanor_item_media_choose, null) {
    /**
     * Holds items whose thumbnail has been requested at least once. Membership depends on
     * AlbumItem equality.
     */
    private val loadedItems = mutableListOf<AlbumItem>()

    /**
     * 毫秒数转时分秒
     * */
    private fun formatDuration(milliseconds: Long): String {
        // Integer division truncates. For example, 3,725,000 ms gives 3725 s, which is hours 1,
        // minutes 2, seconds 5, shown as "01:02:05". 65,000 ms is shown as "01:05". Hours are not
        // wrapped.
        val totalSeconds = milliseconds / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    override fun convert(holder: BaseViewHolder, item: AlbumItem) {
        val thumbnailView = holder.getView<ImageView>(R.id.iv_thumbnail)
        val selectIndexView = holder.getView<TextView>(R.id.tv_select_index)
        // An id of -1 marks the take-photo entry, which shows no mask and no number badge.
        if (item.id == -1L) {//拍照选项
            thumbnailView.setImageResource(R.drawable.icon_media_take_photo)
            holder.setGone(R.id.select_mask, true)
            selectIndexView.gone()
        } else {
            selectIndexView.visible()

            // RGB_565 uses half the memory per pixel of ARGB_8888 but drops alpha.
            var requestBuilder = Glide.with(thumbnailView)
                .asBitmap()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(item.filePath)
            // Only the first bind of an item gets the cross-fade. A rebind after a selection
            // change loads the thumbnail without a transition.
            if (loadedItems.contains(item)) {
                //dont use any transition
            } else {
                loadedItems.add(item)
                requestBuilder = requestBuilder.transition(BitmapTransitionOptions.withCrossFade())
            }
            requestBuilder.into(thumbnailView)
            // The duration label appears only for videos with a positive duration. A zero duration
            // hides it.
            if (item.mediaType == MediaType2.VIDEO && item.durationMillis > 0L) {
                holder.setGone(R.id.tv_video_time, false)
                holder.setText(R.id.tv_video_time, formatDuration(item.durationMillis))
            } else {
                holder.setGone(R.id.tv_video_time, true)
            }

            // 设置选中状态
            val selectedIndex = viewModel.indexOfSelected(item) // position in the selection, negative if not selected

            // A negative index means the item is not selected, so the mask is hidden and the badge
            // is cleared. Index 0 shows "1".
            if (selectedIndex < 0) {
                selectIndexView.isSelected = false
                holder.setGone(R.id.select_mask, true)
                selectIndexView.setText("")
            } else {
                // 设置选中序号
                holder.setGone(R.id.select_mask, false)
                selectIndexView.isSelected = true
                holder.setText(R.id.tv_select_index, (selectedIndex + 1).toString())
            }
        }
    }

}
