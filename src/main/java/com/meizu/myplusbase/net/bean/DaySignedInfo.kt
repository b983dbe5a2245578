package com.meizu.myplusbase.net.bean

//月份详情计算使用的每日信息
data class DaySignedInfo(
    //签状态
    val type: CalendarSignType= CalendarSignType.UNSIGNED,
    //签到图标
    val iconUrl: String? = null,
    //签到第几天
    val day: Int = -1,
    //如果达成达成任务，则会有一个特殊的礼品信息，显示提醒
    val giftExtraInfo: CalendarReward? = null
) {
    // equality only looks at the day
    override fun equals(other: Any?): Boolean {
        // Only day is compared, so two entries for the same day count as equal even if type or
        // icon differ.
        if (this === other) return true
        // hashCode is not overridden, so hashed sets may still hold equal days twice.
        if (javaClass != other?.javaClass) return false
        other as DaySignedInfo
        return day == other.day
    }
}
