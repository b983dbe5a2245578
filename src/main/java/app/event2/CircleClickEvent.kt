package app.event2

import com.meizu.myplusbase.net.bean.CircleItemData

/**
 * It has no senderId, so it cannot be filtered by sender.
 */
class CircleClickEvent(val item: CircleItemData) {
    /** The name the route handler reads. */
    val circle: CircleItemData
        get() = item
}
