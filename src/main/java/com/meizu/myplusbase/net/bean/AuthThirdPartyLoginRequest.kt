package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for third-party login; code and type are both required.
 */
data class AuthThirdPartyLoginRequest(
    @c_2("code")
    val code: String,
    @c_2("type")
    val type: String
)
