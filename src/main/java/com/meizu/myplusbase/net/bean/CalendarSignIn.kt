package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户当月签到记录的签到记录
 * @param signInDate 签到日期
 * @param complement 是否补签
 */
data class CalendarSignIn(
    @SerializedName("complement") val complement: Boolean?,
    @SerializedName("signInDate") val signInDate: Int?
)
