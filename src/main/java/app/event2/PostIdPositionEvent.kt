package app.event2

/**
 * Identifies the post by a String id, unlike PostDetailEvent's Long postId.
 */
class PostIdPositionEvent(val postId: String, val position: Int, senderId: Long) : SenderEvent(senderId) {
    /** The name the draft delete handler reads. */
    val draftId: String
        get() = postId
}
