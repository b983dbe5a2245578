/*
 * Binds timeline posts, view type 406, into the member dynamic-post layout. convert casts the
 * wrapped data to TimelineItem and fills in the text fields. It shows or hides the title, the
 * preview and the image grid, and loads the preview and avatar through ImageLoader. The lifecycle
 * owner is held weakly and bound to the title view only while it is still reachable. A grid tap
 * that is not filtered as a fast click loads a preview drawable and, if the grid is still
 * attached, posts an ImagePreviewRequest on the default EventBus.
 */
package app.member.adapter

import android.graphics.Rect
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.banner.ImageLoader
import app.gridimage.BaseGridImageView
import app.util2.ViewUtil
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.widgets.grid.CommentGridImageView
import com.meizu.myplus.widgets.span.SpanSupportTextView
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import imagepreview.ImagePreviewLauncher
import app.event2.ImagePreviewRequest
import org.greenrobot.eventbus.EventBus
import store.item.model.ViewDataWrapper
import ui.member.item.TimelineItem
import java.lang.ref.WeakReference

class MemberDynamicProvider(private val lifecycleOwner: WeakReference<LifecycleOwner>) :
    BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int get() {
        return R.layout.galtanor_item_member_dynamic_post
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Throws ClassCastException if an item routed to this view type carries any other data.
        val memberTopic = item.data as TimelineItem
        val ivPreview = helper.getView<ImageView>(R.id.iv_preview)
        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        val spanTextView = helper.getView<SpanSupportTextView>(R.id.tv_title)

        helper.setText(R.id.tv_dynamic_time, memberTopic.eventTime)

        // 标题
        if (memberTopic.title.isNullOrEmpty()) {
            spanTextView.setGone()
        } else {
            spanTextView.setVisible()
            spanTextView.text = memberTopic.title
            // If the owner has already been collected, the title is shown without a lifecycle
            // binding.
            lifecycleOwner.get()?.let {
                spanTextView.bindLifecycleOwner(it)
            }
        }
        // 内容和附属信息
        helper.setText(R.id.tv_description, memberTopic.content)
        helper.setText(R.id.tv_action, memberTopic.action)

        // 发布者昵称
        helper.setText(R.id.tv_nickname, memberTopic.member.nickname)
        //预览图
        if (memberTopic.imageUrl != null) {
            // imageUrl is checked with is String, so non-String values are possible. Only an empty
            // string hides the preview; any other non-null value is passed to the loader.
            if (memberTopic.imageUrl is String && memberTopic.imageUrl.isEmpty()) {
                //是空字符串
                ivPreview.setGone()
            } else {
                ivPreview.setVisible()
                ImageLoader.loadWithCallback(ivPreview, memberTopic.imageUrl)
            }
        } else {
            ivPreview.setGone()
        }
        ImageLoader.loadAvatar(ivAvatar, memberTopic.member.avatar)

        // 处理图片列表
        val picsView = helper.getView<CommentGridImageView>(R.id.iv_pics)
        // A null or empty list hides the grid. Otherwise the map hands the grid a new list with
        // the same elements.
        if (memberTopic.commentImgs.isNullOrEmpty()) {
            picsView.setGone()
        } else {
            picsView.setVisible()
            val gridImgs = memberTopic.commentImgs.map {
                it
            }
            picsView.setDisplayImages(gridImgs)
        }
        // The callback is replaced on every bind, so it captures this bind's picsView and index
        // data. It is set even while the grid is hidden.
        picsView.setImageClickCallback(object : BaseGridImageView.ImageClickCallback {
            override fun onImageClick(
                index: Int,
                gridImage: BaseGridImageView.GridItem,
                request: BaseGridImageView.GridRequest,
                screenBounds: Rect
            ) {
                // Rapid repeated taps are ignored, so only one preview load starts for a burst of
                // taps.
                if (ViewUtil.isFastClick()) {
                    return
                }
                // index comes from the tapped grid cell and selects the matching entry in
                // request.sources.
                ImagePreviewLauncher.loadPreview(
                    request.sources[index],
                    picsView,
                    screenBounds.width(),
                ) { drawable, size ->
                    if (!picsView.isAttachedToWindow) {
                        // The load can finish after the row has scrolled away or the screen has
                        // closed. In that case nothing is posted.
                        return@loadPreview
                    }
                    // 未取到图片时使用格子中的图片作为占位图
                    EventBus.getDefault().post(
                        ImagePreviewRequest(
                            index = index,
                            imageList = request.sources,
                            drawable = drawable ?: gridImage.drawable,
                            srcRect = screenBounds,
                            centerCrop = true,
                            sourceWidth = size?.width ?: 0,
                            sourceHeight = size?.height ?: 0
                        )
                    )
                }
            }
        })
    }

    /**
     * This number must match the viewType the adapter assigns to these items.
     */
    override val itemViewType: Int get() {
        return 406
    }
}
