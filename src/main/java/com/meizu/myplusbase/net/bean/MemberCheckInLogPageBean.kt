/*
 * One page of check-in log blocks, with currentId and a hasMore flag.
 */
package com.meizu.myplusbase.net.bean

data class MemberCheckInLogPageBean(
    val blocks: List<Block>,
    val currentId: String,
    val hasMore: Boolean
)
