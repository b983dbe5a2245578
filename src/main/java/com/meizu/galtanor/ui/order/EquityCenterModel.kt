/*
 * Holds equity data for the equity screens and sends three network requests through
 * ApiClient.equityService. requestMyEquity reports through the FeedState LiveData returned by
 * getState. requestEquityInfo and requestEquityOrder report to a ResultCallback from the caller
 * instead. Each request stores successful data in a property that only this class can set, then
 * notifies. Responses that arrive after the view model is cleared are dropped without touching
 * state or callbacks.
 */
package com.meizu.galtanor.ui.order

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedstate.FeedState
import app.net.callback.ResultCallback
import app.network.ApiClient
import app.util.enqueueForResult
import store.item.model.ViewDataWrapper as ViewDataConverter
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.EquityInfoBean
import com.meizu.myplusbase.net.bean.EquityListBean
import com.meizu.myplusbase.net.bean.OrderEquityListBean
import com.meizu.myplusbase.net.bean.PostEquityInfoRequest
import com.meizu.myplusbase.net.bean.PostEquityOrderRequest

class EquityCenterModel(application: Application) : BaseViewModel(application) {
    private val state = MutableLiveData<FeedState>()
    /**
     * Set only by a successful requestMyEquity; the activity indexes it by banner page.
     */
    var equityList: List<EquityListBean>? = null
        private set
    var equityInfoList: List<EquityInfoBean>? = null
        private set
    var orderEquityList: List<OrderEquityListBean>? = null
        private set

    /**
     * 查询权益信息
     *
     */
    fun requestEquityInfo(
        carModel: String?,
        carSeries: String?,
        listen: ResultCallback<in List<EquityInfoBean>>
    ) {
        val equityInfoRequest = PostEquityInfoRequest(carModel, carSeries)
        enqueueForResult(ApiClient.equityService.getEquityInfo(equityInfoRequest)) { result ->
            if (isCleared) return@enqueueForResult
            // A failed result passes only its message to onFailure and leaves equityInfoList as it
            // was.
            if (!result.success) {
                listen?.onFailure(result.message)
                return@enqueueForResult
            }
            equityInfoList = result.data
            listen?.onSuccess(result.data)
        }
    }

    /**
     * 查询订单权益
     *
     */
    fun requestEquityOrder(
        orderId: String?,
        source: Int?,
        listen: ResultCallback<in List<OrderEquityListBean>>
    ) {
        val equityOrderRequest = PostEquityOrderRequest(orderId, source)
        enqueueForResult(ApiClient.equityService.getEquityOrder(equityOrderRequest)) { result ->
            if (isCleared) return@enqueueForResult
            // A failed result passes only its message to onFailure and leaves orderEquityList as
            // it was.
            if (!result.success) {
                listen?.onFailure(result.message)
                return@enqueueForResult
            }
            orderEquityList = result.data
            listen?.onSuccess(result.data)
        }
    }

    fun getState(): LiveData<FeedState> = state
    fun requestMyEquity() {
        enqueueForResult(ApiClient.equityService.getEquityMy()) { result ->
            if (isCleared) return@enqueueForResult
            if (!result.success) {
                // On failure equityList keeps its previous value; only the error state is posted.
                state.value = FeedState.LoadError(result.message)
                return@enqueueForResult
            }
            equityList = result.data
            // Null data becomes an empty list, so LoadedItems is still posted. The activity then
            // shows its empty screen because equityList is null.
            var list = result.data?.let { ViewDataConverter.wrapList(it, 802) } ?: mutableListOf()
            state.value = FeedState.LoadedItems(list)
        }
    }
}
