/*
 * Declares the Retrofit endpoints for test drives: car models, store lookup by coordinates or
 * region, child areas, saving orders, sending verification codes, and order list and detail. Each
 * method only builds a Call, and nothing is sent until the caller executes or enqueues it. A Call
 * runs once, so a retry needs clone(). Responses come wrapped in BaseResponse, except area
 * queries, which use BaseRegionResponse.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseRegionResponse
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.CarModelBean
import com.meizu.myplusbase.net.bean.OrderInterPageBean
import com.meizu.myplusbase.net.bean.OrderSaveRequestBean
import com.meizu.myplusbase.net.bean.OrderSaveRequestBeanV2
import com.meizu.myplusbase.net.bean.OrderSendVCode
import com.meizu.myplusbase.net.bean.RegionBean
import com.meizu.myplusbase.net.bean.StoreBean
import com.meizu.myplusbase.net.bean.TestDriveOrderBean
import com.meizu.myplusbase.net.bean.TestDriveOrderDetailBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TestDriveService {

    @GET("testdrive/cars")
    fun getCarModelList(): Call<BaseResponse<List<CarModelBean>>>

    /**
     * Calls still compile but raise a deprecation warning; the order number is sent as the driveNo
     * query parameter.
     */
    @Deprecated("中间页客户端自己获取前置页面的数据来展示，当前版本写死")
    @GET("testdrive/order/interpage")
    fun getOrderPage(@Query("driveNo") driveNo: String): Call<BaseResponse<OrderInterPageBean>>

    /**
     * Kotlin callers that omit storeType send SELL, and Retrofit drops null arguments from the
     * query string. For example, getStoreList(null, null, modelCode = null, provinceId = null,
     * cityId = 5, areaId = null) sends only storeType=SELL&cityId=5.
     */
    @GET("baseservice/carstore/list")
    fun getStoreList(
        @Query("lng") lng: String?,
        @Query("lat") lat: String?,
        @Query("storeType") storeType: String = "SELL",
        @Query("modelCode") modelCode: String?,
        @Query("provinceId") provinceId: Int?,
        @Query("cityId") cityId: Int?,
        @Query("areaId") areaId: Int?,
        @Query("storeSource") storeSource: String? = null
    ): Call<BaseResponse<List<StoreBean>>>

    @GET("baseservice/carstore/nearStore")
    fun getStoreNearby(
        @Query("lng") lng: String?,
        @Query("lat") lat: String?,
        @Query("storeType") storeType: String = "SELL",
        @Query("modelCode") modelCode: String?,
        @Query("storeSource") storeSource: String? = null
    ): Call<BaseResponse<List<StoreBean>>>

    /**
     * All store codes go in a single query value, and a null argument drops the parameter.
     */
    @GET("baseservice/carstore/detail")
    fun getCarStoreDetail(@Query("storeCodes") storeCodes: String?): Call<BaseResponse<List<StoreBean>>>

    /**
     * id is placed into the path, so getArea(3, biz) requests area/child/query/3.
     */
    @GET("area/child/query/{id}")
    fun getArea(@Path("id") id: Int, @Query("business") biz: String): Call<BaseRegionResponse<List<RegionBean>>>

    @POST("testdrive/order/save")
    fun saveOrder(@Body request: OrderSaveRequestBean): Call<BaseResponse<String>>

    @POST("testdrive/order/save/v2")
    fun saveOrderV2(@Body request: OrderSaveRequestBeanV2): Call<BaseResponse<String>>

    @POST("testdrive/sendVCode")
    fun sendVCode(@Body request: OrderSendVCode): Call<BaseResponse<Boolean>>

    @GET("testdrive/order/list")
    fun getOrderList(): Call<BaseResponse<List<TestDriveOrderBean>>>

    @GET("testdrive/order/detail")
    fun getOrderDetail(@Query("driveNo") driveNo: String): Call<BaseResponse<TestDriveOrderDetailBean>>
}
