/*
 * Turns taps on the text's SelectionState spans into calls to one listener, and drives the text's
 * PopupController spans from a bound lifecycle. On ACTION_DOWN, touch handling asks
 * SpanTouchHelper for the span under the finger, and asks again on ACTION_UP. It reports the span
 * only when both answers are the same object. observeLifecycle attaches the animated spans to this
 * view and registers one shared observer. That observer calls setVisible2(true) on resume and
 * setVisible2(false) on pause, and on destroy lets go of the spans through detachSpans.
 */
package com.meizu.myplus.widgets.span

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.text.Spanned
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import richtext.span.PopupController
import richtext.span.SelectionState
import richtext.view.SpanClickable

/**
 * TextView that reports taps on its mention, topic and link spans to one listener, and runs its
 * animated (sticker) spans while the bound lifecycle is resumed.
 */
open class SpanSupportTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), SpanClickable {

    /**
     * Set through the SpanClickable interface; while it is null, touches take the plain TextView
     * path.
     */
    private var spanClickListener: ((info: SelectionState) -> Unit)? = null

    /**
     * The span found at ACTION_DOWN, kept until the gesture ends or is cancelled.
     */
    private var pressedSpan: SelectionState? = null

    /**
     * The lifecycle the observer is registered on, kept so the observer can be removed on
     * rebinding or detaching.
     */
    private var boundLifecycle: Lifecycle? = null

    /**
     * A single observer instance, so the same object can later be removed from whichever lifecycle
     * holds it.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> animatedSpans().forEach { it.setVisible2(true) }
            Lifecycle.Event.ON_PAUSE -> animatedSpans().forEach { it.setVisible2(false) }
            Lifecycle.Event.ON_DESTROY -> detachSpans()
            else -> Unit
        }
    }

    /**
     * Read from the current text on every call; text that is not Spanned gives an empty list,
     * which makes every caller a no-op.
     */
    private fun animatedSpans(): List<PopupController> {
        val spanned = text as? Spanned ?: return emptyList()
        return spanned.getSpans(0, spanned.length, PopupController::class.java).toList()
    }

    /**
     * Attaches the current text's animated spans to this view and follows [owner]'s lifecycle;
     * binding again replaces the previous owner.
     */
    fun observeLifecycle(owner: LifecycleOwner) {
        // Drops the old registration first, so only one lifecycle drives the spans at a time.
        boundLifecycle?.removeObserver(lifecycleObserver)
        animatedSpans().forEach { it.addView(this) }
        // A lifecycle that is already resumed replays the events up to its state to a new
        // observer, so binding to a resumed owner shows the spans at once.
        boundLifecycle = owner.lifecycle.also { it.addObserver(lifecycleObserver) }
    }

    fun bindLifecycleOwner(owner: LifecycleOwner) = observeLifecycle(owner)

    /**
     * Releases the animated spans from this view and stops following the lifecycle.
     */
    fun detachSpans() {
        animatedSpans().forEach { it.removeView(this) }
        boundLifecycle?.removeObserver(lifecycleObserver)
        boundLifecycle = null
    }

    override fun setSpanClickListener(listener: (info: SelectionState) -> Unit) {
        spanClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener, span taps are not intercepted at all.
        val listener = spanClickListener ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = SpanTouchHelper.findSpan(this, event)
                // Returning true claims the gesture, so the matching ACTION_UP comes back here; a
                // down beside every span goes to the TextView as usual.
                if (pressedSpan != null) return true
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan
                // Cleared before the check, so a stale span never carries over into the next
                // gesture.
                pressedSpan = null
                // Only a tap that starts and ends on the same span counts as a click.
                if (span != null && span === SpanTouchHelper.findSpan(this, event)) {
                    listener(span)
                    return true
                }
            }
            // A cancelled gesture, for example one a parent takes over for scrolling, must not
            // fire on a later up.
            MotionEvent.ACTION_CANCEL -> pressedSpan = null
        }
        return super.onTouchEvent(event)
    }
}
