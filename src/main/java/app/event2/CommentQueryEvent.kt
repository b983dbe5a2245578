package app.event2

/**
 * 查询单条评论详情事件
 * @property isComment 为 true 表示评论, 为 false 表示回复
 */
class CommentQueryEvent(senderId: Long, val isComment: Boolean, val queryId: Long) : SenderEvent(senderId) {
    /** The name the delete reason handler reads. */
    val postId: Long
        get() = queryId
}
