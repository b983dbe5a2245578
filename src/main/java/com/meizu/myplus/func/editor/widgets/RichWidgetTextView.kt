/*
 * Shows a TextParagraph read-only through a TextStyler bound to this view, which resets its style
 * at construction and drops its watcher on detach.
 */
package com.meizu.myplus.func.editor.widgets

import android.content.Context
import android.util.AttributeSet
import com.meizu.myplus.widgets.span.SpanSupportTextView
import editor.model.TextParagraph
import richtext.view.SpanClickable
import richtext.view.TextStyler

class RichWidgetTextView(context: Context, attrs: AttributeSet? = null) : SpanSupportTextView(context, attrs),
    SpanClickable {

    /**
     * Declared before init, so it already exists when init calls resetStyle.
     */
    internal val textHelper = TextStyler(this)

    init {
        textHelper.resetStyle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textHelper.removeWatcher()
    }

    fun applyTextState(textState: TextParagraph) {
        // editMode is false, unlike the editable widget.
        textHelper.applyTextState(textState, editMode = false)
    }
}
