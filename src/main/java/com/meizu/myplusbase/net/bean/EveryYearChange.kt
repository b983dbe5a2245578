/*
 * Holds one yearly record parsed by Gson. Every field is nullable, so an absent key yields null.
 * The data class supplies equals, hashCode and copy.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class EveryYearChange(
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
