/*
 * Wraps four car-buying network calls: the series list, SKU info, direct order submit and SKU
 * order modify. Each method builds a request from its arguments, enqueues it, and handles the
 * reply in one way. A reply that arrives after the view model is cleared is dropped. Otherwise a
 * failed reply passes only its message to onFailure, and a successful one passes its data to
 * onSuccess. Only loadVehicleInfo keeps state, by storing the loaded SKU in selectedSku.
 */
package com.meizu.galtanor.ui.buying

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import com.meizu.myplusbase.net.bean.OrderSubmitBean
import com.meizu.myplusbase.net.bean.PostVehicleOrderModifyRequest
import com.meizu.myplusbase.net.bean.PostVehicleOrderRequest
import com.meizu.myplusbase.net.bean.PostVehicleSkuRequest
import com.meizu.myplusbase.net.bean.VehicleListBean

class CarBuyingConfigModel(application: Application) : BaseViewModel(application) {

    val resultLiveData = MutableLiveData<Any>()
    /**
     * Stays null until the first successful loadVehicleInfo, and only that method writes it.
     */
    var selectedSku: BuyingCarSkuBean? = null
        private set

    fun loadVehicleSeries(
        modelCode: String,
        carSeries: String,
        listen: ResultCallback<List<VehicleListBean>>
    ) {
        val request = PostVehicleSkuRequest(modelCode, carSeries)
        // The isCleared check means no callback reaches a listener whose screen has gone.
        ApiClient.carBuyingService.getVehicleSeries(request).enqueueForResult { result ->
            if (isCleared) return@enqueueForResult
            // The data of a failed result is never read, so the listener gets only the message,
            // which may be null.
            if (!result.success) {
                listen.onFailure(result.message)
                return@enqueueForResult
            }
            listen.onSuccess(result.data)
        }
    }

    fun loadVehicleInfo(
        modelCode: String,
        carSeries: String,
        listen: ResultCallback<BuyingCarSkuBean>
    ) {
        val request = PostVehicleSkuRequest(modelCode, carSeries)
        ApiClient.carBuyingService.getVehicleInfo(request).enqueueForResult { result ->
            if (isCleared) return@enqueueForResult
            if (!result.success) {
                listen.onFailure(result.message)
                return@enqueueForResult
            }
            // The SKU is stored before onSuccess so the listener can already read it. A failed
            // load leaves the previous SKU in place.
            selectedSku = result.data
            listen.onSuccess(result.data)
        }
    }

    fun submitOrder(
        itemSkuId: String,
        modelCode: String,
        needPayPrice: String,
        orderSn: String,
        seriesCode: String,
        listen: ResultCallback<OrderSubmitBean>
    ) {
        // The request starts with the fixed value "4", followed by the caller's arguments in the
        // same order.
        val orderRequest = PostVehicleOrderRequest("4", itemSkuId, modelCode, needPayPrice, orderSn, seriesCode)
        ApiClient.carBuyingService.submitDirectOrder(orderRequest).enqueueForResult { result ->
            if (isCleared) return@enqueueForResult
            if (!result.success) {
                listen.onFailure(result.message)
                return@enqueueForResult
            }
            listen.onSuccess(result.data)
        }
    }

    fun modifySkuOrder(
        itemSkuId: String,
        modelCode: String,
        needPayPrice: String,
        orderSn: String,
        seriesCode: String,
        listen: ResultCallback<Boolean>
    ) {
        // Unlike submitOrder, this request has no fixed leading value, and the reply carries a
        // Boolean instead of an order bean.
        val orderRequest = PostVehicleOrderModifyRequest(itemSkuId, modelCode, needPayPrice, orderSn, seriesCode)
        ApiClient.carBuyingService.submitSkuModify(orderRequest).enqueueForResult { result ->
            if (isCleared) return@enqueueForResult
            if (!result.success) {
                listen.onFailure(result.message)
                return@enqueueForResult
            }
            listen.onSuccess(result.data)
        }
    }
}
