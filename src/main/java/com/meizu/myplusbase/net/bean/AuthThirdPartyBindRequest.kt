/*
 * Gson request body pairing a third-party code with a userType marked by ThirdPartyType.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class AuthThirdPartyBindRequest(
    @SerializedName("code")
    val code: String?,
    @SerializedName("userType")
    @ThirdPartyType
    val userType: String
)
