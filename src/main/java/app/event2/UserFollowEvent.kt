/*
 * Event for following or unfollowing a user at a list position; senderId defaults to zero when not
 * given.
 */
package app.event2

import com.meizu.myplusbase.net.bean.UserItemData

/**
 * 用户关注的事件
 */
class UserFollowEvent(
    val userItem: UserItemData,
    val itemIndex: Int,
    val follow: Boolean,
    senderId: Long = 0L
) : SenderEvent(senderId) {
    /** The names the follow handler reads. */
    val user: UserItemData
        get() = userItem

    val position: Int
        get() = itemIndex
}
