/*
 * Retrofit endpoints for buying a vehicle: SKU details, the series list, two ways to submit an
 * order, and a SKU change on an existing order. Both lookups send a PostVehicleSkuRequest, and
 * both submit calls send a PostVehicleOrderRequest.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import com.meizu.myplusbase.net.bean.OrderSubmitBean
import com.meizu.myplusbase.net.bean.PostVehicleOrderModifyRequest
import com.meizu.myplusbase.net.bean.PostVehicleOrderRequest
import com.meizu.myplusbase.net.bean.PostVehicleSkuRequest
import com.meizu.myplusbase.net.bean.VehicleListBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CarBuyingService {

    /**
     * Unlike getVehicleSeries, both the wrapper and its payload are nullable here.
     */
    @POST("vehicle/sku/infos")
    fun getVehicleInfo(@Body body: PostVehicleSkuRequest): Call<BaseResponse<BuyingCarSkuBean?>?>

    // 车系列表
    @POST("vehicle/infos")
    fun getVehicleSeries(@Body body: PostVehicleSkuRequest): Call<BaseResponse<List<VehicleListBean>>?>

    /**
     * Differs from submitOrder only in its path; the body and the OrderSubmitBean result are the
     * same.
     */
    @POST("order/vehicle/order/big/submit")
    fun submitDirectOrder(@Body body: PostVehicleOrderRequest): Call<BaseResponse<OrderSubmitBean?>>

    @POST("order/vehicle/order/littlePayToBig/submit")
    fun submitOrder(@Body body: PostVehicleOrderRequest): Call<BaseResponse<OrderSubmitBean?>>

    // 提交SKU信息车型信息修改
    @POST("order/vehicle/order/modifySku")
    fun submitSkuModify(@Body body: PostVehicleOrderModifyRequest): Call<BaseResponse<Boolean?>>
}
