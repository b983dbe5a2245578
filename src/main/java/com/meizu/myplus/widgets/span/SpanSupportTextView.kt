package com.meizu.myplus.widgets.span

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import richtext.span.SelectionState
import richtext.view.SpanClickable

/**
 * TextView that reports taps on its mention, topic and link spans to one listener.
 */
open class SpanSupportTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), SpanClickable {

    private var spanClickListener: ((info: SelectionState) -> Unit)? = null

    private var pressedSpan: SelectionState? = null

    override fun setSpanClickListener(listener: (info: SelectionState) -> Unit) {
        spanClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = spanClickListener ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = SpanTouchHelper.findSpan(this, event)
                if (pressedSpan != null) return true
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan
                pressedSpan = null
                // Only a tap that starts and ends on the same span counts as a click.
                if (span != null && span === SpanTouchHelper.findSpan(this, event)) {
                    listener(span)
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> pressedSpan = null
        }
        return super.onTouchEvent(event)
    }
}
