/*
 * Holds a user's ban state as decoded by Gson; every field may be null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class BanUserInfoVo(
    @SerializedName("banUserExpirationTime")
    val banUserExpirationTime: String?,
    @SerializedName("isBanUser")
    val isBanUser: Boolean?,
    @SerializedName("uid")
    val uid: Long?
)
