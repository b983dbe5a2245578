package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户当月签到记录
 */
data class CalendarSignedRecord(
    @SerializedName("rewards") val rewards: List<CalendarReward>?,
    @SerializedName("signIns") val signIns: List<CalendarSignIn>?
)
