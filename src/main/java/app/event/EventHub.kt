package app.event

import org.greenrobot.eventbus.EventBus

/**
 * The app-wide event bus under the name some pages use.
 */
object EventHub {
    fun shared(): EventBus = EventBus.getDefault()
}
