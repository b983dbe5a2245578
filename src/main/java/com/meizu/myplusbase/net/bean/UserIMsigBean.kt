package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both values are nullable, so callers must check each one before use.
 */
data class UserIMsigBean(
    @c_2("imUserId")
    val imUserId: String?,
    @c_2("userSig")
    val userSig: String?
)
