/*
 * Retrofit calls for equity activities, the user's own equities and their exchange records. Every
 * path here starts with a slash, so Retrofit resolves it from the host root and drops any path
 * segment the base URL carries.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.EquityInfoBean
import com.meizu.myplusbase.net.bean.EquityListBean
import com.meizu.myplusbase.net.bean.OrderEquityListBean
import com.meizu.myplusbase.net.bean.PostEquityInfoRequest
import com.meizu.myplusbase.net.bean.PostEquityOrderRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface EquityService {

    //权益列表
    @POST("/equity/activity/info")
    fun getEquityInfo(@Body body: PostEquityInfoRequest): Call<BaseResponse<List<EquityInfoBean>?>>

    //我的权益
    @GET("/equity/my")
    fun getEquityMy(): Call<BaseResponse<List<EquityListBean>?>>

    //兑换记录
    @POST("/equity/order")
    fun getEquityOrder(@Body body: PostEquityOrderRequest): Call<BaseResponse<List<OrderEquityListBean>?>>
}
