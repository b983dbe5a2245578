package app.event2

import com.meizu.myplusbase.net.bean.UserItemData

/**
 * Carries the whole member item rather than only an id.
 */
class MemberDetailEvent(val member: UserItemData) {
    /** The name the route handler reads. */
    val user: UserItemData
        get() = member
}
