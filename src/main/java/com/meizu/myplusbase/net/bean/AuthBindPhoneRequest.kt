/*
 * Gson-serialized request pairing a mobile number with an optional captcha.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class AuthBindPhoneRequest(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("captcha")
    val captcha: String?
)
