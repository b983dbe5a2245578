/*
 * Watches an @-mention editor and turns typing into search events. onTextChanged records the
 * changed range, and afterTextChanged then treats it as an insertion or a deletion. Typing "@"
 * starts search mode, and each later character sends the text after the "@" as the keyword. A
 * space, a newline, deleting that "@" or moving the cursor away ends search mode. commitMention
 * and deleteKeywordSpan use the recorded indices to remove the "@keyword" range, and do nothing
 * outside search mode.
 */
package app.mention.search

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import app.mention.SpanListener
import app.util2.logDebug
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.widgets.ImmutableSpanEditText

open class SearchInputParser : TextWatcher, ImmutableSpanEditText.SelectionChangeCallback {
    private var searchMode = false
    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0
    private var insertEnd: Int = 0
    private var callback: SearchCallback? = null
    /**
     * Index just after the triggering "@". The keyword starts here, and the "@" itself sits at
     * searchStartIndex - 1.
     */
    private var searchStartIndex = -1
    /**
     * Index just after the latest edit; the keyword range ends here.
     */
    private var cursorIndex = -1
    private var lastText: CharSequence = ""

    override fun onSelectionChange(start: Int, end: Int) {
        // Any selection change whose start differs from the cursor position left by the last edit
        // ends search mode.
        if (searchMode && start != cursorIndex) {
            cancelSearchMode()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //here not care the deleteMent,so the count is input replace the content
        selectionStart = start
        // For a one-char insert at 4 (before 0, count 1): selectionStart 4, selectionEnd 5,
        // insertEnd 5. For a one-char delete at 4 (before 1, count 0), selectionEnd is 3, below
        // selectionStart, which marks a deletion.
        selectionEnd = start + count - before
        insertEnd = start + count
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Copies the pre-edit text so that afterTextChanged can read characters a deletion
        // removed.
        if (s != null) lastText = SpannableStringBuilder(s)
    }

    override fun afterTextChanged(s: Editable?) {
        s ?: return

        if (selectionStart == selectionEnd) {
            return
        }

        if (selectionEnd > selectionStart) {// forward input
            val addedContent = s.substringOrNull(selectionStart, insertEnd)

            if (addedContent.isNullOrEmpty()) {
                return
            }

            cursorIndex = insertEnd

            // Only a lone typed "@" counts; pasting text that contains "@" does not start a
            // search.
            if (addedContent == "@" && !searchMode) {
                //集齐开启搜索模式时的信息
                searchStartIndex = insertEnd
                activateSearchMode()
            } else if (searchMode) {//search mode has activated
                if (addedContent == " " || addedContent == "\n") {
                    //if the input is space or enter and the mode is satisfied,cancel mode
                    cancelSearchMode()
                } else {
                    //a keyword is input
                    s.substringOrNull(searchStartIndex, insertEnd)?.let { notifyKeyword(it) }
                }
            }
        } else {// backspace
            // For the one-char delete at 4, this reads lastText from 4 to 5, which is the removed
            // character.
            val addedContent =
                lastText.substringOrNull(selectionEnd + 1, selectionStart + 1)
            if (addedContent.isNullOrEmpty()) return

            cursorIndex = selectionEnd + 1

            if (searchMode) {
                // Only deleting the "@" that opened the search ends it, because its index plus 1
                // must equal searchStartIndex.
                if (addedContent == "@" && selectionStart + 1 == searchStartIndex) {
                    searchStartIndex = -1
                    cancelSearchMode()
                } else {
                    // Otherwise the keyword is sent again, cut off at the new cursor.
                    s.substringOrNull(searchStartIndex, selectionEnd + 1)
                        ?.let { notifyKeyword(it) }
                }
            }
        }

    }

    private fun activateSearchMode() {
        // If the callback reports a search already running, search mode stays off even though
        // searchStartIndex was already set.
        if (callback?.isSearching() == true) return
        searchMode = true
        logDebug(this, TAG, "activate search mode, index:$searchStartIndex")
        callback?.onSearchStart()
    }

    private fun cancelSearchMode() {
        searchMode = false
        logDebug(this, TAG, "search mode is cancel!")
        callback?.onSearchCancel()
    }

    fun commitMention(mention: UserItemData, editor: SpanListener) {
        // The guards keep the range ordered. For "@ab" with the "@" at 3, searchStartIndex is 4
        // and cursorIndex is 6, so deleteRange(3, 6) removes "@ab" before the user is inserted.
        if (!searchMode || cursorIndex <= 0 || searchStartIndex < 0 || cursorIndex < searchStartIndex) return
        editor.deleteRange(searchStartIndex - 1, cursorIndex)
        editor.insertUser(mention)
    }

    private fun notifyKeyword(keyword: String) {
        logDebug(this, TAG, "input keywords:$keyword")
        callback?.onKeywordInput(keyword)
    }

    fun deleteKeywordSpan(editor: SpanListener) {
        if (!searchMode || cursorIndex <= 0 || searchStartIndex < 0 || cursorIndex < searchStartIndex) return
        editor.deleteRange(searchStartIndex - 1, cursorIndex)
    }

    interface SearchCallback {

        fun isSearching(): Boolean

        fun onSearchStart()

        fun onKeywordInput(keyword: String)

        fun onSearchCancel()
    }

    fun setCallback(callback: SearchCallback) {
        this.callback = callback
    }

    private fun CharSequence.substringOrNull(start: Int, end: Int): String? {
        val ret = runCatching {
            this.subSequence(start, end).toString()
        }
        // Out-of-range indices make subSequence throw; that failure is returned as null so the
        // caller skips the step.
        return if (ret.isFailure) null else ret.getOrDefault("")
    }

    companion object {
        private const val TAG = "SearchInputParser"
    }
}
