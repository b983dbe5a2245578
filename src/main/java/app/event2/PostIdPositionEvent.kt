package app.event2

/**
 * Identifies the post by a String id, unlike PostDetailEvent's Long postId.
 */
class PostIdPositionEvent(val postId: String, val position: Int, senderId: Long) : SenderEvent(senderId)
