/*
 * Maps a touch on a TextView to the character offset under it and returns the clickable
 * SelectionState span there, or null.
 */
package com.meizu.myplus.widgets.span

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import richtext.span.SelectionState

/**
 * Finds the SelectionState span (mention, topic, link) under a tap on a TextView.
 */
internal object SpanTouchHelper {

    fun findSpan(textView: TextView, event: MotionEvent): SelectionState? {
        val text = textView.text as? Spanned ?: return null
        // The layout is null before the first layout pass, so a touch then finds no span.
        val layout = textView.layout ?: return null
        // Touch coordinates are relative to the view; subtracting padding and adding scroll gives
        // layout coordinates, e.g. x 100 with 20 padding and no scroll is 80.
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return text.getSpans(offset, offset, ClickableSpan::class.java)
            .firstOrNull { it is SelectionState } as? SelectionState
    }
}
