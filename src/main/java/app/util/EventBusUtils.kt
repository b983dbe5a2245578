/*
 * Makes registration on the default bus idempotent, in function and extension forms.
 */
package app.util

import org.greenrobot.eventbus.EventBus

/**
 * Registers the subscriber on the default bus once; a second call is a no-op instead of
 * EventBus's "already registered" exception.
 */
fun registerEventBus(subscriber: Any) {
    val bus = EventBus.getDefault()
    if (!bus.isRegistered(subscriber)) bus.register(subscriber)
}

fun unregisterEventBus(subscriber: Any) {
    val bus = EventBus.getDefault()
    // Unregistering an object that was never registered is a no-op as well.
    if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
}

/**
 * Extension forms; the JvmName keeps their JVM names apart from the functions above.
 */
@JvmName("registerEventBusAlt")
fun Any.registerEventBus() = registerEventBus(this)

@JvmName("unregisterEventBusAlt")
fun Any.unregisterEventBus() = unregisterEventBus(this)
