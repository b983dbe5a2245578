package com.meizu.myplus.func.editor.widgets

import android.content.Context
import android.util.AttributeSet
import com.meizu.myplus.widgets.span.SpanClickableEditText
import editor.model.TextParagraph
import richtext.view.SpanClickable
import richtext.view.TextStyler

class RichWidgetEditText(context: Context, attrs: AttributeSet? = null) : SpanClickableEditText(context, attrs),
    SpanClickable {

    /**
     * Created per view and bound to this view's text.
     */
    internal val textHelper = TextStyler(this)

    init {
        textHelper.resetStyle()
    }

    /**
     * Detaching removes the styler's watcher, so the styler does not keep reacting to text changes
     * after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textHelper.removeWatcher()
    }

    /**
     * A view the list takes back without binding it again gets its watcher back here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        textHelper.addWatcher()
    }

    fun applyTextState(textState: TextParagraph) {
        // editMode is true here, which separates the editable widget from RichWidgetTextView.
        textHelper.applyTextState(textState, editMode = true)
    }
}
