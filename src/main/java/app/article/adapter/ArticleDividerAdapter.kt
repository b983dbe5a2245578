/*
 * Supplies a full-width, fixed-height divider row for an article RecyclerView, building a
 * FocusDividerView in code instead of inflating a layout. onCreateViewHolder sizes the view, and
 * only in editable mode it makes the view focusable and attaches the key, focus and delete-click
 * listeners. On each bind, convert requests or clears focus from the block's focusRecord and then
 * reports the view and its position to the RichEditorListener. Read-only rows get side margins and
 * only have item spacing applied.
 */
package app.article.adapter

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.article.editor.RichEditorListener
import editor.model.SpacerBlock
import richtext.view.FocusDividerView
import store.item.model.ViewDataWrapper

class ArticleDividerAdapter(
    val callback: RichEditorListener,
    val editable: Boolean
) : ArticleItemAdapter() {

    /**
     * onCreateViewHolder is overridden and builds the view in code, so it never reads this value.
     */
    override val layoutId: Int get() = 0

    // ------------------------------------------------------------------ //
    //  Creation                                                           //
    // ------------------------------------------------------------------ //
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val divider = FocusDividerView(parent.context)
        // Height comes from a dimension resource, while width is always MATCH_PARENT.
        val dividerHeight = R.dimen.convert_192px.dimenPx
        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, dividerHeight
        )
        // Only read-only rows get side margins; editable rows span the full width.
        if (!editable) {
            lp.leftMargin = R.dimen.convert_54px.dimenPx
            lp.rightMargin = R.dimen.convert_54px.dimenPx
        }
        divider.layoutParams = lp

        val holder = BaseViewHolder(divider)

        // Read-only dividers are never made focusable and get no listeners, so they cannot receive
        // delete keys or report focus changes.
        if (editable) {
            divider.isFocusable = true
            divider.isFocusableInTouchMode = true
            bindListeners(divider, holder)
        }
        return holder
    }

    // ------------------------------------------------------------------ //
    //  Binding                                                            //
    // ------------------------------------------------------------------ //
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        helper.itemView.let { view ->
            if (editable) {
                // This assumes every item routed here carries a SpacerBlock; any other data type
                // throws ClassCastException.
                val record = (item.data as SpacerBlock)
                val pos = helper.adapterPosition
                val focus = record.focusRecord
                // Focus is taken only when the stored index equals this holder's current position
                // (focusIndex 4 at position 4 requests focus). Otherwise focus is cleared, so a
                // recycled view does not keep focus from its previous item.
                if (focus != null && focus.focusIndex == pos) {
                    view.requestFocus()
                } else {
                    view.clearFocus()
                }
                applyItemSpacing(item, helper, view)
                // This runs on every editable bind, not only on a user tap.
                callback.onItemClick(view, pos)
            } else {
                applyItemSpacing(item, helper, view)
            }
        }
    }

    // ------------------------------------------------------------------ //
    //  Listeners                                                          //
    // ------------------------------------------------------------------ //
    fun bindListeners(
        target: FocusDividerView,
        holder: BaseViewHolder
    ) {
        // --- Key (delete) ---
        target.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            // Only ACTION_DOWN reaches here; up events have already returned false.
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    // The delete key is consumed and forwarded with the current position. If the
                    // holder is detached (NO_POSITION), it returns false so the event keeps
                    // propagating.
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
        // --- Delete clicked ---
        target.setClickDeleteCallback {
            // The delete button uses the same NO_POSITION guard as the key listener and reports
            // through the same callback.
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { callback.onItemLongClick(target, it) }
        }
    }

    // ------------------------------------------------------------------ //
    //  Meta                                                               //
    // ------------------------------------------------------------------ //
    override val itemViewType: Int get() = 156
}
