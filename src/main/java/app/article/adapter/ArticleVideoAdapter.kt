/*
 * Renders an article video block as a MediaCardView built in code, and every card it creates is
 * given the same VideoPlayerController. In editable mode the card is focusable, and each bind
 * syncs focus with the block's focusRecord and reports the card to the RichEditorListener.
 * Read-only rows get side margins and tag padding. Unlike the image and divider adapters, it
 * attaches no key or focus listeners.
 */
package app.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.TagSpanHelper
import app.banner.VideoPlayerController
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.detail.comment.MentionStyle
import app.article.editor.RichEditorListener
import editor.model.MediaBlock
import richtext.view.MediaCardView
import store.item.model.ViewDataWrapper

class ArticleVideoAdapter(
    private val callback: RichEditorListener,
    private val editable: Boolean,
    private val exoPlayerManager: VideoPlayerController
) : ArticleItemAdapter() {

    override val layoutId: Int get() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // All cards from this adapter share the one controller passed to the constructor.
        val videoCard = MediaCardView(parent.context, exoPlayerManager = exoPlayerManager)
        videoCard.id = R.id.iv_video_cover
        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        if (!editable) {
            lp.leftMargin = R.dimen.convert_54px.dimenPx
            lp.rightMargin = R.dimen.convert_54px.dimenPx
        } else {
            videoCard.isFocusable = true
            videoCard.isFocusableInTouchMode = true
        }
        videoCard.layoutParams = lp
        return BaseViewHolder(videoCard)
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val obj = item.data as MediaBlock
        val mediaView = helper.itemView as MediaCardView
        mediaView.bindMediaItem(obj.mediaItem, MentionStyle.instance)
        if (editable) {
            val pos = helper.adapterPosition
            // A null focusRecord compares as null, never equals a position, and clears focus.
            if (obj.focusRecord?.focusIndex == pos) {
                mediaView.requestFocus()
            } else {
                mediaView.clearFocus()
            }
            // The listener is notified on every editable bind, not on a tap.
            callback.onItemClick(mediaView, pos)
        } else {
            TagSpanHelper.applyTagPadding(helper, this, mediaView)
        }
    }

    override val itemViewType: Int get() = 158
}
