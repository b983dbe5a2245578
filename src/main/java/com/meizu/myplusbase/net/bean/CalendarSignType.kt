/*
 * Classifies each calendar sign-in day as unsigned, signed, re-signed or gift.
 */
package com.meizu.myplusbase.net.bean

/**
 * 日历签到日期的类型
 */
enum class CalendarSignType {
    UNSIGNED,
    SIGNED,
    RESIGNED,
    GIFT
}
