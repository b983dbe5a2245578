package app.event2

import com.meizu.myplusbase.net.bean.PostDetailData

/**
 * Pairs a post with a position; senderId lets receivers filter by sender.
 */
class PostDetailPositionEvent(val detailData: PostDetailData, val position: Int, senderId: Long) : SenderEvent(senderId) {
    /** The name the collect handler reads. */
    val post: PostDetailData
        get() = detailData
}
