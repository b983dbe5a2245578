/*
 * Item block wrapping one comment history entry, which may be null.
 */
package com.meizu.myplusbase.net.bean

class MemberCommentHistoryBlock(
    type:String,
    val detail:MemberCommentHistory?
):BaseItemBlock(type)
