/*
 * Same seven nullable, Gson-mapped properties as PointEveryLastYear but a distinct type, so values
 * of one cannot be passed where the other is expected.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class PointEveryThisYear(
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
