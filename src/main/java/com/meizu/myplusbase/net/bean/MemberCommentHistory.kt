/*
 * Comment history entry pairing a comment's ids, text, images and time with its content; only
 * contentImage and contentDescription can be changed.
 */
package com.meizu.myplusbase.net.bean

class MemberCommentHistory(
    val contentId:Long,
    var contentImage:String?,
    val contentTitle:String?,
    var contentDescription:String?,
    val commentText:String?,
    val commentParentId:Long,
    val commentId:Long,
    val commentCreateTime:Long,
    val invisibleDesc:String?,
    val contentStatus:Int,
    val productName:String?,
    val commentImages:List<String>?
)
