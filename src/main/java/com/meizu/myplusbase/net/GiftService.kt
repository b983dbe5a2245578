/*
 * Retrofit endpoints for the gift catalogue: categories, a paged list per category, one gift's
 * detail, the user's exchange records and the exchange itself. Paging uses a currentPage query.
 * getGiftDetail puts its id into the path, so id 7 requests ug/gift/7.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.GiftClassifyBean
import com.meizu.myplusbase.net.bean.GiftDetailBean
import com.meizu.myplusbase.net.bean.GiftExchangeRequestBean
import com.meizu.myplusbase.net.bean.GiftListBean
import com.meizu.myplusbase.net.bean.GiftPagingData
import com.meizu.myplusbase.net.bean.GiftRecordBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 礼品接口
 */
interface GiftService {

    @GET("ug/gift/classify")
    fun getGiftClassify(): Call<BaseResponse<List<GiftClassifyBean>?>>

    /**
     * All three Ints are non-null, so every request carries each query, e.g.
     * ug/gift/list?currentPage=1&pageSize=20&classifyId=3.
     */
    @GET("ug/gift/list")
    fun getGiftList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("classifyId") classifyId: Int
    ): Call<BaseResponse<GiftListBean?>>

    /**
     * 礼品记录列表
     */
    @GET("u/giftorder/list")
    fun getGiftRecordList(
        @Query("currentPage") currentPage: Int
    ): Call<BaseResponse<GiftPagingData<List<GiftRecordBean>>?>>

    /**
     * 礼品详情
     */
    @GET("ug/gift/{id}")
    fun getGiftDetail(@Path("id") id: Int): Call<BaseResponse<GiftDetailBean?>>

    /**
     * 礼品兑换
     */
    @POST("u/giftorder/exchange")
    fun giftExchange(
        @Body param: GiftExchangeRequestBean
    ): Call<BaseResponse<Any?>>
}
