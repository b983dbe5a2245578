/*
 * Adds a time-based throttle for flows, helpers that start collecting a flow in a scope, and a
 * LiveData observer that skips nulls. The throttle wraps the upstream flow in a new flow. Each
 * collection of that flow gets its own ThrottleCollector, which remembers when it last forwarded a
 * value and drops values that arrive too soon after it.
 */
package app.banner

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 按间隔节流：距上次发射不足 [intervalMillis] 毫秒的值会被丢弃。
 */
fun <T> Flow<T>.sample(intervalMillis: Long): Flow<T> {
    // A zero or negative interval throws IllegalArgumentException when sample is called, not later
    // when the flow is collected.
    require(intervalMillis > 0) { "间隔时间不合法" }
    return flow {
        // Because the collector is created inside the flow builder, separate collectors of the
        // same throttled flow never share a lastEmitTime.
        val throttlingCollector = ThrottleCollector(intervalMillis, this)
        collect(throttlingCollector)
    }
}

private class ThrottleCollector<T>(
    private val intervalMillis: Long,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    private var lastEmitTime = 0L

    override suspend fun emit(value: T) {
        val currentTime = System.currentTimeMillis()
        // lastEmitTime starts at 0, so the first value is forwarded. With an interval of 500,
        // values at 1000, 1300 and 1600 ms give diffs of 1000, 300 and 600, so only the one at
        // 1300 is dropped, and dropped values are not buffered.
        if (currentTime - lastEmitTime >= intervalMillis) {
            lastEmitTime = currentTime
            downstream.emit(value)
        }
    }
}

fun <T> Flow<T>.launchCollect(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    action: suspend (value: T) -> Unit
) = onEach(action).launchFlow(scope, context)

fun <T> Flow<T>.launchFlow(
    scope: CoroutineScope,
    context: CoroutineContext
) = scope.launch(context) {
    // Collecting with no action only drives the flow, so the work done in launchCollect's onEach
    // runs here. The returned Job cancels it.
    collect()
}

/**
 * 观察 [liveData]，只把非空值交给 [action]。
 */
fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, action: (value: T) -> Unit) =
    liveData.observe(this) {
        // A null value is swallowed, so action never receives null.
        it?.let(action)
    }
