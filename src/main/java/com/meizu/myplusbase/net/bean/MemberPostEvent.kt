package com.meizu.myplusbase.net.bean

/**
 * Record of one member post or comment event; image and imageDescription can be changed, and the
 * other fields are fixed.
 */
data class MemberPostEvent(
    val srcId: Long,
    val goingOnUid: Long,
    var image: String?,
    val content: String?,
    var imageDescription: String?,
    val createTime: Long,
    val text: String?,
    val commentId: Long,
    val commentParentId: Long,
    //评论图片Url
    val commentImages: List<String>?
)
