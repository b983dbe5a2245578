/*
 * One page of comments, with picture lists keyed by string and liked ids.
 */
package com.meizu.myplusbase.net.bean

data class DetailComments(
    //评论内容
    val posts: ArrayList<CommentData>?,
    //图片列表
    val pics: Map<String, ArrayList<PostPicInfo>>?,
    //本页回复是否评过赞
    val likes: List<Long>?
)
