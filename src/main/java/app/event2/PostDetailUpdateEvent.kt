package app.event2

import com.meizu.myplusbase.net.bean.PostDetailData

/**
 * Same fields as PostDetailEvent2, so receivers tell them apart by class alone.
 */
class PostDetailUpdateEvent(val post: PostDetailData, senderId: Long) : SenderEvent(senderId) {
    /** The name the draft schedule handler reads. */
    val draft: PostDetailData
        get() = post
}
