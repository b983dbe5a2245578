/*
 * Creates and binds video cover rows. Editable rows are focusable, restore focus from the block's
 * focus record and report themselves to the RichEditorListener. They also forward Delete key
 * presses and focus changes with the holder's position. Read-only rows get side margins and tag
 * padding. Every bind installs a cover click listener: delete goes to the listener, and play opens
 * the full-screen player.
 */
package app.article.adapter

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.func.editor.widgets.RichWidgetVideoCover
import com.meizu.myplus.ui.video.FullScreenPlayerActivity
import com.meizu.myplusbase.utils.dimenPx as toDimenPx
import com.cyderix.dreamcar.R
import app.article.editor.RichEditorListener
import app.banner.TagSpanHelper
import app.detail.comment.MentionStyle
import app.media.resolveSource
import app.media.resolveTitle
import editor.model.MediaBlock
import store.item.model.ViewDataWrapper

/**
 * 视频item
 */
class VideoItemAdapter(
    val callback: RichEditorListener,
    private val editable: Boolean
) : ArticleItemAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The cover is built in code with the editable flag, so layoutId is 0.
        val richWidgetVideoCover = RichWidgetVideoCover(parent.context, isEditable = editable).apply {
            id = R.id.iv_video_cover
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Read-only covers get side margins. Editable covers instead become focusable so
                // the Delete key can reach them.
                if (!editable) {
                    leftMargin = R.dimen.convert_54px.toDimenPx()
                    rightMargin = R.dimen.convert_54px.toDimenPx()
                } else {
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            }
        }
        val helper = BaseViewHolder(richWidgetVideoCover)

        if (editable){
            // Key and focus listeners are attached once per holder and only in edit mode.
            richWidgetVideoCover.attachKeyListeners(helper)
        }
        return helper
    }

    override fun convert(helper: BaseViewHolder, data: ViewDataWrapper) {
        val videoCover = data.data as MediaBlock
        val richWidgetVideoCover = helper.itemView as RichWidgetVideoCover
        // The cover view is bound to the block's media item using the shared mention style.
        richWidgetVideoCover.bind(videoCover.mediaItem, MentionStyle.instance)
        if (editable) {
            val index = helper.adapterPosition
            // Focus follows the block's stored focus index, and the listener is told about the row
            // on every editable bind.
            if (videoCover.focusRecord?.focusIndex == index) {
                richWidgetVideoCover.requestFocus()
            } else {
                richWidgetVideoCover.clearFocus()
            }
            callback.onItemClick(richWidgetVideoCover, index)
        }else{
            // Only read-only covers get tag padding.
            TagSpanHelper.applyTagPadding(helper, this, richWidgetVideoCover)
        }

        // The click listener is replaced on every bind, so it always refers to this bind's holder
        // and data.
        richWidgetVideoCover.setMediaItemClickInter(object : RichWidgetVideoCover.MediaItemClickListener {
            override fun onDelete() {
                // The position is read at tap time. A detached holder gives NO_POSITION and the
                // delete is ignored.
                helper.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { callback.onItemLongClick(richWidgetVideoCover, it) }
            }

            override fun onPlay() {
                // Opens the full-screen player with the media item's resolved values, start
                // position 0 and is_mute set to true.
                val intent = Intent(context, FullScreenPlayerActivity::class.java).apply {
                    putExtra("video_path", (data.data as MediaBlock).mediaItem.resolveTitle())
                    putExtra("current_position", 0)
                    putExtra("video_cover", (data.data as MediaBlock).mediaItem.resolveSource())
                    putExtra("is_mute", true)
                }
                context.startActivity(intent)
            }
        })
    }

    /**
     * Declared inside the provider so the lambdas reach both the holder and this provider's
     * callback.
     */
    fun View.attachKeyListeners(holder: BaseViewHolder) {
        setOnKeyListener { v, keyCode, event ->
            onVideoKey(holder, this@VideoItemAdapter, this, v, keyCode, event)
        }
        setOnFocusChangeListener { v, hasFocus ->
            onVideoFocusChange(holder, this@VideoItemAdapter, this, v, hasFocus)
        }
    }

    private fun onVideoKey(
        holder: BaseViewHolder,
        adapter: VideoItemAdapter,
        richWidgetVideoCover: View,
        view: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only key-down is handled, so one press triggers one delete request.
        if (event.action != KeyEvent.ACTION_DOWN) return false

        return when (keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                // With no valid position the press is left unconsumed.
                val index = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return false
                adapter.callback.onItemLongClick(richWidgetVideoCover, index)
                true
            }
            else -> false
        }
    }

    private fun onVideoFocusChange(
        holder: BaseViewHolder,
        adapter: VideoItemAdapter,
        richWidgetVideoCover: View,
        view: View,
        hasFocus: Boolean
    ) {
        // Focus changes on a detached holder are dropped.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION) {
            adapter.callback.onFocusChange(richWidgetVideoCover, hasFocus, adapterPosition)
        }
    }

    /**
     * Row type 158 routes video rows to this provider.
     */
    override val itemViewType: Int
        get() = 158

    // 视图在 onCreateViewHolder 中以代码创建，不使用布局资源
    override val layoutId: Int
        get() = 0
}
