/*
 * Retrofit calls for vehicle base info and operational text. getOrderInfo posts to the same
 * vehicle/infos path as CarBuyingService.getVehicleSeries, but it sends a PostBaseInfoRequest body
 * and reads a list of BaseInfoBean back.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseInfoBean
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.PostBaseInfoRequest
import com.meizu.myplusbase.net.bean.TextListBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BaseInfoService {
    @POST("vehicle/infos")
    fun getOrderInfo(@Body body: PostBaseInfoRequest): Call<BaseResponse<List<BaseInfoBean>?>>

    //运营文案
    @GET("baseservice/text/list")
    fun getTextList() : Call<BaseResponse<List<TextListBean>?>>
}
