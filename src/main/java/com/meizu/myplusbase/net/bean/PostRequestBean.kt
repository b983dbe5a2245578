/*
 * Holds the fields sent to create a post; only ats has a default, so callers must pass all others.
 */
package com.meizu.myplusbase.net.bean

class PostRequestBean(
    val ats: List<AtsBean>? = null,
    val content: String?,
    @PostFormatType val format: Int,
    val forumId: Long,
    val forumTagId: Int,
    val location: String?,
    val locationId: Int,
    val title: String?,
    val topicIds: String?,
    val pollId: Long,
    val enterId: Long,
    val deviceName: String?
)
