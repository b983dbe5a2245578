package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * The key is fixed as pwd regardless of the property name.
 */
data class AuthChangePasswordRequest(
    @c_2("pwd")
    val pwd: String
)
