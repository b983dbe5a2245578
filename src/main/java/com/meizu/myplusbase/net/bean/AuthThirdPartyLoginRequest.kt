/*
 * Gson request body for third-party login; code and type are both non-null Strings.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class AuthThirdPartyLoginRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("type")
    val type: String
)
