/*
 * Gson-serialized request for logging in with a mobile number and password.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class AuthPwdLoginRequest(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("pwd")
    val pwd: String
)
