package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.CancelOrderRequestBean
import com.meizu.myplusbase.net.bean.CancelRefundOrderRequestBean
import com.meizu.myplusbase.net.bean.MineStoreOrderBean
import com.meizu.myplusbase.net.bean.OrderInfo4Pay
import com.meizu.myplusbase.net.bean.OrderPageParam
import com.meizu.myplusbase.net.bean.OrderSnRequestBean
import com.meizu.myplusbase.net.bean.RefundOrderRequestBean
import com.meizu.myplusbase.net.bean.ReturnOrderExpressRequestBean
import com.meizu.myplusbase.net.bean.ReturnOrderRequestBean
import com.meizu.myplusbase.net.bean.StoreOrderBean
import com.meizu.myplusbase.net.bean.StoreOrderConfirmBean
import com.meizu.myplusbase.net.bean.StoreOrderRefundDetailBean
import com.meizu.myplusbase.net.bean.StoreOrderRefundResponseBean
import com.meizu.myplusbase.net.bean.StoreOrderSubmitRequest
import com.meizu.myplusbase.net.bean.StoreOrderSubmitResultBean
import com.meizu.myplusbase.net.bean.StorePagingData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户积分商城接口
 */
interface StoreOrderService {

    /**
     * 用户积分商城订单接口
     */

    // 我的商城订单列表
    @GET("u/order/list")
    fun getStoreOrderList(
        @Query("orderShowType") orderShowType: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 10
    ): Call<BaseResponse<StorePagingData<List<StoreOrderBean>>>>

    // 获取商城订单详情
    @GET("u/order/detail")
    fun getStoreOrderDetail(
        @Query("orderSn") orderSn: String
    ): Call<BaseResponse<StoreOrderBean>>

    // 购买/确认积分商城购买
    @POST("u/order/pay")
    fun payStoreOrder(@Body requestBean: OrderSnRequestBean): Call<BaseResponse<Boolean>>

    // 取消积分商城进行中订单
    @POST("u/order/cancel")
    fun cancelStoreOrder(@Body requestBean: CancelOrderRequestBean): Call<BaseResponse<Boolean>>

    // 确认收货
    @POST("u/order/receive")
    fun confirmStoreOrder(@Body requestBean: OrderSnRequestBean): Call<BaseResponse<Boolean>>

    // 取消积分商城退款申请/退货/申请
    @POST("u/order/cancelRefund")
    fun cancelRefundStoreOrder(@Body requestBean: CancelRefundOrderRequestBean): Call<BaseResponse<Boolean>>

    // 申请积分商城订单退款
    @POST("u/order/applyRefundSale")
    fun refundStoreOrder(@Body requestBean: RefundOrderRequestBean): Call<BaseResponse<StoreOrderRefundResponseBean>>

    // 商城支付
    @POST("u/order/pay")
    fun pay(@Body request: OrderInfo4Pay): Call<BaseResponse<Boolean>>

    // 申请积分商城订单退货
    @POST("u/order/applyRefundAfterSale")
    fun returnStoreOrder(@Body requestBean: ReturnOrderRequestBean): Call<BaseResponse<StoreOrderRefundResponseBean>>

    // 填写积分商城订单退货物流信息
    @POST("u/order/expressRefund")
    fun expressRefund(@Body requestBean: ReturnOrderExpressRequestBean): Call<BaseResponse<Boolean>>

    // 获取积分商城退款原因
    @GET("u/order/refundCause")
    fun getRefundCause(): Call<BaseResponse<List<String>>>

    // 获取积分商城售后原因
    @GET("u/order/refundAfterCause")
    fun getReturnCause(): Call<BaseResponse<List<String>>>

    // 获取积分商城承运商数据
    @GET("u/order/expressCause")
    fun getExpressCause(): Call<BaseResponse<List<String>>>

    // 获取积分商城退款/售后详情
    @GET("u/order/refundDetail")
    fun getRefundDetail(@Query("refundSn") refundSn: String): Call<BaseResponse<StoreOrderRefundDetailBean?>>

    // 积分商城提交订单
    @POST("u/order/submit")
    fun submitOrder(
        @Body request: StoreOrderSubmitRequest
    ): Call<BaseResponse<StoreOrderSubmitResultBean?>>

    /**
     * 根据商品相关信息获取订单确认信息
     */
    @POST("u/order/page")
    fun orderPage(
        @Body orderPageParam: OrderPageParam
    ): Call<BaseResponse<StoreOrderConfirmBean?>>

    // 积分商城获取所有订单
    @GET("u/order/column")
    fun getMineOrderPage(): Call<BaseResponse<MineStoreOrderBean?>>

}
