/*
 * Holds the address screens' network state. Each load or write sets its LiveData to Loading,
 * enqueues a Retrofit call through ApiClient.addressService, and posts the outcome through
 * ResultCallback, which turns the server envelope into Success or DataError. Add and update share
 * operationLiveData, so an observer cannot tell which of the two produced a result. Default
 * address, delete, add and update emit HideLoading just before the result so a loading indicator
 * closes first; the list and region loads do not. Repeated calls each post their own result to the
 * same LiveData, in arrival order.
 */
package com.meizu.galtanor.ui.address

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.AddressAddRequestBean
import com.meizu.myplusbase.net.bean.AddressBean
import com.meizu.myplusbase.net.bean.AddressDeleteRequestBean
import com.meizu.myplusbase.net.bean.AddressUpdateRequestBean
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.RegionProvince
import com.meizu.myplusbase.net.bean.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 收货地址：列表、默认地址、新增、修改、删除与省市区数据。
 */
class AddressViewModel(application: Application) : BaseViewModel(application) {

    private val defaultAddress = MutableLiveData<Resource<AddressBean>>()
    val defaultAddressLiveData: LiveData<Resource<AddressBean>> = defaultAddress

    private val delete = MutableLiveData<Resource<Any>>()
    val deleteLiveData: LiveData<Resource<Any>> = delete

    private val operation = MutableLiveData<Resource<Any>>()
    val operationLiveData: LiveData<Resource<Any>> = operation

    private val addressList = MutableLiveData<Resource<List<AddressBean>>>()
    val addressListLiveData: LiveData<Resource<List<AddressBean>>> = addressList

    private val region = MutableLiveData<Resource<List<RegionProvince>>>()
    val regionLiveData: LiveData<Resource<List<RegionProvince>>> = region

    fun loadDefaultAddress() {
        defaultAddress.value = Resource.Loading()
        ApiClient.addressService.getDefaultAddress().enqueue(ResultCallback { it: Resource<AddressBean> ->
            defaultAddress.value = Resource.HideLoading()
            // Both values are set back to back on the main thread, so an active observer sees
            // HideLoading and then the result.
            defaultAddress.value = it
        })
    }

    fun loadAddressList() {
        addressList.value = Resource.Loading()
        ApiClient.addressService.getAddressList().enqueue(ResultCallback { it: Resource<List<AddressBean>> -> addressList.value = it })
    }

    /**
     * Unlike the other loads, no Loading state is emitted before the region tree arrives.
     */
    fun loadRegion() {
        ApiClient.addressService.getRegion().enqueue(ResultCallback { it: Resource<List<RegionProvince>> -> region.value = it })
    }

    fun deleteAddress(id: Int) {
        delete.value = Resource.Loading()
        // The Int id is widened to Long for the request body.
        ApiClient.addressService.deleteAddress(AddressDeleteRequestBean(id.toLong()))
            .enqueue(ResultCallback { it: Resource<Any> ->
                delete.value = Resource.HideLoading()
                delete.value = it
            })
    }

    fun addAddress(request: AddressAddRequestBean) {
        operation.value = Resource.Loading()
        ApiClient.addressService.addAddress(request).enqueue(ResultCallback { it: Resource<Any> ->
            operation.value = Resource.HideLoading()
            operation.value = it
        })
    }

    fun updateAddress(request: AddressUpdateRequestBean) {
        operation.value = Resource.Loading()
        ApiClient.addressService.updateAddress(request).enqueue(ResultCallback { it: Resource<Any> ->
            operation.value = Resource.HideLoading()
            operation.value = it
        })
    }

    // Turns a response into Success (code 200) or DataError carrying the server message.
    private class ResultCallback<R, T>(private val onResult: (Resource<T>) -> Unit) : Callback<R> {
        @Suppress("UNCHECKED_CAST")
        override fun onResponse(call: Call<R>, response: Response<R>) {
            // A body that is missing, for example on an HTTP error, or is not a BaseResponse
            // counts as null and goes to the error branch.
            val body = response.body() as? BaseResponse<*>
            if (body != null && body.code == 200) {
                // The data is cast unchecked to T, so a mismatch shows up only where the observer
                // uses it; null data still counts as Success.
                onResult(Resource.Success(body.data as T?))
            } else {
                // Server code and message win over the HTTP ones: HTTP 200 with body code 500
                // gives DataError(500, body msg), while HTTP 404 with no body gives DataError(404,
                // HTTP reason phrase).
                onResult(Resource.DataError(body?.code ?: response.code(), body?.msg ?: response.message()))
            }
        }

        override fun onFailure(call: Call<R>, t: Throwable) {
            // Transport failures use -1 as the code and keep the throwable for the observer.
            onResult(Resource.DataError(-1, t.message, t))
        }
    }
}
