/*
 * Renders an article image block with a RichWidgetImageView that is created in code.
 * onCreateViewHolder sets width and margins, and in editable mode it sets focus flags and attaches
 * the key and focus listeners. A full bind loads the media, syncs focus with the block's
 * focusRecord, shows the cover marker and wires the image's edit and delete actions. The payload
 * overload lets an "article_cover_change" partial update refresh just the cover marker without
 * reloading the media.
 */
package app.article.adapter

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.TagSpanHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplus.func.editor.widgets.RichWidgetImageView
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.detail.comment.MentionStyle
import app.article.editor.RichEditorListener
import editor.model.CoverMediaBlock
import store.item.model.ViewDataWrapper
import app.util.navigateForResult

class ArticleImageAdapter(
    val callback: RichEditorListener,
    private val editable: Boolean
) : ArticleItemAdapter() {

    /**
     * The view is built in onCreateViewHolder, so no layout id is needed.
     */
    override val layoutId: Int get() = 0

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {

        // The data cast assumes CoverMediaBlock items. The view cast holds because
        // onCreateViewHolder always creates a RichWidgetImageView.
        val imageState = item.data as CoverMediaBlock
        val imageView = helper.itemView as RichWidgetImageView
        // Media is rebound on every full bind in both modes, before any focus or spacing work.
        imageView.bindMediaItem(imageState.mediaItem, MentionStyle.instance, limitHeight = false)
        if (editable) {
            val position = helper.adapterPosition
            // A null focusRecord makes the left side null, which never equals a position, so focus
            // is cleared.
            if (imageState.focusRecord?.focusIndex == position) {
                imageView.requestFocus()
            } else {
                imageView.clearFocus()
            }
            // The cover marker is shown only in editable mode, using the block's makeCover flag.
            updateCoverState(helper, imageState)
            applyItemSpacing(item, helper, imageView)
            callback.onItemClick(imageView, position)
        } else {
            applyItemSpacing(item, helper, imageView)
            // Read-only rows add tag padding after the usual spacing.
            TagSpanHelper.applyTagPadding(helper, this, imageView)
        }
        // A new listener is set on every bind and captures this bind's imageState, so a recycled
        // view acts on its current block. The position is read when the action fires.
        imageView.setMediaItemClickInter(object : RichWidgetImageView.ImageActionListener {
            // This casts context to Activity, so the adapter must be hosted by an Activity. The
            // result comes back to that Activity under request code 2002.
            override fun onEditRequested() {
                (context as Activity).navigateForResult(
                    "/edit/media_preview", 2002
                ) {
                    withInt("preview_index", helper.adapterPosition)
                    // Remote items pass their path and local items pass thumbPath, both under the
                    // same "preview_item" key.
                    if (imageState.mediaItem.isRemote) {
                        withString(
                            "preview_item",
                            imageState.mediaItem.path
                        )
                    } else {
                        withString(
                            "preview_item",
                            imageState.mediaItem.thumbPath
                        )
                    }
                    // The media kind is passed as its enum constant name.
                    withString(
                        "media_type",
                        imageState.mediaItem.kind.name
                    )
                }
            }

            override fun onDelete() {
                // Like the key listener, this skips the call when the position is
                // NO_POSITION.
                helper.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { callback.onItemLongClick(imageView, it) }
            }
        })


    }

    /**
     * In read-only mode every payload is ignored. Only the first payload is checked, and an empty
     * list yields null, so nothing is updated.
     */
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        if (!editable) return
        if (payloads.firstOrNull() as? String == "article_cover_change") {
            updateCoverState(helper, item.data as CoverMediaBlock)
        }
    }

    /**
     * Both the full bind and the cover-change payload bind use this to keep the marker in sync
     * with makeCover.
     */
    fun updateCoverState(helper: BaseViewHolder, imageState: CoverMediaBlock) {
        val imageView = helper.itemView as RichWidgetImageView
        imageView.setShowCoverState(imageState.makeCover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The editable flag is handed to the view itself as well as used for layout and focus
        // below.
        val imageView = RichWidgetImageView(parent.context, isEditable = editable)
        imageView.id = R.id.iv_article_image
        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        if (!editable) {
            lp.leftMargin = R.dimen.convert_54px.dimenPx
            lp.rightMargin = R.dimen.convert_54px.dimenPx
        } else {
            imageView.isFocusable = true
            imageView.isFocusableInTouchMode = true
        }
        imageView.layoutParams = lp
        val holder = BaseViewHolder(imageView)
        // Listeners are attached once per holder, and they look up the position at event time
        // rather than capturing it here.
        if (editable) {
            bindListeners(imageView, holder)
        }
        return holder
    }

    /**
     * This works like the divider's listeners but has no delete-click hook; image deletion also
     * arrives through onDelete, which is set in convert.
     */
    fun bindListeners(
        target: View,
        holder: BaseViewHolder
    ) {
        // --- Key (delete) ---
        target.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    // The delete key is consumed only when the holder still has a position;
                    // otherwise it returns false.
                    holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { callback.onItemLongClick(target, it); true } ?: false
                }
                else -> false
            }
        }
        // --- Focus ---
        target.setOnFocusChangeListener { _, hasFocus ->
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { callback.onFocusChange(target, hasFocus, it) }
        }
    }

    /**
     * This is distinct from the 156 and 158 returned by the divider and video adapters.
     */
    override val itemViewType: Int get() = 157
}
