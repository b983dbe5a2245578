/*
 * filterUnhandled wraps a LiveData in a MediatorLiveData that passes on each source event only if
 * it has not yet been handled. The filter never marks events itself, so observers must call
 * markHandled.
 */
package app.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * 一次性事件流扩展：
 * 只向下游转发尚未被消费的事件。
 */
fun <T : ConsumableEvent> LiveData<T>.filterUnhandled(): LiveData<T> {
    val filterLiveData = MediatorLiveData<T>()
    filterLiveData.addSource(this) { event ->
        setIfUnhandled(filterLiveData, event)
    }
    return filterLiveData
}

private fun <T : ConsumableEvent> setIfUnhandled(filterLiveData: MediatorLiveData<T>, event: T) {
    // When an event is skipped, the mediator keeps its previous value instead of emitting.
    if (event.isHandled) return
    filterLiveData.value = event
}
