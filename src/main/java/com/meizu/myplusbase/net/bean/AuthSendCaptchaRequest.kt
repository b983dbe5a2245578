/*
 * Gson request body with the mobile number and SmsType for sending a captcha.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class AuthSendCaptchaRequest(
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("smsType")
    val smsType: SmsType
)
