package com.meizu.myplusbase.net.bean

/**
 * 封禁类型
 * */
enum class BanOptionType(val type: Int) {

    //解除封禁
    CANCEL(0),

    //1天
    ONE_DAY(1),

    //3天
    THREE_DAY(2),

    //一周
    WEEK(3),

    //一个月
    MONTH(4),

    //永久
    FOREVER(5),
}
