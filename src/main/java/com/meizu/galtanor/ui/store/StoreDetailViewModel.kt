/*
 * Drives a gift store detail screen by loading the gift detail and the default address and by
 * sending exchange requests, each in its own viewModelScope coroutine. Results become one-shot
 * events or State updates. loadGiftDetail picks an event from exchangeStatus; for gifts with a
 * sale date, it may hand off to startIfOnSale, whose countdown reloads the detail when it
 * finishes. countdownJob is the state shared by startIfOnSale and cancelCountdown, and
 * exchangeGift reloads the detail after a successful exchange.
 */
package com.meizu.galtanor.ui.store

import android.app.Application
import androidx.lifecycle.viewModelScope
import event.ExchangeAvailable
import event.ExchangeCompleted
import event.ExchangeSuccess
import event.OutOfStock
import event.PointLack
import event.RefreshDetail
import event.ShowCountdown
import event.UpdateAddress
import event.UpdateDetail
import state.UiState
import com.meizu.myplusbase.arch.StateViewModel
import com.meizu.myplusbase.net.bean.GiftDetailBean
import com.meizu.myplusbase.net.bean.GiftExchangeRequestBean
import com.meizu.myplusbase.net.bean.UserAddressBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import api.ApiFactory
import org.joda.time.DateTime
import lj.u_2
import org.joda.time.format.DateTimeFormat
import network.RequestExecutor

class StoreDetailViewModel(application: Application) :
        StateViewModel<StoreDetailViewModel.State>(application) {

    /**
     * Both fields stay null until their loads succeed; a failed load leaves the previous value in
     * place.
     */
    data class State(val detailBean: GiftDetailBean?, val addressBean: UserAddressBean?) : UiState

    /**
     * A new countdown starts only while this is null or cancelled, so repeated detail loads during
     * a countdown do not stack timers.
     */
    private var countdownJob: Job? = null

    override fun createInitialState(): StoreDetailViewModel.State {
        return State(null, null)
    }

    // Emits the remaining count from times down to 1, one value per second.
    fun countdown(
        times: Int,
        scope: CoroutineScope,
        onStart: () -> Unit = {},
        onFinish: () -> Unit = {},
        onTick: (Int) -> Unit = {}
    ): Job {
        // The delay follows each emit, so times = 3 gives 3, 2, 1 at about 0s, 1s and 2s, with
        // onFinish at about 3s; a times value of 0 or less emits nothing and goes straight to
        // onFinish.
        return flow {
                    var i = times
                    while (i >= 1) {
                        emit(i--)
                        delay(1000)
                    }
                }
                .flowOn(Dispatchers.c())
                .onStart { onStart() }
                .onCompletion { onFinish() }
                .onEach { onTick(it) }
                .launchIn(scope)
    }

    // Starts a countdown to the sale date if it is still ahead; returns true in that case.
    fun startIfOnSale(giftId: Int, saleDateStr: String, serverTime: Long?): Boolean {
        // Any exception, such as a sale date that does not match the pattern, gives false, so the
        // caller falls back to the normal status events.
        return try {
            // The server timestamp is preferred over the device clock when the response carries
            // one.
            val now = if (serverTime != null) DateTime(serverTime) else DateTime()
            val saleDate = DateTime.s(saleDateStr, DateTimeFormat.b("yyyy-MM-dd HH:mm:ss"))
            if (now.m(saleDate)) {
                if (countdownJob == null || countdownJob?.isCancelled == true) {
                    countdownJob =
                            countdown(
                                    u_2.n(now, saleDate).k(),
                                    viewModelScope,
                                    onFinish = {
                                        viewModelScope.launch {
                                            // This adds one more second after the last tick's own
                                            // delay before the detail is reloaded.
                                            delay(1000)
                                            loadGiftDetail(giftId)
                                            sendEvent(RefreshDetail)
                                        }
                                    }
                            )
                }
                // This is sent even when a countdown was already running and no new one was
                // started.
                sendEvent(ShowCountdown)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The loading indicator covers only the request; on failure, nothing is sent and the state is
     * unchanged. Statuses other than the three listed send no event, but the detail is still
     * stored.
     */
    fun loadGiftDetail(giftId: Int) {
        viewModelScope.launch {
            showLoading(true)
            val response =
                    RequestExecutor.execute(
                            ApiFactory.storeService().getGiftDetail(giftId)
                    )
            hideLoading()

            val detail = response.data
            if (response.success && detail != null) {
                when (detail.exchangeStatus) {
                    "POINT_LACK" -> sendEvent(PointLack)
                    "EXCHANGE_COMPLETED" -> {
                        val saleDate = detail.saleDate
                        if (saleDate != null && startIfOnSale(giftId, saleDate, response.timestamp)
                        ) {
                            // Returning here skips the state update below, so State keeps the
                            // previous detail until the countdown's reload.
                            return@launch
                        }
                        sendEvent(ExchangeCompleted)
                    }
                    "EXCHANGE" -> {
                        val saleDate = detail.saleDate
                        if (saleDate != null && startIfOnSale(giftId, saleDate, response.timestamp)
                        ) {
                            return@launch
                        }
                        // A null stock counts as 0 and sends OutOfStock.
                        if ((detail.stock ?: 0) <= 0) sendEvent(OutOfStock)
                        else sendEvent(ExchangeAvailable)
                    }
                }
                updateState(UpdateDetail) { it.copy(detailBean = detail) }
            }
        }
    }

    fun loadDefaultAddress() {
        viewModelScope.launch {
            val response =
                    RequestExecutor.execute(
                            ApiFactory.addressService().getDefaultAddress()
                    )
            val address = response.data
            // Fields are copied one by one into a new UserAddressBean; on failure, addressBean is
            // left as it was.
            if (response.success && address != null) {
                val addressBean =
                        UserAddressBean(
                                address.id,
                                address.isOld,
                                address.isDefault,
                                address.receiver,
                                address.telNumber,
                                address.address,
                                address.completeAddress,
                                address.provinceId,
                                address.province,
                                address.cityId,
                                address.city,
                                address.areaId,
                                address.area,
                                address.townId,
                                address.town
                        )
                updateState(UpdateAddress) { it.copy(addressBean = addressBean) }
            }
        }
    }

    fun exchangeGift(param: GiftExchangeRequestBean) {
        viewModelScope.launch {
            showLoading(true)
            val response =
                    RequestExecutor.execute(ApiFactory.storeService().giftExchange(param))
            hideLoading()

            if (response.success) {
                sendEvent(ExchangeSuccess)
                // RefreshDetail is sent before the reload below, which runs in its own coroutine.
                // If giftID is null, no reload happens.
                sendEvent(RefreshDetail)
                param.giftID?.let { loadGiftDetail(it.toInt()) }
            } else {
                // The fixed text is used only when the response has no message.
                showError(response.message ?: "未知错误")
            }
        }
    }

    fun cancelCountdown() {
        // The job reference is kept, and the isCancelled check in startIfOnSale then allows a new
        // countdown. Through onCompletion, the cancelled countdown still schedules its detail
        // reload.
        countdownJob?.cancel()
    }
}
