package app.event2

import com.meizu.myplusbase.net.bean.PostDetailData

/**
 * Carries a post with its position, filtered by sender like other SenderEvents.
 */
class PostItemEvent(val item: PostDetailData, val position: Int, senderId: Long) : SenderEvent(senderId) {
    /** The name the share handler reads. */
    val post: PostDetailData
        get() = item
}
