/*
 * Describes a poll to create; each Option pairs a content text with a path.
 */
package com.meizu.myplusbase.net.bean

class PostVoteCreateRequest(
    val days: Int,
    val title: String,
    val endTime: Long,
    val multiple: Int,
    val maxCount: Int,
    val pollOptions: List<Option>
) {

    class Option(val content: String, val path: String)
}
