package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 用户当月签到记录的签到记录
 * @param signInDate 签到日期
 * @param complement 是否补签
 */
data class CalendarSignIn(
    @c_2("complement") val complement: Boolean?,
    @c_2("signInDate") val signInDate: Int?
)
