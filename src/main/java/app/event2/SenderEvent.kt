package app.event2

/**
 * 事件的基类, 提供发送者senderId信息
 * 用于发送者过滤接收事件
 */
abstract class SenderEvent(val senderId: Long) {
    /** The name the list interaction handler reads. */
    val ownerId: Long
        get() = senderId
}
