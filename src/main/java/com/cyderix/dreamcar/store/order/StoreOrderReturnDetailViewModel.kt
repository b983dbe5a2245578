/*
 * Loads a refund's detail by its refund number and publishes the request's progress and result
 * through one LiveData stream. Loading is posted first. When the call completes, HideLoading is
 * posted and then the returned Resource, in that order.
 */
package com.cyderix.dreamcar.store.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiClient
import app.util.enqueueDataResult
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreOrderRefundDetailBean
import kotlinx.coroutines.launch

class StoreOrderReturnDetailViewModel(application: Application) : BaseViewModel(application) {
    private val refundDetailLiveData = MutableLiveData<Resource<StoreOrderRefundDetailBean?>>()

    /**
     * Returns the same backing LiveData that loadRefundDetail posts to.
     */
    val refundDetail: MutableLiveData<Resource<StoreOrderRefundDetailBean?>>
        get() = refundDetailLiveData

    fun loadRefundDetail(refundSn: String) {
        viewModelScope.launch {
            refundDetailLiveData.postValue(Resource.Loading())
            ApiClient.storeOrderService.getRefundDetail(refundSn).enqueueDataResult {
                refundDetailLiveData.postValue(Resource.HideLoading())
                refundDetailLiveData.postValue(it)
            }
        }
    }
}
