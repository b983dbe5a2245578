package app.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the open order pages that an order changed (paid, cancelled, returned, a countdown ran
 * out) so they load it again. Only collectors attached at the time of a change hear it.
 */
object OrderRefreshEvents {

    private val refreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    fun notifyOrderChanged() {
        refreshes.tryEmit(Unit)
    }

    fun notifyPaymentSuccess() = notifyOrderChanged()

    fun onCountdownEnd() = notifyOrderChanged()

    fun refreshFlow(): Flow<Unit> = refreshes.asSharedFlow()

    fun refreshEvents(): Flow<Unit> = refreshFlow()
}
