/*
 * Defines two comment events: one carries a comment with its list position and an edit flag, the
 * other a nullable comment.
 */
package comment.adapter

import com.meizu.myplusbase.net.bean.CommentData

interface CommentEvent {

    class PositionedComment(val position: Int, val comment: CommentData, val openEdit: Boolean) : CommentEvent
    class CommentItem(val comment: CommentData?) : CommentEvent
}
