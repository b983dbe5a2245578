/*
 * Acts as a one-way flag marking an event as consumed; once markHandled runs, isHandled stays true
 * because nothing resets it.
 */
package app.event

/** 可消费事件基类：用于 LiveData 的一次性事件消费。 */
abstract class ConsumableEvent {
    private var handled = false

    /** 当前事件是否已被消费。 */
    val isHandled: Boolean
        get() = handled

    /** 标记事件被消费，避免重复触发。 */
    fun markHandled() {
        handled = true
    }
}
