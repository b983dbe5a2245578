/*
 * Binds one comment entry in a recycler list, covering the author, text with clickable topic and
 * mention spans, the reply target, moderation status, like state and an image grid. A call with no
 * String payload does the full bind and wires all click listeners, while the "comment_like_change"
 * payload refreshes only the like count and selected state. Like taps go to the shared view model
 * as refresh events carrying the item's current adapter index. Image, topic and mention taps are
 * posted on the default EventBus, and subclasses decide through shouldShowActions whether the
 * item's start and end offsets are applied.
 */
package com.meizu.myplus.ui.common.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner

import app.comment.CommentEvent

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.meizu.galtanor.ui.details.comment.CommentCommonViewModel
import com.meizu.galtanor.widgets.grid.CommentGridImageView
import com.meizu.myplus.widgets.span.SpanSupportTextView
import com.meizu.myplusbase.utils.dp
import com.meizu.myplusbase.utils.setEndPadding as setEndOffset
import com.meizu.myplusbase.utils.setStartPadding as setStartOffset
import com.cyderix.dreamcar.R

import app.media.CommentItem

import app.event2.ImagePreviewRequest
import app.event2.MemberDetailEvent
import app.event2.TopicDetailEvent

import app.util2.ViewUtil
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible

import app.banner.PostUtil
import app.banner.UserInfoBinder

import imagepreview.ImagePreviewLauncher

import java.lang.ref.WeakReference

import app.mention.MentionSpan
import app.mention.TopicLinkSpan

import store.item.model.ViewDataWrapper

import org.greenrobot.eventbus.EventBus

/**
 * The entrance is stamped into every like event, and the view model supplies ownership and
 * receives events. The lifecycle owner is held weakly, so this provider does not keep it alive.
 */
