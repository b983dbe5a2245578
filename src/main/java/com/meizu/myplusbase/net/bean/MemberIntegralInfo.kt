package com.meizu.myplusbase.net.bean

/**
 * 积分任务列表实体类（即积分获取）
 * */
class MemberIntegralInfo(
    val list: List<MemberIntegralTask>?,//task列表
    val mcoin: Int, //m币
    val mexperience: Int//m经验
)
