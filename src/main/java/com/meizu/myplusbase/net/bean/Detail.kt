package com.meizu.myplusbase.net.bean

//历史 gift detail
data class Detail(
    //获得的时间
    val createTime: Long,
    //标签，可以是积分，优惠券等
    val label: String,
    //内容
    val title: String
)
