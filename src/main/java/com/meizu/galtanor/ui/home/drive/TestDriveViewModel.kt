/*
 * Holds the state of the test-drive booking screen. Each public method posts Resource.Loading to
 * its own LiveData, enqueues a call on ApiClient.testDriveService, and in the callback posts
 * Resource.HideLoading followed by the response. The four list streams use UnPeekLiveData, and
 * order saving and code sending use MutableLiveData; the getters expose all six only as read-only
 * LiveData. Observers see Loading, then HideLoading, then the result. Repeated calls to one method
 * share its stream, so responses replace each other in the order they arrive.
 */
package com.meizu.galtanor.ui.home.drive

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.util.enqueueDataResult
import app.util.enqueueResource
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.CarModelBean
import com.meizu.myplusbase.net.bean.OrderSaveRequestBeanV2
import com.meizu.myplusbase.net.bean.OrderSendVCode
import com.meizu.myplusbase.net.bean.RegionBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreBean

/**
 * 预约试驾ViewModel
 */
class TestDriveViewModel(application: Application) : BaseViewModel(application) {

    /**
     * UnPeekLiveData keeps list results from being replayed to observers that subscribe after a
     * value was set.
     */
    private val carModelListLiveData = UnPeekLiveData<Resource<List<CarModelBean>>>()
    private val regionListLiveData = UnPeekLiveData<Resource<List<RegionBean>>>()
    private val storeListLiveData = UnPeekLiveData<Resource<List<StoreBean>>>()
    private val storeSearchLiveData = UnPeekLiveData<Resource<List<StoreBean>>>()
    private val saveOrderLiveData = MutableLiveData<Resource<String>>()
    private val sendVCodeLiveData = MutableLiveData<Resource<Boolean>>()

    val carModelResult: LiveData<Resource<List<CarModelBean>>>
        get() = carModelListLiveData

    val regionResult: LiveData<Resource<List<RegionBean>>>
        get() = regionListLiveData

    val storeResult: LiveData<Resource<List<StoreBean>>>
        get() = storeListLiveData

    val storeSearchResult: LiveData<Resource<List<StoreBean>>>
        get() = storeSearchLiveData

    val saveOrderResult: LiveData<Resource<String>>
        get() = saveOrderLiveData

    val sendVCodeResult: LiveData<Resource<Boolean>>
        get() = sendVCodeLiveData

    /**
     * 保存试驾订单V2接口
     */
    fun saveOrder(orderRequest: OrderSaveRequestBeanV2) {
        saveOrderLiveData.value = Resource.Loading()
        ApiClient.testDriveService.saveOrderV2(orderRequest)
            .enqueueDataResult {
                // HideLoading is set before the result, so an observer can close its indicator
                // before handling the data. setValue requires the main thread, so these
                // assignments work only when the callback runs there.
                saveOrderLiveData.value = Resource.HideLoading()
                saveOrderLiveData.value = it
            }
    }

    /**
     * 获取验证码
     */
    fun sendVCode(request: OrderSendVCode) {
        sendVCodeLiveData.value = Resource.Loading()
        ApiClient.testDriveService.sendVCode(request)
            .enqueueDataResult {
                sendVCodeLiveData.value = Resource.HideLoading()
                sendVCodeLiveData.value = it
            }
    }

    /**
     * 获取车型列表接口
     */
    fun loadCarModels() {
        carModelListLiveData.value = Resource.Loading()
        ApiClient.testDriveService.getCarModelList()
            .enqueueDataResult {
                carModelListLiveData.value = Resource.HideLoading()
                carModelListLiveData.value = it
            }
    }

    /**
     * 车型：获取区域信息
     */
    fun loadRegions(regionId: Int) {
        regionListLiveData.value = Resource.Loading()
        // The second argument is the fixed string "car", and this call goes through
        // enqueueResource rather than enqueueDataResult like the other calls.
        ApiClient.testDriveService.getArea(regionId, "car")
            .enqueueResource {
                regionListLiveData.value = Resource.HideLoading()
                regionListLiveData.value = it
            }
    }

    /**
     * 获取附近门店列表接口
     * @param lng 经度
     * @param lat 纬度
     * @param storeType 类型
     * @param modelCode 车型代码
     * @param provinceId 省份id
     * @param cityId 城市id
     * @param areaId 区域id
     */
    fun loadNearbyStores(
        lng: String? = null,
        lat: String? = null,
        storeType: String = "SELL",
        modelCode: String,
        provinceId: Int? = null,
        cityId: Int? = null,
        areaId: Int? = null
    ) {
        // Any location or region argument left null is passed to getStoreList as null; only
        // modelCode is required, and storeType defaults to "SELL".
        storeListLiveData.value = Resource.Loading()
        ApiClient.testDriveService.getStoreList(
            lng = lng,
            lat = lat,
            storeType = storeType,
            modelCode = modelCode,
            provinceId = provinceId,
            cityId = cityId,
            areaId = areaId
        ).enqueueDataResult {
            storeListLiveData.value = Resource.HideLoading()
            storeListLiveData.value = it
        }
    }

    /**
     * 搜索门店接口
     * @param lng 经度
     * @param lat 纬度
     * @param storeType 类型
     * @param modelCode 车型代码
     */
    fun loadStoresByModel(
        lng: String? = null,
        lat: String? = null,
        storeType: String = "SELL",
        modelCode: String
    ) {
        storeSearchLiveData.value = Resource.Loading()
        // Unlike loadNearbyStores, this request carries no province, city or area. It reports on
        // its own stream, so the nearby and search store lists never overwrite each other.
        ApiClient.testDriveService.getStoreNearby(
            lng = lng,
            lat = lat,
            storeType = storeType,
            modelCode = modelCode
        ).enqueueDataResult {
            storeSearchLiveData.value = Resource.HideLoading()
            storeSearchLiveData.value = it
        }
    }
}
