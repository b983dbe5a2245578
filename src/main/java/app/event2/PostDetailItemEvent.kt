package app.event2

import com.meizu.myplusbase.net.bean.PostDetailData

/**
 * Same shape as PostDetailPositionEvent, so subscribers choose between them by class.
 */
class PostDetailItemEvent(val detailData: PostDetailData, val position: Int, senderId: Long) : SenderEvent(senderId) {
    /** The name the like handler reads. */
    val post: PostDetailData
        get() = detailData
}
