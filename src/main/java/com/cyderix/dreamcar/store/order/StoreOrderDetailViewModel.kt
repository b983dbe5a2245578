/*
 * Holds the order-detail LiveData and drives a single payment-style countdown. loadOrderDetail
 * posts Loading, then HideLoading and the result, and a successful response cancels any running
 * countdown. startCountdown ticks once a second on IO and formats the remaining time. It sets each
 * text on the main thread, then fires the order-refresh end event unless it is cancelled first.
 * The shared countdownJob is what makes restarting, cancelCountdown and a successful reload all
 * stop the same timer.
 */
package com.cyderix.dreamcar.store.order

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiClient
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreOrderBean
import app.event.OrderRefreshEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.enqueueDataResult

class StoreOrderDetailViewModel(application: Application) : BaseViewModel(application) {

    // 订单详情数据
    private val orderDetailLiveData = MutableLiveData<Resource<StoreOrderBean>>()

    // 倒计时任务
    private var countdownJob: Job? = null

    @SuppressLint("DefaultLocale")
    fun startCountdown(second: Long): LiveData<String> {
        val countdownLiveData = MutableLiveData<String>()
        // Only one countdown runs at a time, and a LiveData returned by an earlier call stops
        // updating once its job is cancelled.
        countdownJob?.cancel()

        countdownJob = viewModelScope.launch(Dispatchers.IO) {
            var timeRemaining = second
            while (timeRemaining > 0) {
                // Worked example: 90061 s gives d = 1, h = 3661 / 3600 = 1, m = 61 / 60 = 1, s =
                // 1, which prints "1天01时01分".
                val d = timeRemaining / 86400
                val h = timeRemaining % 86400 / 3600
                val m = timeRemaining % 3600 / 60
                val s = timeRemaining % 60

                // The largest nonzero unit picks the pattern, so seconds appear only when less
                // than an hour remains.
                val format = when {
                    d > 0 -> String.format("%d天%02d时%02d分", d, h, m)
                    h > 0 -> String.format("%02d时%02d分", h, m)
                    m > 0 -> String.format("%02d分%02d秒", m, s)
                    else -> String.format("%02d秒", s)
                }

                // LiveData.value may only be set on the main thread, and the loop itself runs on
                // IO.
                withContext(Dispatchers.Main) {
                    countdownLiveData.value = format
                }

                delay(1000)
                timeRemaining--
            }
            // A start value of exactly 0 skips the loop and waits 5 s before ending, whereas a
            // negative value ends at once.
            if (second == 0L) {
                delay(5000)
            }
            withContext(Dispatchers.Main) {
                // Cancelling the job before this point means the end event and the final "00秒" are
                // never delivered.
                OrderRefreshEvents.onCountdownEnd()
                countdownLiveData.value = "00秒"
            }
        }

        return countdownLiveData
    }

    fun getOrderDetail(): MutableLiveData<Resource<StoreOrderBean>> {
        return orderDetailLiveData
    }

    fun cancelCountdown() {
        countdownJob?.cancel()
    }

    fun loadOrderDetail(orderSn: String) {
        viewModelScope.launch {
            orderDetailLiveData.postValue(Resource.Loading())
            ApiClient.getStoreOrderService().getStoreOrderDetail(orderSn).enqueueDataResult { result ->
                orderDetailLiveData.postValue(Resource.HideLoading())
                orderDetailLiveData.postValue(result)
                if (result.success) {
                    // Once a detail response succeeds, the timer is stopped so it cannot fire its
                    // end event afterward.
                    countdownJob?.cancel()
                }
            }
        }
    }
}
