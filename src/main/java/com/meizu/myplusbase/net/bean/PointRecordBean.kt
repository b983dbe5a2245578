/*
 * Gson model of one point transaction, each property taken from the same-named JSON key; the types
 * are non-null, but Gson fills them by reflection, so absent keys can still leave null or zero.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class PointRecordBean(
    @SerializedName("changePoints")
    val changePoints: Int,
    @SerializedName("createdTime")
    val createdTime: String,
    @SerializedName("flymeId")
    val flymeId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("pointsBalance")
    val pointsBalance: Int,
    @SerializedName("pointsOperateType")
    val pointsOperateType: Int,
    @SerializedName("source")
    val source: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("transactionType")
    val transactionType: Int
)
