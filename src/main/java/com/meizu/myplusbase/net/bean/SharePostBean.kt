package com.meizu.myplusbase.net.bean

import java.io.Serializable

/**
 * 分享卡片
 */
data class SharePostBean(
    val postId: Long? = null,
    val title: String? = null,
    val content: String? = null,
    val pic: String? = null,
    val posterName: String? = null,
    val posterAvatar: String? = null
) : Serializable