abstract class BaseCommentProvider(
    private val entrance: String,
    private val viewModel: CommentCommonViewModel,
    private val lifecycle: WeakReference<LifecycleOwner>
) : BaseItemProvider<ViewDataWrapper>() {

    /**
     * Subclasses that override this must call super. Only the first payload is read, and only if
     * it is a String; an empty list or a non-String first payload falls through to the full bind.
     */
    @CallSuper
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        val data = (item.data as CommentItem).commentData
        val payload = payloads.firstOrNull() as? String
        // This cast holds because onCreateViewHolder always builds a CommentViewHolder.
        val holder = helper as CommentViewHolder
        if (payload == null) {
            if (shouldShowActions()) {
                // Offsets from the item are applied only when the subclass shows actions;
                // otherwise the padding is left untouched.
                setStartOffset(helper.itemView, (item.data as CommentItem).startOffset)
                setEndOffset(helper.itemView, (item.data as CommentItem).endOffset)
            }
            // A missing member is replaced with an empty item, so the avatar and name are still
            // rebound on a recycled holder.
            val member = data.member ?: UserInfoBinder.emptyItem()
            UserInfoBinder.bind(member, holder.avatar, holder.userNameView, null, null, null, null, null, null)
            // A null city leaves the date followed by two trailing spaces.
            val location =
                (item.data as CommentItem).dynamicDate + "  " + (data.city ?: "")
            if ((item.data as CommentItem).renderText.isNullOrEmpty()) {
                holder.contents.setGone()
            } else {
                holder.contents.setVisible()
                holder.contents.setText((item.data as CommentItem).renderText)
                // The text view is tied to the lifecycle only while the owner has not been
                // collected.
                lifecycle.get()?.let { it -> holder.contents.bindLifecycleOwner(it) }
            }
            if ((item.data as CommentItem).displayText == null) {
                holder.replyView.setGone()
                holder.replyIcon.setGone()
            } else {
                holder.replyView.setVisible()
                holder.replyIcon.setVisible()
                holder.replyView.text = (item.data as CommentItem).displayText
                // Name width depends on the reply icon, so it is recalculated only when the reply
                // row is visible.
                postAdjustNameWidth(holder)
            }
            // For a comment with down == 1, the owner sees the block notice and everyone else sees
            // an empty status. Any other value shows invisibleDesc, which may be null.
            if (data.down == 1) {
                if (viewModel.isOwner) {
                    helper.setText(
                        R.id.tv_comment_status,
                        R.string.comment_is_block
                    )
                } else {
                    helper.setText(R.id.tv_comment_status, null)
                }
            } else {
                helper.setText(R.id.tv_comment_status, data.invisibleDesc)
            }
            // The full bind hides a zero count with INVISIBLE, which keeps its space, while the
            // like-change payload uses GONE.
            if (data.likeCount <= 0) {
                holder.likeCountView.setInvisible()
            } else {
                holder.likeCountView.setVisible()
            }
            holder.likeCountView.text = PostUtil.formatCount(data.likeCount)
            helper.setText(R.id.tv_send_location, location)
            if (data.pics.isNullOrEmpty()) {
                helper.setGone(R.id.iv_pics, true)
            } else {
                helper.setGone(R.id.iv_pics, false)
                val pics = ArrayList<String>()
                // Null paths become empty strings, so grid indices still match the pics list.
                for (info in data.pics!!) {
                    pics.add(info.path ?: "")
                }
                holder.pictures.setDisplayImages(pics)
            }
            // When an image is tapped, the fast-click guard runs first. The source is then loaded
            // at the tapped rect's width, and a preview request is posted, falling back to the
            // grid image's drawable and to 0×0 when no size is returned.
            holder.pictures.setImageClickCallback { index, gridImage, gridImageRequest, rect ->
                if (ViewUtil.isFastClick()) {
                    return@setImageClickCallback
                }
                ImagePreviewLauncher.loadImage(
                    gridImageRequest.sources[index] as String,
                    rect.width(),
                    holder.pictures,
                    ""
                ) { drawable, size ->
                    if (!holder.pictures.isAttachedToWindow) {
                        // If the grid was detached before loading finished, no preview is posted.
                        return@loadImage
                    }
                    EventBus.getDefault().post(
                        ImagePreviewRequest(
                            index,
                            gridImageRequest.sources,
                            drawable ?: gridImage.drawable,
                            rect,
                            true,
                            size?.width ?: 0,
                            size?.height ?: 0
                        )
                    )
                }
            }
            // Only topic and mention spans produce events; any other span type is ignored.
            holder.contents.setSpanClickListener { span ->
                when (span) {
                    is TopicLinkSpan -> {
                        EventBus.getDefault().post(TopicDetailEvent(span.topicData))
                    }
                    is MentionSpan -> {
                        EventBus.getDefault().post(MemberDetailEvent(span.userItem))
                    }
                }
            }
            holder.likeButton.setOnClickListener {
                // The index is looked up at click time rather than at bind time, because items can
                // shift. A removed item or a missing adapter yields -1, and then nothing is
                // posted.
                val index = getAdapter()?.data?.indexOf(item) ?: -1
                if (index < 0) return@setOnClickListener
                val event = CommentEvent.CommentRefreshEvent(entrance, data, index)
                viewModel.postEvent(event)
            }
            // A null liked value counts as not liked.
            holder.likeIcon.isSelected = data.liked == true
            holder.likeCountView.isSelected = data.liked == true
        } else if (payload == "comment_like_change") {
            // Unlike the full bind, this path shows the raw number without PostUtil formatting.
            holder.likeCountView.text = "${data.likeCount}"
            if (data.likeCount > 0) {
                holder.likeCountView.setVisible()
            } else {
                holder.likeCountView.setGone()
            }
            holder.likeCountView.isSelected = data.liked == true
            holder.likeIcon.isSelected = data.liked == true
        }
    }

    /**
     * The concrete holder type created here is what convert relies on when it casts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return CommentViewHolder(parent.getItemView(layoutId))
    }

    /**
     * Running inside post defers the measurement until nameLayout and replyIcon have real widths.
     */
    fun postAdjustNameWidth(holder: CommentViewHolder) {
        // Let the user name wrap its content while it fits in half of the row beside the reply icon
        holder.nameLayout.post {
            val nameTextWidth = holder.userNameView.paint.measureText(holder.userNameView.text.toString())
            // For example, with a 300px row, a 20px icon and 10.dp equal to 30px, the threshold is
            // 125px. A 100px name then wraps its content, while a 150px name fills the row with
            // weight 1.
            if (nameTextWidth < (holder.nameLayout.width - holder.replyIcon.width - 10.dp) / 2) {
                holder.userNameView.layoutParams = (holder.userNameView.layoutParams as LinearLayout.LayoutParams).apply {
                    width = LinearLayout.LayoutParams.WRAP_CONTENT
                    weight = 0f
                }
            } else {
                holder.userNameView.layoutParams = (holder.userNameView.layoutParams as LinearLayout.LayoutParams).apply {
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                    weight = 1f
                }
            }
        }
    }

    /**
     * When this returns true, the start and end offsets from CommentItem are applied to the item
     * view.
     */
    abstract fun shouldShowActions(): Boolean

    @CallSuper
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // An empty payload list always takes the full-bind branch.
        convert(helper, item, emptyList())
    }

    /**
     * Child views are looked up once when the holder is constructed, so repeated binds reuse these
     * references.
     */
    class CommentViewHolder(view: View) : BaseViewHolder(view) {
        val likeIcon: View = getView(R.id.iv_like)
        val likeCountView: TextView = getView(R.id.tv_like_count)
        val avatar: ShapeableImageView = getView(R.id.iv_avatar)
        val pictures: CommentGridImageView = getView(R.id.iv_pics)
        val contents: SpanSupportTextView = getView(R.id.tv_contents)
        val replyView: TextView = getView(R.id.tv_reply)
        val replyIcon: ImageView = getView(R.id.iv_reply_icon)
        val userNameView: TextView = getView(R.id.tv_user_name)
        val nameLayout: LinearLayout = getView(R.id.ll_name)
        val likeButton: LinearLayout = getView(R.id.ll_like_btn)
    }
}
