package com.meizu.myplusbase.net.bean

import a6.c_2

/**
 * The key is fixed as pwd regardless of the property name.
 */
data class AuthChangePasswordRequest(
    @c_2("pwd")
    val pwd: String
)
