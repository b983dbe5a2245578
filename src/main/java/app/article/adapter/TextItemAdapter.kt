/*
 * Creates and binds paragraph rows, using an editable rich text field in edit mode and a read-only
 * rich text view otherwise. An edit-mode full bind installs a watcher that writes typed text back
 * into the TextParagraph. It then restores focus, a pending cursor position, the hint and spacing.
 * String payloads allow partial rebinds that only move focus or recompute margins. Read mode
 * applies text, lifecycle observation, spacing and tag padding. Key handling turns Delete at the
 * start of a field, and Enter, into listener calls.
 */
package app.article.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplus.func.editor.widgets.RichWidgetEditText
import com.meizu.myplus.func.editor.widgets.RichWidgetTextView
import com.meizu.myplusbase.utils.setTopMargin as updateTopMargin
import com.meizu.myplusbase.utils.dimenPx as toDimenPx
import app.article.editor.RichEditorListener
import app.banner.TagSpanHelper
import app.util.SimpleTextWatcher
import app.util.getStringRes
import editor.model.TextParagraph
import store.item.model.ViewDataWrapper
import com.cyderix.dreamcar.R
import java.lang.ref.WeakReference

/**
 * 文本item
 */
class TextItemAdapter(
    val callback: RichEditorListener,
    private val editable: Boolean,
    private val lifecycle: WeakReference<LifecycleOwner>?
) : ArticleItemAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        // The view class depends on the mode, and the bind methods cast to the matching class, so
        // a provider's mode must not change after its views exist.
        val textView = if (editable) {
            RichWidgetEditText(context).apply {
                isFocusableInTouchMode = true
                isFocusable = true
            }
        } else {
            RichWidgetTextView(context)
        }
        textView.id = R.id.tv_detail_text
        val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Side margins are set only for read-only rows.
        if (!editable) {
            lp.leftMargin = R.dimen.convert_54px.toDimenPx()
            lp.rightMargin = R.dimen.convert_54px.toDimenPx()
        }
        textView.layoutParams = lp

        val baseVh = BaseViewHolder(textView)

        if (editable) {
            textView.attachKeyListeners(baseVh)
        }
        // The span click listener is set in both modes, so mention taps reach the callback while
        // editing too.
        textView.setSpanClickListener { mention ->
            callback.onSpanClick(textView, mention)
        }

        return baseVh
    }

    /**
     * Declared inside the provider so the lambdas capture the holder and this provider, and read
     * the position only when the event fires.
     */
    fun TextView.attachKeyListeners(helper: BaseViewHolder) {
        setOnKeyListener { v, keyCode, event ->
            onEditorKey(helper, this, this@TextItemAdapter, v, keyCode, event)
        }
        setOnFocusChangeListener { v, hasFocus ->
            onEditorFocusChange(helper, this@TextItemAdapter, this, v, hasFocus)
        }
    }

    /**
     * A full bind passes no payloads, so edit mode takes the complete binding branch.
     */
    override fun convert(helper: BaseViewHolder, data: ViewDataWrapper) {
        convert(helper, data, emptyList())
    }

    /**
     * Payloads are only used in edit mode; read mode always rebinds fully.
     */
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        if (editable) {
            bindTextItem(helper, item, payloads)
        } else {
            bindRichText(helper, item, payloads)
        }
    }

    /**
     * Row type 155 routes paragraph rows to this provider.
     */
    override val itemViewType: Int
        get() = 155


    /**
     * 浏览模式下的绑定
     */
    fun bindRichText(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        val richWidgetTextView = helper.itemView as RichWidgetTextView
        val textItem = item.data as TextParagraph
        richWidgetTextView.applyTextState(textItem)
        // The owner is held weakly. If it is gone or was never given, lifecycle observation is
        // skipped.
        lifecycle?.get()?.let {
            richWidgetTextView.observeLifecycle(it)
        }
        applyItemSpacing(item, helper, richWidgetTextView)
        TagSpanHelper.applyTagPadding(helper, this, richWidgetTextView)
    }


    /**
     * 编辑模式下的绑定
     */
    fun bindTextItem(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        val textView = helper.itemView as RichWidgetEditText
        // Only the first payload is read. A non-String first payload counts as a full bind, and an
        // unknown string does nothing.
        when (payloads.firstOrNull() as? String) {
            null -> {
                val textItem = item.data as TextParagraph

                // 移除旧的 TextWatcher 避免重复绑定
                (textView.tag as? TextWatcher)?.let { textView.removeTextChangedListener(it) }
                // The watcher is kept in the view's tag so the next bind of this recycled view can
                // find and remove it.
                val newWatcher = TextSyncWatcher(textItem, this)
                textView.tag = newWatcher
                textView.addTextChangedListener(newWatcher)

                textView.applyTextState(textItem)

                val index = helper.adapterPosition
                // The first paragraph sits flush with the top of the list.
                if (index == 0) {
                    textView.updateTopMargin(0)
                }

                // 恢复焦点状态（基于索引）
                if (textItem.focusRecord?.focusIndex == index) {
                    textView.requestFocus()
                } else {
                    textView.clearFocus()
                }

                // 存在待恢复的光标位置时设置光标位置
                textItem.selStart.takeIf { it >= 0 }?.let {
                    textView.setSelection(it)
                    // -1 marks the saved cursor position as used, so a later rebind does not move
                    // the cursor again.
                    textItem.selStart = -1 // 重置为无效
                }

                // 处理初始状态的提示文字
                if (index == 0) {
                    // The hint shows only for a lone first paragraph of at most one line. Once a
                    // second item exists, or the text wraps, the hint is cleared.
                    val isSingleItem = getAdapter()?.data?.size == 1
                    if (isSingleItem && textView.lineCount <= 1) {
                        textView.hint = getStringRes(R.string.post_article_content_hint)
                    } else {
                        textView.hint = null
                    }
                } else {
                    textView.hint = null
                }

                applyItemSpacing(item, helper, textView)
                // Runs on every full bind, passing the field and its position to the listener.
                callback.onItemClick(textView, index)

            }

            "request_focus" -> {
                if (helper.adapterPosition == 0) {
                    textView.updateTopMargin(0)
                } else {
                    applyItemSpacing(item, helper, textView)
                }
                textView.requestFocus()
            }

            "request_update_margin" -> {
                applyItemSpacing(item, helper, textView)
            }
        }
    }

    /**
     * Bound to one paragraph per bind and removed on the next full bind, so typing never writes
     * into a paragraph the view no longer shows.
     */
    private class TextSyncWatcher(
        private val textItem: TextParagraph,
        private val adapter: TextItemAdapter
    ) : SimpleTextWatcher() {
        /**
         * The paragraph holds the field's Editable after each change, and the listener is told
         * about it.
         */
        override fun afterTextChanged(s: Editable?) {
            textItem.editText = s
            adapter.callback.onEditableChanged(s)
        }
    }

    private fun onEditorKey(
        helper: BaseViewHolder,
        textView: TextView,
        adapter: TextItemAdapter,
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false

        return when (keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                val index = helper.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return false
                // Delete acts only when the selection start and end are both at 0, meaning the
                // caret is at the start. For example, with the caret at 5 this returns false and
                // the field deletes a character as usual.
                val shouldSkip = textView.selectionStart > 0 || textView.selectionEnd > 0
                if (shouldSkip) return false
                adapter.callback.onItemLongClick(textView, index)
                true
            }

            // Enter is always consumed when a position exists, so the field itself does not handle
            // it. The cast holds because listeners are only attached in edit mode.
            KeyEvent.KEYCODE_ENTER -> {
                val index = helper.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return false
                adapter.callback.onRichWidgetClick(textView as RichWidgetEditText, index)
                true
            }

            else -> false
        }
    }

    private fun onEditorFocusChange(
        helper: BaseViewHolder,
        adapter: TextItemAdapter,
        textView: TextView,
        v: View,
        hasFocus: Boolean
    ) {
        // Focus changes are forwarded only while the holder still has a position.
        val adapterPosition = helper.adapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION) {
            adapter.callback.onFocusChange(textView, hasFocus, adapterPosition)
        }
    }

    // 视图在 onCreateViewHolder 中以代码创建，不使用布局资源
    override val layoutId: Int
        get() = 0

}
