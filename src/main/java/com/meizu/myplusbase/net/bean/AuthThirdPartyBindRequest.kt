package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body binding a third-party account; userType is a ThirdPartyType string.
 */
data class AuthThirdPartyBindRequest(
    @c_2("code")
    val code: String?,
    @c_2("userType")
    @ThirdPartyType
    val userType: String
)
