/*
 * Holds an IM user id and user signature read from JSON; either may be null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class UserIMsigBean(
    @SerializedName("imUserId")
    val imUserId: String?,
    @SerializedName("userSig")
    val userSig: String?
)
