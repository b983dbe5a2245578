package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for sending an SMS captcha; mobile may be null.
 */
data class AuthSendCaptchaRequest(
    @c_2("mobile")
    val mobile: String?,
    @c_2("smsType")
    val smsType: SmsType
)
