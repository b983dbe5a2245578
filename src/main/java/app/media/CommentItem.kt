/*
 * Pairs a comment with its date text, rendered text and mention spans, plus a display text and
 * start and end offsets that are set after construction.
 */
package app.media

import app.mention.MentionSpan
import com.meizu.myplusbase.net.bean.CommentData

/**
 * 富文本型评论数据
 */
class CommentItem(val commentData: CommentData,
                  val dynamicDate: String,
                  val renderText: CharSequence?,
                  val atUserSpans: List<MentionSpan>?) {

    // 该评论的展示文本
    var displayText: CharSequence? = null
    // 该评论的富文本起始位置[startOffset, endOffset]
    var startOffset: Int = 0
    var endOffset: Int = 0

}
