/*
 * One report record: text, reason, type, time, and mutable title and image.
 */
package com.meizu.myplusbase.net.bean

class MemberReportItem(
    val content: String?,
    val createTime: Long,
    val desc: String?,
    var imagePath: String?,
    val reason: String?,
    var title: String?,
    val type: Int
)
