/*
 * Reward record with an integer rewardDate and three nullable task strings, each mapped to its
 * JSON key by a field-level SerializedName annotation.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class CalendarReward(
    @field:SerializedName("rewardDate")
    val rewardDate: Int?,
    @field:SerializedName("taskDetail")
    val taskDetail: String?,
    @field:SerializedName("taskImage")
    val taskImage: String?,
    @field:SerializedName("taskName")
    val taskName: String?
)
