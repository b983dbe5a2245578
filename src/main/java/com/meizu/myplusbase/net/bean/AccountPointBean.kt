/*
 * Holds an account's points record as Gson maps it from JSON: balances, yearly changes and the
 * settlement year. Every property is nullable, so a key missing from the response becomes null
 * instead of failing. pointFlowChanges has no element type, so Gson fills it with generic maps,
 * lists, strings or numbers.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class AccountPointBean(
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("everyYearChanges")
    val everyYearChanges: List<EveryYearChange>?,
    @SerializedName("expireSettlementYear")
    val expireSettlementYear: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("mcoin")
    val mcoin: Int?,
    @SerializedName("mexperience")
    val mexperience: Int?,
    @SerializedName("mucId")
    val mucId: Int?,
    @SerializedName("oldMCoin")
    val oldMCoin: Int?,
    @SerializedName("pointEveryLastYear")
    val pointEveryLastYear: PointEveryLastYear?,
    @SerializedName("pointEveryThisYear")
    val pointEveryThisYear: PointEveryThisYear?,
    @SerializedName("pointFlowChanges")
    val pointFlowChanges: List<Any>?,
    @SerializedName("updateTime")
    val updateTime: String?
)
