/*
 * Every notify method emits the same Unit into one shared flow, and every accessor returns that
 * same flow. A collector therefore reloads on any of the events and cannot tell which one fired.
 * With no collector attached, a signal is simply lost.
 */
package common

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 积分商城订单的刷新事件：订单状态变化、支付成功、待支付倒计时结束都会让订单列表与详情重新加载。
 */
object CoroutineDispatchers {

    /**
     * With eight extra slots and DROP_OLDEST, tryEmit never fails. Dropping old signals loses
     * nothing, since they are all identical.
     */
    private val refresh = MutableSharedFlow<Unit>(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun notifyOrderChanged() {
        refresh.tryEmit(Unit)
    }

    fun notifyPaymentSuccess() {
        refresh.tryEmit(Unit)
    }

    fun onCountdownEnd() {
        refresh.tryEmit(Unit)
    }

    fun refreshEvents(): Flow<Unit> = refresh

    fun refreshFlow(): Flow<Unit> = refresh

    // The order lists reload on the same events (and on reconnect, when the page reloads itself).
    fun connectivityFlow(): Flow<Unit> = refresh
}
