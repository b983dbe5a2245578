/*
 * Binds one image for a post through the shared image loader, choosing between the post's cover
 * and its pictures.
 */
package app.post.list

import android.widget.ImageView
import app.banner.ImageLoader
import app.image.ImageResizeFormat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.meizu.myplus.ui.list.adapter.BasePostContentProvider
import post.detail.PostDetailState
import post.detail.PostPageParams
import store.item.model.ViewDataWrapper

/**
 * A post shown with one picture: its cover when the body has one, otherwise its first picture.
 */
class SinglePicProvider(config: PostPageParams) : BasePostContentProvider(config) {

    override val itemViewType: Int
        get() = 350

    override val layoutId: Int
        get() = R.layout.galtanor_item_post_list_pic_single_content

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // A partial bind keeps the image already loaded.
        if (payloads.isNotEmpty()) return
        val content = item.data as PostDetailState
        val photo = helper.getView<ImageView>(R.id.iv_photo)
        // The cover wins even when pictures exist; with neither, a null path is handed to the
        // loader.
        val path = content.postCoverItem?.path ?: content.post.pics?.firstOrNull()?.path
        // The photo is requested in the normal WebP resize format.
        ImageLoader.loadWithCallback(photo, path, ImageResizeFormat.RESIZE_FORMAT_WEBP_NORMAL.value)
    }
}
