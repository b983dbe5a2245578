/*
 * Bundles a paged reply list with its parent CommentData, string-keyed picture lists and Long
 * likes, each nullable.
 */
package com.meizu.myplusbase.net.bean

data class ReplyComments(
    val comments: PagingData<List<CommentData>>?,
    val parent: CommentData?,
    val pics: Map<String, ArrayList<PostPicInfo>>?,
    val likes: List<Long>?
)
