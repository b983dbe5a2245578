package app.event2

import com.meizu.myplusbase.net.bean.PostDetailData

/**
 * Sender-filtered event carrying the full post data, not just an id.
 */
class PostDetailEvent2(val post: PostDetailData, senderId: Long) : SenderEvent(senderId) {
    /** The name the draft edit handler reads. */
    val draft: PostDetailData
        get() = post
}
