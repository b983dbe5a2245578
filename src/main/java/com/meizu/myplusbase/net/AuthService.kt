/*
 * One Retrofit GET for the user's granted honor medal; both the wrapper and the medal may be null.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.MemberMedalItem
import retrofit2.Call
import retrofit2.http.GET

/**
 * Auth相关网络请求
 */
interface AuthService {

    @GET("u/user/grant/honor/medal")
    fun getHonorMedal(): Call<BaseResponse<MemberMedalItem?>?>

}
