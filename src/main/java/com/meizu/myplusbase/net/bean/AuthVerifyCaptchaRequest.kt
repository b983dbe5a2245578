/*
 * Gson request body holding the one non-null captcha string to verify.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class AuthVerifyCaptchaRequest(
    @SerializedName("captcha")
    val captcha: String
)
