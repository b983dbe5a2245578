/*
 * Text input helpers built on TextWatcher: a length cap that trims and can toast, a
 * remaining-characters counter, and reading a TextView as a number. Each helper adds a new
 * watcher, so calling one twice on the same field stacks two watchers.
 */
package com.meizu.myplusbase.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * Caps the text at [maxLength] characters: longer input is cut back to the limit, with a toast of
 * [toastMessage] when [isShowToast]. [onChanged] gets the text after every change.
 */
fun EditText.setMaxLength(
    maxLength: Int,
    isShowToast: Boolean = false,
    toastMessage: String? = null,
    onChanged: ((Editable?) -> Unit)? = null
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Example: with maxLength 10, a paste that makes 13 characters deletes 10 to 13 and
            // leaves the first 10.
            if (s != null && s.length > maxLength) {
                // Deleting re-enters this watcher once with the capped text, which reports it.
                s.delete(maxLength, s.length)
                // The toast needs both the flag and a non-empty message.
                if (isShowToast && !toastMessage.isNullOrEmpty()) showToast(context, toastMessage)
                // Skips onChanged for the over-long text, so only the capped text is reported.
                return
            }
            onChanged?.invoke(s)
        }
    })
}

/**
 * Plain form for Java callers; the JvmName keeps it apart from the extension, which compiles to
 * the same parameter list.
 */
@JvmName("setMaxLengthAlt")
fun setMaxLength(
    editText: EditText,
    maxLength: Int,
    isShowToast: Boolean = false,
    toastMessage: String? = null,
    onChanged: ((Editable?) -> Unit)? = null
) = editText.setMaxLength(maxLength, isShowToast, toastMessage, onChanged)

/** Shows in [counter] how many of [maxLength] characters are left, now and after each change. */
fun EditText.bindRemainCount(counter: TextView, maxLength: Int) {
    // Shows the count for any text already present, before the first edit.
    counter.text = (maxLength - length()).toString()
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Example: maxLength 50 with 12 characters shows 38; a null Editable counts as empty.
            counter.text = (maxLength - (s?.length ?: 0)).toString()
        }
    })
}

/** The text as a whole number; text that is no number reads as 0. */
fun TextView.toIntValue(): Int = text?.toString()?.trim()?.toIntOrNull() ?: 0
