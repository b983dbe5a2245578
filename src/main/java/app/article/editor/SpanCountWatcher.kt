/*
 * Counts topic link spans across all text paragraphs in a list and reports the total whenever an
 * edit changes it. The watcher registers itself on each watched edit text. After any change it
 * recounts every paragraph, not only the one that was edited.
 */
package app.article.editor

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.mention.TopicLinkSpan
import com.meizu.myplusbase.widgets.ImmutableSpanEditText
import editor.model.TextParagraph
import store.item.model.ViewDataWrapper
import java.lang.ref.WeakReference

class SpanCountWatcher(private val items: List<ViewDataWrapper>) : TextWatcher {
    private var countListener: ((Int) -> Unit)? = null
    /**
     * Last reported count, starting at 0, so an edit that leaves zero spans never fires the
     * listener.
     */
    private var lastCount = 0
    private val editTexts = mutableListOf<WeakReference<EditText>>()

    fun countSpans(): Int {
        return items.sumOf {
            val data = it.data
            val editText = when {
                // Only TextParagraph items whose editText is an Editable are counted; all other
                // items add 0.
                data is TextParagraph -> (data.editText as? Editable)
                else -> null
            }
            if (editText != null && editText.isNotEmpty()) {
                editText.getSpans(0, editText.length, TopicLinkSpan::class.java).size
            } else 0
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val count = countSpans()
        if (count != lastCount) {
            lastCount = count
            countListener?.invoke(count)
        }
    }

    fun watch(editText: ImmutableSpanEditText) {
        // Weak references keep the watcher from holding views alive. The check stops the same view
        // from being registered twice, which would run this watcher twice per edit.
        if (this.editTexts.any { it.get() == editText }) return

        this.editTexts.add(WeakReference(editText))
        editText.addTextChangedListener(this)
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setCountListener(callback: (count: Int) -> Unit) {
        this.countListener = callback
    }
}
