/*
 * Loads store lists, store details and administrative regions through the test-drive service and
 * publishes each result on its own UnPeekLiveData. Each load posts Loading, queues the call, and
 * on completion posts HideLoading followed by the returned Resource. Screens read the results
 * through getters typed as read-only LiveData.
 */
package com.meizu.galtanor.ui.order

import android.app.Application
import androidx.lifecycle.LiveData
import app.network.ApiClient
import app.util.enqueueDataResult
import app.util.enqueueResource
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.RegionBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreBean

class StoreViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each kind of request has its own holder, so results from different loads never overwrite one
     * another.
     */
    private val storeList = UnPeekLiveData<Resource<List<StoreBean>>>()

    private val regionList = UnPeekLiveData<Resource<List<RegionBean>>>()

    private val storeDetail =  UnPeekLiveData<Resource<List<StoreBean>>>()

    private val sellStoreList = UnPeekLiveData<Resource<List<StoreBean>>>()

    private val otherStoreList = UnPeekLiveData<Resource<List<StoreBean>>>()

    private val spareStoreList = UnPeekLiveData<Resource<List<StoreBean>>>()


    fun loadCarStoreDetail(storeCodes: String?){
        // Both values in the callback are set one after the other, so an observer gets HideLoading
        // before the result itself.
        storeDetail.value = Resource.Loading()
        enqueueDataResult(
            ApiClient.getTestDriveService().getCarStoreDetail(storeCodes)) {
            storeDetail.value = Resource.HideLoading()
            storeDetail.value = it
        }
    }

    /**
     * A conditional query; unset location or region arguments are passed on as null, and storeType
     * and storeSource default to DELIVERY and ALL.
     */
    fun loadStores(//条件查询
        lng: String? = null,
        lat: String? = null,
        storeType: String = "DELIVERY",
        modelCode: String?,
        provinceId: Int? = null,
        cityId: Int? = null,
        areaId: Int? = null,
        storeSource: String? = "ALL"
    ) {
        storeList.value = Resource.Loading()
        enqueueDataResult(
            ApiClient.getTestDriveService()
                .getStoreList(lng, lat, storeType, modelCode, provinceId, cityId, areaId, storeSource)
        ) {
            storeList.value = Resource.HideLoading()
            storeList.value = it
        }
    }

    fun loadRegions(regionId: Int) {//查询行政区域
        regionList.value = Resource.Loading()
        // This call goes through the enqueueResource extension rather than enqueueDataResult,
        // passing the fixed second argument "car" together with regionId.
        ApiClient.getTestDriveService().getArea(regionId,"car").enqueueResource {
            regionList.value = Resource.HideLoading()
            regionList.value = it
        }
    }

    /**
     * Uses the same getStoreList call as loadStores, differing only in the defaults SELL and XJMZ
     * and in the holder it fills.
     */
    fun loadSellStores(//sell线下门店
        lng: String? = null,
        lat: String? = null,
        storeType: String = "SELL",
        modelCode: String?,
        provinceId: Int? = null,
        cityId: Int? = null,
        areaId: Int? = null,
        storeSource: String? = "XJMZ"
    ) {
        sellStoreList.value = Resource.Loading()
        enqueueDataResult(
            ApiClient.getTestDriveService()
                .getStoreList(lng, lat, storeType, modelCode, provinceId, cityId, areaId, storeSource)
        ) {
            sellStoreList.value = Resource.HideLoading()
            sellStoreList.value = it
        }
    }
    /**
     * Returned as LiveData so that callers can observe it but cannot post values.
     */
    fun getStoreList(): LiveData<Resource<List<StoreBean>>> {
        return storeList
    }

    fun getRegionList(): LiveData<Resource<List<RegionBean>>> {
        return regionList
    }
    fun getStoreDetail(): LiveData<Resource<List<StoreBean>>> {
        return storeDetail
    }
    fun getSellStoreList(): LiveData<Resource<List<StoreBean>>> {
        return sellStoreList
    }
}
