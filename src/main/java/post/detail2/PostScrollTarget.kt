/*
 * Describes where post detail should scroll: nowhere, a list position, a comment at a position, or
 * a reply found by parent and comment ids. Each carries a flag to open comments or the editor.
 */
package post.detail2

import com.meizu.myplusbase.net.bean.CommentData

/**
 * 帖子评论滚动目标。
 */
sealed interface PostScrollTarget {
    class NoTarget : PostScrollTarget
    class PositionTarget(val position: Int, val openComment: Boolean) : PostScrollTarget
    class CommentTarget(val position: Int, val openComment: Boolean, val dstComment: CommentData?) :
        PostScrollTarget

    class ReplyTarget(
        val dstParentId: Long,
        val dstCommentId: Long,
        val dstComment: CommentData?,
        val openEditDialog: Boolean
    ) : PostScrollTarget
}
