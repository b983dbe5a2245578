package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keys stay mobile and pwd even if the properties are renamed.
 */
data class AuthPwdLoginRequest(
    @c_2("mobile")
    val mobile: String,
    @c_2("pwd")
    val pwd: String
)
