package com.meizu.myplusbase.net.bean

import a6.c_2

/**
 * Request body for third-party login; code and type are both required.
 */
data class AuthThirdPartyLoginRequest(
    @c_2("code")
    val code: String,
    @c_2("type")
    val type: String
)
