/*
 * Gson model of one yearly point entry whose properties are read from JSON keys of the same names;
 * every property is nullable, so absent keys yield null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class PointEveryLastYear(
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("mcoin")
    val mcoin: Int?,
    @SerializedName("mucId")
    val mucId: Int?,
    @SerializedName("myear")
    val myear: Int?,
    @SerializedName("oldMCoin")
    val oldMCoin: Int?,
    @SerializedName("updateTime")
    val updateTime: String?
)
