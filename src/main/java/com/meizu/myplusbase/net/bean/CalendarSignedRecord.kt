package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 用户当月签到记录
 */
data class CalendarSignedRecord(
    @c_2("rewards") val rewards: List<CalendarReward>?,
    @c_2("signIns") val signIns: List<CalendarSignIn>?
)
