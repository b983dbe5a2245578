package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.GoodsDetailBean
import com.meizu.myplusbase.net.bean.StoreHomeFeeds
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 积分商城商品相关接口
 */
interface StoreGoodsService {

    /**
     * 商店首页商品列表
     *  pageNum 页号
     */
    @GET("ug/points/home")
    fun getHomeGoodsList(
        @Query("pageNum") pageNum: Int
    ): Call<BaseResponse<StoreHomeFeeds?>>

    /**
     * 商城商品详情
     */
    @GET("ug/detail")
    fun getGoodsDetail(
        @Query("goodsId") goodsId: Int
    ): Call<BaseResponse<GoodsDetailBean?>>
}
