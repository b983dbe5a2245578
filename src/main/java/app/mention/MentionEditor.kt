/*
 * Inserts and reads rich tokens in a bound ImmutableSpanEditText. User mentions, topics and links
 * each go in as one span over the token text. bindEditText must run first; until then, inserts
 * return early and the getters return empty lists. Users and topics are read back from their
 * spans, links can be swapped in place, and setOnCountChanged reports changes in the topic count.
 */
package app.mention

import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import app.editor.render.EditorConfig
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.widgets.ImmutableSpanEditText

class MentionEditor(private val config: EditorConfig) : SpanListener {

    private var editText: ImmutableSpanEditText? = null

    /**
     * Last topic span count the watcher has seen; because it starts at 0, the first topic inserted
     * fires the callback with 1.
     */
    private var count = 0
    private var callback: ((Int) -> Unit)? = null

    override fun insertUser(userItem: UserItemData) {
        if (editText == null) {
            return
        }
        // The span covers the prefix sign, the nickname and the trailing space;
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of it.
        val spannableString = SpannableString(config.atUserPrefixSign + userItem.nickname + " ")
        val userSpan = MentionSpan(userItem, config.atUserTextColor)
        spannableString.setSpan(
            userSpan,
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (!isAtLineStart()) {
            editText?.insertText(" ")
        }
        editText?.insertText(spannableString)
    }

    fun deleteLastChar() {
        // 通过发送删除键事件删除光标前一个字符
        try {
            editText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun deleteRange(from: Int, to: Int) {
        try {
            // A range that is out of bounds or reversed throws inside delete, and the catch
            // swallows it, so the text stays unchanged.
            editText?.text?.delete(from, to)
        } catch (e: Exception) {
        }
    }

    fun getMentionUsers(): List<UserItemData> = getMentionUsersIn(editText?.text ?: "")
    fun getMentionUsersIn(source: CharSequence): List<UserItemData> {
        // Only a SpannableStringBuilder is read; any other CharSequence, even a SpannableString,
        // gives an empty list.
        if (source !is SpannableStringBuilder) {
            return emptyList()
        }
        // 获取SpannableString中所有MentionSpan
        val mentionSpans = source.getSpans(0, source.length, MentionSpan::class.java)
        if (mentionSpans.isEmpty()) return emptyList()
        val result = arrayListOf<UserItemData>()
        // There is one entry per span, in getSpans order, so a user mentioned twice appears twice.
        mentionSpans.forEach { span ->
            result.add(span.userItem)
        }
        return result
    }

    fun getTopics(): List<TopicsItemData> = getTopicsIn(editText?.text ?: "")
    fun getTopicsIn(source: CharSequence): List<TopicsItemData> {
        if (source !is SpannableStringBuilder) {
            return emptyList()
        }
        val topicsSpans = source.getSpans(0, source.length, TopicLinkSpan::class.java)
        if (topicsSpans.isEmpty()) return emptyList()
        val result = arrayListOf<TopicsItemData>()
        topicsSpans.forEach {  span ->
            result.add(span.topicData)
        }
        return result
    }

    fun insertLink(title: String, url: String){
        if (editText == null) return
        if (title.isEmpty()) return
        val linkSpannable = LinkSpan.createSpannable(title, url, config.linkTextColor)
        if (!isAtLineStart()){
            editText?.insertText(" ")
        }
        editText?.insertText(linkSpannable)
    }

    fun insertTopic(topicItem: TopicsItemData) {
        if (editText == null) {
            return
        }
        if (topicItem.title.isNullOrEmpty()) {
            return
        }
        val spannableString =
            SpannableString(config.topicPrefixSign + topicItem.title + " ")
        val topicSpan = TopicLinkSpan(topicItem, config.topicTextColor)
        spannableString.setSpan(
            topicSpan,
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (!isAtLineStart()) {
            editText?.insertText(" ")
        }
        editText?.insertText(spannableString)
    }

    /**
     * Empty text counts as a line start. Otherwise the cursor must sit at the start offset of its
     * layout line, and a soft wrap also starts a line. No bound view, no cursor, no layout or any
     * exception gives false.
     */
    fun isAtLineStart(): Boolean {
        try {
            if (editText?.length() == 0) {
                return true
            }
            val cursorIndex = editText?.selectionStart ?: -1
            // 光标未定位，返回false
            if (cursorIndex == -1) {
                return false
            }
            val layout = editText?.layout
            val lineStart = layout?.getLineStart(layout.getLineForOffset(cursorIndex))
            return lineStart == cursorIndex
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun replaceLink(srcSpan: LinkSpan, changeTitle: String, changeUrl: String){
        val editable = editText?.text ?: return
        // The offsets are taken before the delete changes the text; a span that is not attached to
        // this text gives -1, and the call then does nothing.
        val srcSpanStart = editable.getSpanStart(srcSpan)
        val srcSpanEnd = editable.getSpanEnd(srcSpan)
        if (srcSpanStart < 0 || srcSpanEnd < 0) return
        val changedSegment = LinkSpan.createSpannable(changeTitle, changeUrl, config.linkTextColor)
        editText?.runWithoutWatcher {
            // Any exception from the delete or the insert is caught and dropped.
            kotlin.runCatching {
                editable.delete(srcSpanStart, srcSpanEnd)
                editable.insert(srcSpanStart, changedSegment)
            }
        }
    }

    /**
     * Call this after bindEditText, or no watcher is added even though the callback is kept. Each
     * call adds another watcher, but all of them share count and the latest callback, so one
     * change still fires it only once.
     */
    fun setOnCountChanged(callback: (Int) -> Unit) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only topic spans are counted. Inserting a second topic moves the count from 1 to
                // 2 and fires callback(2); typing plain text or adding a mention keeps it at 2 and
                // fires nothing.
                val newCount = s?.getSpans(0, s.length, TopicLinkSpan::class.java)?.size ?: 0
                if (newCount == this@MentionEditor.count) {
                    return
                }
                this@MentionEditor.count = newCount
                this@MentionEditor.callback?.invoke(newCount)
            }
        })
        this.callback = callback
    }

    fun bindEditText(editText: EditText) {
        if (editText !is ImmutableSpanEditText) {
            // Any other EditText is rejected, and the earlier binding, if there is one, stays.
            throw IllegalAccessException("Requires ImmutableSpanEditText")
        }
        this.editText = editText
    }
}
