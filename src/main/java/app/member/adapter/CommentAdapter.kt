/*
 * Binds one comment-history row of a member's timeline. It fills the author header, an optional
 * single image, the time, comment and description texts, and a grid of comment pictures from the
 * wrapped item. A tap on a grid picture loads a preview drawable, then posts an
 * ImagePreviewRequest on the default EventBus so a subscriber can open the viewer. The lifecycle
 * owner is held through a WeakReference and is given to the comment text view only while it can
 * still be reached.
 */
package app.member.adapter

import android.graphics.Rect
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.banner.ImageLoader
import app.banner.UserInfoBinder
import imagepreview.ImagePreviewLauncher
import app.gridimage.BaseGridImageView
import app.event2.ImagePreviewRequest
import app.util2.ViewUtil
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ui.member.item.TimelineItem as MemberDynamicWrapper
import com.meizu.galtanor.widgets.grid.CommentGridImageView
import com.meizu.myplus.widgets.span.SpanSupportTextView
import com.meizu.myplusbase.net.bean.MemberCommentHistory
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class CommentAdapter(private val lifecycleOwnerRef: WeakReference<LifecycleOwner>) : BaseItemProvider<ViewDataWrapper>() {

    override val itemViewType: Int
        get() = 415

    override val layoutId: Int
        get() = R.layout.galtanor_item_member_tab_comment

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Both casts throw ClassCastException unless the row wraps a timeline item whose item is a
        // MemberCommentHistory, so only rows of this provider's view type may reach it.
        val data = item.data as MemberDynamicWrapper
        val contentItem = data.item as MemberCommentHistory
        val tvComment=helper.getView<SpanSupportTextView>(R.id.tv_comment)
        val tvPostState=helper.getView<TextView>(R.id.tv_post_state)
        // A null or empty invisibleDesc hides the state label. The label is hidden explicitly
        // because a recycled row may still show the text of an earlier item.
        if(contentItem.invisibleDesc.isNullOrEmpty()){
            setGone(tvPostState)
        }else{
            setVisible(tvPostState)
            tvPostState.text=contentItem.invisibleDesc
        }

        UserInfoBinder.bind(
            data.member,
            helper.getView(R.id.iv_avatar),
            helper.getView(R.id.tv_nickname),
            helper.getView(R.id.iv_verified),
            helper.getView(R.id.iv_organize),
            helper.getView(R.id.tv_identity),
            helper.getView(R.id.iv_wearing_medal),
            helper.getView(R.id.iv_user_level),
            contentItem.productName
        )

        val imgUrl=data.imageUrl
        // Null or an empty String hides the image. Any other non-null value, String or not, is
        // shown and handed to the loader.
        if(imgUrl == null || imgUrl is String && imgUrl.isEmpty()){
            helper.setGone(R.id.iv_image,true)
        }else{
            helper.setVisible(R.id.iv_image,true)
            ImageLoader.loadWithCallback(helper.getView(R.id.iv_image),data.imageUrl)
        }
        helper.setText(R.id.tv_post_time,data.eventTime)
        helper.setText(R.id.tv_comment,data.title)
        helper.setText(R.id.tv_description,contentItem.contentDescription)

        // If the owner has already been collected, the binding is skipped for this row.
        val lifecycleOwner = lifecycleOwnerRef.get()
        if (lifecycleOwner != null) {
            tvComment.bindLifecycleOwner(lifecycleOwner)
        }

        val iv_pics = helper.getView<CommentGridImageView>(R.id.iv_pics)
        if(data.commentImgs.isNullOrEmpty()){
            setGone(iv_pics)
        }else{
            setVisible(iv_pics)
            // Copies the URLs into a new ArrayList before giving them to the grid.
            val urlList = ArrayList<String>()
            for (urlItem in data.commentImgs.orEmpty()) {
                urlList.add(urlItem)
            }
            iv_pics.setDisplayImages(urlList)
        }
        // The click callback is set on every bind, even when the grid is hidden, so it always
        // captures this row's grid view.
        iv_pics.setImageClickCallback(object :
            BaseGridImageView.ImageClickCallback {
            override fun onImageClick(
                index: Int,
                gridImage: BaseGridImageView.GridItem,
                request: BaseGridImageView.GridRequest,
                screenBounds: Rect
            ) {
                // Quick repeated taps are dropped, so only one preview load starts.
                if (ViewUtil.isFastClick()) {
                    return
                }

                ImagePreviewLauncher.loadPreview(
                    imgPath = request.sources[index] as String,
                    imgParent = iv_pics,
                    decodeSize = screenBounds.width()
                ) { drawable, size ->
                    if (!iv_pics.isAttachedToWindow) {
                        return@loadPreview
                    }
                    // When the load gives no drawable, the drawable already shown in the tapped
                    // cell is used instead.
                    val bitmap =
                        drawable ?: gridImage.drawable
                    EventBus.getDefault().post(
                        ImagePreviewRequest(
                            index = index,
                            imageList = request.sources,
                            drawable = bitmap,
                            srcRect = screenBounds,
                            centerCrop = true,
                            sourceWidth = size?.width?:0,
                            sourceHeight = size?.height?:0
                        )
                    )
                }
            }
        })
    }
}
