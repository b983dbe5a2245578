/*
 * Builds styled text one run at a time, and the three entry points behave identically.
 */
package app.util

import android.text.Editable
import android.text.Spanned

/**
 * Appends text to an editable and covers exactly the appended range with the span.
 */
object SpanTextAppender {

    /**
     * Empty text appends nothing and sets no span; a null span appends the plain text.
     */
    fun append(span: Any?, text: CharSequence?, editableText: Editable) {
        if (text.isNullOrEmpty()) return
        val start = editableText.length
        editableText.append(text)
        if (span != null) {
            // The span runs from the old length to the new one and is exclusive at both ends, so
            // later appends stay outside it; appending "ab" to "xyz" covers 3 to 5.
            editableText.setSpan(span, start, editableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun appendWithSpan(span: Any?, text: CharSequence?, editableText: Editable) =
        append(span, text, editableText)

    fun appendSpan(span: Any?, text: CharSequence?, editableText: Editable) =
        append(span, text, editableText)
}
