/*
 * Hot topic entry with a numeric id and participant count, plus an optional title and tag image.
 */
package com.meizu.myplusbase.net.bean

class HomeTopicHotListItem(
    val topicId: Long,
    val title: String?,
    val participateNum: Int,
    val tagImage: String?
)
