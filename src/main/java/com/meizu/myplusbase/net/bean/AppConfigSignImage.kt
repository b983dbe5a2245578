package com.meizu.myplusbase.net.bean

/**
 * Defaults let the bean build when the server omits fields; giftShowType falls back to 1, the
 * popup style.
 */
data class AppConfigSignImage(
    val memberIdentitySignImage: String? = null, // 用户标签图片，以逗号分隔
    val giftShowType: Int = 1 // 礼物墙类型 1：弹出样式 2：固定展示样式
)
