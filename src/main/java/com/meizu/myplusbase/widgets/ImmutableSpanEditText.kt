/*
 * Treats checked SelectionState spans as atomic blocks in an edit text. Backspacing a block's last
 * character deletes the rest of the block, and a cursor placed inside a block is pushed to one of
 * its edges. A TextWatcher snapshots the text and records where each change happened.
 * afterTextChanged then calls removeDeletedImmutableSpan. That method makes its own deletion with
 * the watcher detached, so its edit does not run the watcher again. The watcher is added in init,
 * re-added on focus, removed on blur, and detached around setText.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.util2.logException
import richtext.span.SelectionState

open class ImmutableSpanEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?):
    AppCompatEditText(context, attrs) {

    private var textWatcher: TextWatcher? = null

    /**
     * previousLength and textLength are recorded by the watcher; no method shown here reads them.
     */
    private var previousLength = 0

    private var textLength = 0

    private var hasRemovedText = false

    private var lastChangePosition = 0

    private var lastChangeStart = 0


    private var textBeforeChange: CharSequence = ""

    /**
     * Deletes without the watcher, so no block removal follows. runCatching swallows delete
     * errors, and the outer catch logs anything else.
     */
    fun deleteRange(start: Int, end: Int) {
        try {
            runWithoutWatcher {
                runCatching {
                    text?.delete(start, end)
                }
            }
        } catch (e: Exception) {
            logException(this@ImmutableSpanEditText, e)
        }
    }

    /**
     * Inserts at the cursor with the watcher attached. With no selection, selectionStart is -1;
     * the insert then throws, and the error is logged.
     */
    fun insertText(chars: CharSequence) {
        val current = selectionStart
        try {
            text?.insert(current, chars)
        } catch (e: Exception) {
            logException(this@ImmutableSpanEditText, e)
        }
    }

    /**
     * Edits made inside block do not reach the watcher's callbacks; the watcher is re-added
     * afterwards.
     */
    fun runWithoutWatcher(block: () -> Unit) {
        removeTextChangedListener(textWatcher)
        block()
        addTextChangedListener(textWatcher)
    }

    private fun removeDeletedImmutableSpan(): Boolean {
        val old = textBeforeChange
        // The initial empty value is not a SpannableStringBuilder, so nothing happens until the
        // watcher has taken a snapshot.
        if (old !is SpannableStringBuilder) {
            return false
        }
        // Only changes that removed characters can break a block.
        if (!hasRemovedText) {
            return false
        }
        val spans = old.getSpans(0, old.length, SelectionState::class.java)
        if(spans.isNullOrEmpty()) {
            return false
        }
        var arrive = false
        runWithoutWatcher {
            spans.forEach {
                // Once a block has been removed, returning from the runWithoutWatcher lambda ends
                // the scan, and the watcher is still re-added.
                if (arrive) {
                    return@runWithoutWatcher
                }
                // Unchecked spans behave as ordinary text.
                if (!it.isChecked) {
                    return@forEach
                }
                val spanStart = old.getSpanStart(it)
                val spanEnd = old.getSpanEnd(it)
                //末尾只能有当前移除的一个字符
                if (spanEnd != lastChangePosition + 1) {
                    return@forEach
                } else {
                    // For a block spanning 2..6, backspacing the character at 5 gives start 5 and
                    // before 1, so lastChangePosition is 5 and 5 + 1 matches spanEnd. The delete
                    // then removes 2..5.
                    arrive = true
                }
                try {
                    // The removed characters are already gone, so the rest of the span runs from
                    // spanStart to the start of the change.
                    text?.delete(minOf(spanStart, lastChangeStart), lastChangeStart)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // afterTextChanged ignores this result.
        return arrive
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Removing before adding keeps the watcher from being registered twice.
        if (focused) {
            removeTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
        } else {
            removeTextChangedListener(textWatcher)
        }

    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {

        // Negative positions are dropped entirely; even the callback is not told.
        if (selStart < 0 || selEnd < 0) {
            return
        }
        super.onSelectionChanged(selStart, selEnd)
        // The callback gets the raw selection, before any snapping below.
        selectionChangeCallback?.onSelectionChange(selStart, selEnd)
        val text = this@ImmutableSpanEditText.text
        if (text == null) {
            return
        }
        if (text !is SpannableStringBuilder) {
            return
        }
        val spans = text.getSpans(0, text.length, SelectionState::class.java)
        if(spans.isNullOrEmpty()) {
            return
        }
        spans.forEach {
            if(!it.isChecked) {
                return@forEach
            }
            val spanStart = text.getSpanStart(it)
            val spanEnd = text.getSpanEnd(it)
            //光标处于文字块内部
            if (spanStart + 1 <= selStart && selStart < spanEnd) {
                // A selection start strictly inside a block moves to its end: with block 2..6,
                // selStart 4 becomes 6, while selStart 2 is allowed. The new selection reruns this
                // method, and then no block contains it.
                setSafeSelection(spanEnd)
                return
            } else if (spanStart + 1 <= selEnd && selEnd < spanEnd) {
                // When only the selection end falls inside a block, the cursor moves to the
                // block's start.
                setSafeSelection(spanStart)
                return
            }
        }

    }

    private var selectionChangeCallback: SelectionChangeCallback? = null

    /**
     * Detaching the watcher keeps a programmatic replacement from being treated as a deletion that
     * removes a block.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        textWatcher?.let {
            removeTextChangedListener(it)
        }
        super.setText(text, type)
        textWatcher?.let {
            addTextChangedListener(it)
        }
    }

    interface SelectionChangeCallback {
        fun onSelectionChange(selStart: Int, selEnd: Int)
    }

    fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                s?.let {
                    previousLength = it.length
                } ?: run {
                    previousLength = 0
                }
                // Copies the text with its spans before each change, so block positions can still
                // be read after the characters are gone.
                textBeforeChange = SpannableStringBuilder(s)

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textLength = s?.length ?: 0
                hasRemovedText = before >= 1
                // Index of the last removed character: start 5 with before 1 gives 5. For a pure
                // insertion it is start − 1.
                lastChangePosition = before + start -1
                lastChangeStart = start


            }

            override fun afterTextChanged(s: Editable?) {
                removeDeletedImmutableSpan()
            }

        }
    }

    init {
        // textWatcher is already null from its initializer here, so it is replaced and then
        // registered.
        textWatcher = createTextWatcher()
        addTextChangedListener(textWatcher)
    }

    private fun setSafeSelection(selection: Int) {
        try {
            // An out-of-range position throws from setSelection and is ignored.
            setSelection(selection)
        } catch (ex: java.lang.Exception) {

        }
    }

    fun setSelectionChangeCallback(callback: SelectionChangeCallback) {
        selectionChangeCallback = callback
    }
}
