/*
 * Global Retrofit endpoints for customer login, home banners and the points account: balance,
 * paged history and opening the account. When getBannerList is called from Kotlin with no
 * argument, it sends terminalType=APP. Retrofit leaves a null pointsOperateType out of the query,
 * so only pageNum and pageSize are sent.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BannerBean
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.CustomerLoginBean
import com.meizu.myplusbase.net.bean.PointsRecordPageBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 全局基础接口
 */
interface BaseService {

    /**
     * The body is a CustomerLoginBean and the payload is untyped, so only the BaseResponse wrapper
     * carries typed data for the caller.
     */
    @POST("customer/login")
    fun customerLogin(@Body param: CustomerLoginBean): Call<BaseResponse<Any?>>

    /**
     * 轮播图列表
     */
    @GET("banner/list")
    fun getBannerList(@Query("terminalType") terminalType: String = "APP"): Call<BaseResponse<List<BannerBean>?>>

    /**
     * 用户积分余额
     */
    @GET("points/balance")
    fun getUserPointsBalance(): Call<BaseResponse<Int?>>

    /**
     * 用户积分明细
     *  pageNum 页号
     *  pageSize 页大小
     *  pointsOperateType 积分明细类型
     */
    @GET("points/details/page")
    fun getUserPointsRecord(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pointsOperateType") pointsOperateType: Int?
    ): Call<BaseResponse<PointsRecordPageBean?>>

    /**
     * 开通积分账户
     */
    @GET("points/register")
    fun registerPointsService(): Call<BaseResponse<Any?>>
}
