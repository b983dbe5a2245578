/*
 * Bundles paged posts, String-keyed maps of comment pages and pictures, a parent comment and Long
 * likes.
 */
package com.meizu.myplusbase.net.bean

data class AllComments(
    val posts: PagingData<List<CommentData>>?,
    val comments: Map<String, PagingData<List<CommentData>>>?,
    val parent: CommentData?,
    val pics: Map<String, ArrayList<PostPicInfo>>?,
    val likes: List<Long>?
){
}
