/*
 * Gson-mapped record for one entry of a GiftAd's adContentList, carrying its link, resource
 * address and type, title, timing and audit fields; every property is nullable, so callers must
 * handle absent keys.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever JSON value arrives, so Gson may yield a String, Double, Boolean,
 * list or map and callers must check the type.
 */
data class GiftAdContent(
    @SerializedName("adBlockId")
    val adBlockId: Int?,
    @SerializedName("avatar")
    val avatar: Any?,
    @SerializedName("createBy")
    val createBy: Int?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("endTime")
    val endTime: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("nickname")
    val nickname: Any?,
    @SerializedName("realTimeState")
    val realTimeState: Int?,
    @SerializedName("resourceAddress")
    val resourceAddress: String?,
    @SerializedName("resourceType")
    val resourceType: Int?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("startTime")
    val startTime: Any?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("subTitle")
    val subTitle: Any?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("uid")
    val uid: Any?,
    @SerializedName("updateBy")
    val updateBy: Int?,
    @SerializedName("updateTime")
    val updateTime: String?
)
