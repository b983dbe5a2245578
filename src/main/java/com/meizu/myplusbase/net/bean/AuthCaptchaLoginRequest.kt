package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both mobile and captcha are required and serialized under fixed keys.
 */
data class AuthCaptchaLoginRequest(
    @c_2("mobile")
    val mobile: String,
    @c_2("captcha")
    val captcha: String
)
