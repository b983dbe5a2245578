/*
 * Declares the callbacks the rich editor raises for span clicks, focus changes, text edits, item
 * clicks, long clicks and widget clicks, most of them carrying the position of the item involved.
 */
package app.article.editor

import android.text.Editable
import android.view.View
import com.meizu.myplus.func.editor.widgets.RichWidgetEditText
import richtext.span.SelectionState
import richtext.view.SpanClickable

interface RichEditorListener {
    fun onSpanClick(textView: SpanClickable, span: SelectionState)
    fun onFocusChange(view: View, hasFocus: Boolean, position: Int)
    fun onEditableChanged(text: Editable?)
    fun onItemClick(view: View, position: Int)
    fun onRichWidgetClick(widget: RichWidgetEditText, position: Int)
    fun onItemLongClick(view: View, position: Int)
}
