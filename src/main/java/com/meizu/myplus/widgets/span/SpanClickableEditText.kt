/*
 * Edit text that lets normal touch handling run first and, when a finger lifts over a span,
 * reports that span to the listener.
 */
package com.meizu.myplus.widgets.span

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.meizu.myplusbase.widgets.ImmutableSpanEditText
import richtext.span.SelectionState
import richtext.view.SpanClickable

/**
 * Editor whose mention, topic and link spans stay whole while editing and report taps to one
 * listener; a tap elsewhere edits as usual.
 */
open class SpanClickableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImmutableSpanEditText(context, attrs), SpanClickable {

    private var spanClickListener: ((info: SelectionState) -> Unit)? = null

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    override fun setSpanClickListener(listener: (info: SelectionState) -> Unit) {
        spanClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Runs first, so cursor placement and selection still work when the tap lands on a span.
        val handled = super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            SpanTouchHelper.findSpan(this, event)?.let { spanClickListener?.invoke(it) }
        }
        // Returns the editor's own answer, so a span tap is not consumed separately.
        return handled
    }
}
