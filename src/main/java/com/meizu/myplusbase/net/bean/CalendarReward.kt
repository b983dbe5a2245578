package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * rewardDate is an Int, not a date type, so any conversion to a date is left to callers.
 */
data class CalendarReward(
    @field:c_2("rewardDate")
    val rewardDate: Int?,
    @field:c_2("taskDetail")
    val taskDetail: String?,
    @field:c_2("taskImage")
    val taskImage: String?,
    @field:c_2("taskName")
    val taskName: String?
)
