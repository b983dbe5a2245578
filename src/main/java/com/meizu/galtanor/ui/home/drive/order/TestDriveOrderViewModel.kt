/*
 * Fetches the test-drive order list and single order details from ApiClient.testDriveService and
 * publishes each as a Resource stream. Each load emits Loading at once. When enqueueDataResult
 * calls back, it emits HideLoading and then the result, so observers see Loading, then
 * HideLoading, then Success or DataError. The mutable UnPeekLiveData fields stay private, and
 * callers get them only as read-only LiveData.
 */
package com.meizu.galtanor.ui.home.drive.order

import android.app.Application
import androidx.lifecycle.LiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TestDriveOrderBean
import com.meizu.myplusbase.net.bean.TestDriveOrderDetailBean
import app.network.ApiClient
import app.util.enqueueDataResult

class TestDriveOrderViewModel(application: Application) : BaseViewModel(application) {
    private val orderListLiveData = UnPeekLiveData<Resource<List<TestDriveOrderBean>>>()

    private val orderDetailLiveData = UnPeekLiveData<Resource<TestDriveOrderDetailBean>>()

    fun loadOrderDetail(driveNo: String) {
        orderDetailLiveData.setValue(Resource.Loading())
        val call = ApiClient.testDriveService.getOrderDetail(driveNo)
        call.enqueueDataResult {
            // HideLoading goes out before the result, so the loading indicator is dismissed before
            // data or an error view is shown.
            orderDetailLiveData.setValue(Resource.HideLoading())
            orderDetailLiveData.setValue(it)
        }
    }

    fun loadOrderList() {
        orderListLiveData.setValue(Resource.Loading())
        val call = ApiClient.testDriveService.getOrderList()
        call.enqueueDataResult {
            orderListLiveData.setValue(Resource.HideLoading())
            orderListLiveData.setValue(it)
        }
    }

    fun getOrderDetailLiveData(): LiveData<Resource<TestDriveOrderDetailBean>> {
        return orderDetailLiveData
    }

    fun getOrderListLiveData(): LiveData<Resource<List<TestDriveOrderBean>>> {
        return orderListLiveData
    }
}
