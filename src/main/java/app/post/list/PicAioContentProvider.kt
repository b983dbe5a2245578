/*
 * Binds a post's pictures into a grid view and forwards a tap as an ImagePreviewRequest on the
 * default EventBus.
 */
package app.post.list

import app.event2.ImagePreviewRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.meizu.galtanor.widgets.grid.PostGridImageView
import com.meizu.myplus.ui.list.adapter.BasePostContentProvider
import com.meizu.galtanor.ui.common.post.PostListInteractionHandler
import org.greenrobot.eventbus.EventBus
import post.detail.PostDetailState
import post.detail.PostPageParams
import store.item.model.ViewDataWrapper

/**
 * A post shown with its pictures in a grid; a tapped picture opens the preview on that picture.
 */
class PicAioContentProvider(
    config: PostPageParams,
    private val host: PostListInteractionHandler.PostListHost
) : BasePostContentProvider(config) {

    override val itemViewType: Int
        get() = 351

    override val layoutId: Int
        get() = R.layout.galtanor_item_post_list_pic_aio_content

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // A partial bind does not reload the grid.
        if (payloads.isNotEmpty()) return
        val content = item.data as PostDetailState
        val grid = helper.getView<PostGridImageView>(R.id.iv_photo)
        // A post without pictures gives an empty grid. A picture without a path is passed as an
        // empty string, which keeps the indexes aligned with the post's list.
        grid.setDisplayImages(content.post.pics?.map { it.path.orEmpty() } ?: emptyList())
        // The event carries the tapped index, the grid's source list, and the tapped picture's
        // drawable and on-screen rect, for whichever subscriber handles the preview.
        grid.setImageClickCallback { index, gridImage, request, rect ->
            EventBus.getDefault().post(
                ImagePreviewRequest(index, request.sources, gridImage.drawable, rect, false, 0, 0)
            )
        }
    }
}
