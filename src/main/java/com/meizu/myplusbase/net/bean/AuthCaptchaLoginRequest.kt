/*
 * Gson-serialized request for logging in with a mobile number and captcha.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class AuthCaptchaLoginRequest(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("captcha")
    val captcha: String
)
