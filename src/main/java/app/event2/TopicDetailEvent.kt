package app.event2

import com.meizu.myplusbase.net.bean.TopicsItemData

/**
 * Carries the full topic item and, unlike SenderEvent subclasses, no sender.
 */
class TopicDetailEvent(val topicItem: TopicsItemData) {
    /** The name the route handler reads. */
    val topic: TopicsItemData
        get() = topicItem
}
