/*
 * Retrofit endpoints for the user's addresses: add, delete, update, list, read the default one,
 * and load the region tree used to pick an area. Each method only builds a Call, and nothing is
 * sent until the caller runs it.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.AddressAddRequestBean
import com.meizu.myplusbase.net.bean.AddressBean
import com.meizu.myplusbase.net.bean.AddressDeleteRequestBean
import com.meizu.myplusbase.net.bean.AddressUpdateRequestBean
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.RegionProvince
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AddressService {

    @POST("u/address/add")
    fun addAddress(@Body request: AddressAddRequestBean): Call<BaseResponse<Any>?>

    @POST("u/address/delete")
    fun deleteAddress(@Body request: AddressDeleteRequestBean): Call<BaseResponse<Any>?>

    @GET("u/address/getDefault")
    fun getDefaultAddress(): Call<BaseResponse<AddressBean?>>

    /**
     * The list is nullable inside the wrapper, so a reply without data still parses and callers
     * must handle null.
     */
    @GET("u/address/list")
    fun getAddressList(): Call<BaseResponse<List<AddressBean>?>>

    @GET("ug/area/tree")
    fun getRegion(): Call<BaseResponse<List<RegionProvince>?>>

    @POST("u/address//update")
    fun updateAddress(@Body request: AddressUpdateRequestBean): Call<BaseResponse<Any>?>
}
