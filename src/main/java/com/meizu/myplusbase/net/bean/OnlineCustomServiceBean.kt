package com.meizu.myplusbase.net.bean

/**
 * 在线客服返回的字段
 */
data class OnlineCustomServiceBean(
    val content: String,
    val name: String,
    val type: String
) {
}
