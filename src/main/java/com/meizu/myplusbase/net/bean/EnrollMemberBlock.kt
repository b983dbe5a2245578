package com.meizu.myplusbase.net.bean

//报名参加活动
class EnrollMemberBlock(
    type: String,
    val detail : EnrollMemberInfoItem?
    ) : BaseItemBlock(type)
