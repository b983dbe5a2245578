package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle any value being null.
 */
data class AccountPointBean(
    @c_2("createTime")
    val createTime: String?,
    @c_2("everyYearChanges")
    val everyYearChanges: List<EveryYearChange>?,
    @c_2("expireSettlementYear")
    val expireSettlementYear: Int?,
    @c_2("id")
    val id: Int?,
    @c_2("mcoin")
    val mcoin: Int?,
    @c_2("mexperience")
    val mexperience: Int?,
    @c_2("mucId")
    val mucId: Int?,
    @c_2("oldMCoin")
    val oldMCoin: Int?,
    @c_2("pointEveryLastYear")
    val pointEveryLastYear: PointEveryLastYear?,
    @c_2("pointEveryThisYear")
    val pointEveryThisYear: PointEveryThisYear?,
    @c_2("pointFlowChanges")
    val pointFlowChanges: List<Any>?,
    @c_2("updateTime")
    val updateTime: String?
)
