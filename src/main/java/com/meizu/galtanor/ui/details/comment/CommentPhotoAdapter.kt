/*
 * Shows the photos attached to a comment, plus an add-photo tile, as fixed-size square cells. The
 * cell type is chosen from each wrapper's viewType: 150 for a photo and 151 for the add tile. Both
 * providers replace their item view's layout params with photoSize by photoSize when a holder is
 * created, so a later change to photoSize affects only holders created after it. Photo cells load
 * the MediaItem thumbnail, and the add tile binds nothing.
 */
package com.meizu.galtanor.ui.details.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.loadImage
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class CommentPhotoAdapter : BaseProviderMultiAdapter<ViewDataWrapper>(),
    LoadMoreModule {
    /**
     * A size in pixels read from a dimension resource; it is the default for both the width and
     * the height of every cell.
     */
    var photoSize = R.dimen.convert_174px.dimenPx

    init {
        addItemProvider(PhotoItemProvider())
        addItemProvider(AddPhotoProvider())
    }

    override fun getItemType(data: List<ViewDataWrapper>, position: Int): Int {
        // Each wrapper must carry 150 or 151 to match one of the two providers registered in init.
        return data[position].viewType
    }

    inner class PhotoItemProvider : BaseItemProvider<ViewDataWrapper>() {
        override val itemViewType: Int get() = 150
        override val layoutId: Int get() = R.layout.galtanor_item_comment_photo

        override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
            // For viewType 150, data must be a MediaItem, or this cast throws a
            // ClassCastException.
            val mediaItem = item.data as MediaItem
            val imageView = helper.getView<ImageView>(R.id.iv_media)
            imageView.loadImage(mediaItem.thumbPath)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
                .apply {
                    // Plain ViewGroup.LayoutParams override the sizes from the layout file, so
                    // every photo cell is a photoSize square.
                    itemView.layoutParams = ViewGroup.LayoutParams(photoSize, photoSize)
                }
        }

    }

    inner class AddPhotoProvider : BaseItemProvider<ViewDataWrapper>() {
        override val itemViewType: Int get() = 151
        override val layoutId: Int get() = R.layout.galtanor_item_comment_photo_add

        /**
         * The add tile shows static content only, so there is nothing to bind per item.
         */
        override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
                .apply {
                    // Sized the same way as the photo cells, so the add tile lines up with them in
                    // the grid.
                    itemView.layoutParams = ViewGroup.LayoutParams(photoSize, photoSize)
                }
        }

    }
}
