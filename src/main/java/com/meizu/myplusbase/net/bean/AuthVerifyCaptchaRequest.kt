package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body carrying the captcha entered by the user.
 */
data class AuthVerifyCaptchaRequest(
    @c_2("captcha")
    val captcha: String
)
