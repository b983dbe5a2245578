package com.meizu.myplusbase.net.bean

import a6.c_2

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
