package com.meizu.myplusbase.net.bean

/**
 * @Description : 内容审核Bean
 */
class ContentModeratorInfoBean(
    val nickname: String?,
    val reason: String?,
    val createTime : Long,
    val actionDesc: String?
)
