/*
 * Retrofit endpoints for the vehicle order lifecycle. They cover the supplementary small-deposit
 * order, pending-payment lookups, and creating, polling and refunding a payment. They also cover
 * order and price details, the order list, and later changes such as confirm, cancel, lock, store,
 * purchase plan, wish or owner. Every method is a POST, and all but getMineOrderPage send a
 * request bean as the body. Every reply is wrapped in BaseResponse with a nullable payload.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.MineCarOrderBean
import com.meizu.myplusbase.net.bean.OederData
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.OrderInfoBean
import com.meizu.myplusbase.net.bean.OrderListInfoBean
import com.meizu.myplusbase.net.bean.OrderRecordBean
import com.meizu.myplusbase.net.bean.OrderRefundBean
import com.meizu.myplusbase.net.bean.OrderSubmitBean
import com.meizu.myplusbase.net.bean.PayCreateBean
import com.meizu.myplusbase.net.bean.PayQueryBean
import com.meizu.myplusbase.net.bean.PostCancelOrderRequest
import com.meizu.myplusbase.net.bean.PostDelWishRequest
import com.meizu.myplusbase.net.bean.PostLockedOrderRequest
import com.meizu.myplusbase.net.bean.PostModifyOwnerRequest
import com.meizu.myplusbase.net.bean.PostModifyPurchasePlanRequest
import com.meizu.myplusbase.net.bean.PostModifyStoreRequest
import com.meizu.myplusbase.net.bean.PostOrderConfirmRequest
import com.meizu.myplusbase.net.bean.PostOrderDetailRequest
import com.meizu.myplusbase.net.bean.PostOrderInfoRequest
import com.meizu.myplusbase.net.bean.PostOrderListRequest
import com.meizu.myplusbase.net.bean.PostOrderRefundRequest
import com.meizu.myplusbase.net.bean.PostOrderSubmitRequest
import com.meizu.myplusbase.net.bean.PostPayCreateRequest
import com.meizu.myplusbase.net.bean.PostPayQueryRequest
import com.meizu.myplusbase.net.bean.PostQueryBigTimeRequest
import com.meizu.myplusbase.net.bean.PostQueryPriceDetailRequest
import com.meizu.myplusbase.net.bean.QueryBigTimeBean
import com.meizu.myplusbase.net.bean.QueryPayOrderBean
import com.meizu.myplusbase.net.bean.QueryPriceDetailBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderInfoService {

    //车邮通补单
    @POST("vehicle/order/little/submit")
    fun getOrderLittleSubmit(@Body body: PostOrderSubmitRequest): Call<BaseResponse<OrderSubmitBean?>>

    //待支付-上一单关联大定单信息
    @POST("vehicle/pre/little/display")
    fun getOrderInfo(@Body body: PostOrderInfoRequest): Call<BaseResponse<OrderInfoBean?>>

    //待支付-查询最近一笔支付的小定订单
    @POST("vehicle/order/last/littlepay")
    fun getQueryPayOrder(@Body body: PostQueryBigTimeRequest): Call<BaseResponse<QueryPayOrderBean?>>

    //待支付-查询大定时间
    @POST("vehicle/pre/query/bigTime")
    fun getQueryBigTime(@Body body: PostQueryBigTimeRequest): Call<BaseResponse<QueryBigTimeBean?>>

    /**
     * Refunds a vehicle payment; the OrderRefundBean may be absent, so read it only after a null
     * check.
     */
    @POST("vehicle/pay/refund")
    fun getOrderRefund(@Body body: PostOrderRefundRequest): Call<BaseResponse<OrderRefundBean?>>

    //待支付-创建支付
    @POST("vehicle/pay/payCreate")
    fun getPayCreate(@Body body: PostPayCreateRequest): Call<BaseResponse<PayCreateBean?>>

    //待支付-查询支付状态
    @POST("vehicle/pay/query")
    fun getPayQuery(@Body body: PostPayQueryRequest): Call<BaseResponse<PayQueryBean?>>

    @POST("vehicle/order/queryOrderDetail")
    fun getOrderDetail(@Body body: PostOrderDetailRequest): Call<BaseResponse<OrderDetailBean?>>

    /**
     * The price breakdown is a separate call from getOrderDetail, with its own request bean.
     */
    @POST("vehicle/order/queryPriceDetail")
    fun getQueryPriceDetail(@Body body: PostQueryPriceDetailRequest): Call<BaseResponse<QueryPriceDetailBean?>>

    /**
     * Uses the same path and request bean as getOrderRecordList, which parses the reply as
     * OederData of OrderRecordBean instead of OrderListInfoBean. One server response must
     * therefore fit both types, so change them together.
     */
    @POST("vehicle/order/queryListByUserId")
    fun getOrderList(@Body body: PostOrderListRequest): Call<BaseResponse<OrderListInfoBean?>>

    /**
     * Confirm, cancel and lock return an untyped payload, so their outcome is read from the
     * BaseResponse wrapper alone.
     */
    @POST("vehicle/order/confirm")
    fun getOrderConfirm(@Body body: PostOrderConfirmRequest): Call<BaseResponse<Any?>>

    @POST("vehicle/order/cancel")
    fun getCancelOrder(@Body body: PostCancelOrderRequest): Call<BaseResponse<Any?>>

    @POST("vehicle/order/locked")
    fun getLockedOrder(@Body body: PostLockedOrderRequest): Call<BaseResponse<Any?>>

    /**
     * Shares PostModifyStoreRequest with getModifySaleStore; only the path decides whether the
     * receiving or the selling store is changed.
     */
    @POST("vehicle/order/modify/receiverStore")
    fun getModifyReceiverStore(@Body body: PostModifyStoreRequest): Call<BaseResponse<Any?>>

    @POST("vehicle/order/modify/saleStore")
    fun getModifySaleStore(@Body body: PostModifyStoreRequest): Call<BaseResponse<Any?>>

    /**
     * Like the store changes, this call and the wish and owner calls return an untyped, nullable
     * payload.
     */
    @POST("vehicle/order/modify/purchasePlan")
    fun getModifyPurchasePlan(@Body body: PostModifyPurchasePlanRequest): Call<BaseResponse<Any?>>

    @POST("vehicle/order/del/wish")
    fun getDelWish(@Body body: PostDelWishRequest): Call<BaseResponse<Any?>>

    @POST("vehicle/order/modify/owner")
    fun getModifyOwner(@Body body: PostModifyOwnerRequest): Call<BaseResponse<Any?>>

    /**
     * The only method here without parameters; Retrofit still sends it as a POST, with an empty
     * body.
     */
    @POST("vehicle/order/vehicle/list")
    fun getMineOrderPage(): Call<BaseResponse<MineCarOrderBean?>>

    // 订单记录完整列表
    @POST("vehicle/order/queryListByUserId")
    fun getOrderRecordList(@Body body: PostOrderListRequest): Call<BaseResponse<OederData<List<OrderRecordBean>?>?>>

}
