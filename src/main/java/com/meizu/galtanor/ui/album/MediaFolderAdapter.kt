/*
 * Binds one row in the folder list: the cover comes from the first item's filePath, the label is a
 * fixed string for the all bucket or else the bucket's name, and the count is the number of items
 * whose id is not -1. Because items[0] is read, every bucket given to this adapter needs at least
 * one item.
 */
package com.meizu.galtanor.ui.album

import android.widget.ImageView
import app.banner.ImageLoader
import app.gallery.AlbumBucket
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.func.album.entity.AlbumItem
import com.cyderix.dreamcar.R

class MediaFolderAdapter
    : BaseQuickAdapter<AlbumBucket, BaseViewHolder>(R.layout.galtanor_item_media_folder) {

    override fun convert(holder: BaseViewHolder, item: AlbumBucket) {
        val imageFolder = holder.getView<ImageView>(R.id.iv_folder)
        ImageLoader.loadSimple(imageFolder, item.items[0].filePath)

        if (item.isAllBucket) {
            holder.setText(R.id.tv_folder_name, R.string.media_all_photos)
        } else {
            holder.setText(R.id.tv_folder_name, item.bucketName)
        }

        // Items with id -1 are left out of the count, yet a first item with id -1 still supplies
        // the cover.
        val realItems = ArrayList<AlbumItem>()
        for (albumItem in item.items) {
            if (albumItem.id != -1L) {
                realItems.add(albumItem)
            }
        }
        holder.setText(R.id.tv_photo_size, "${realItems.size}")
    }
}
