/*
 * Holds a topic row that stands for creating a new topic rather than an existing one. Every
 * argument goes straight to the TopicsItemData constructor, and defaults mean only id and title
 * are needed. TopicSearchAdapter checks for this type to draw a create-topic row.
 */
package com.meizu.galtanor.ui.edit.extra.topic

import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData

class CreateTopicItem(
    id: Long,
    title: String,
    authorUid: Long = 0,
    status: Int = 0,
    viewers: Int = 0,
    topics: Int = 0,
    followers: Int = 0,
    remark: String? = null,
    rule: String? = null,
    backgroundUrl: String? = null,
    createTime: Long = 0,
    updateTime: Long = 0,
    lastPostTime: Long = 0,
    members: Int = 0,
    contentId: Int = 0,
    stick: Int = 0,
    desc: String? = null,
    contents: Int = 0,
    member: UserItemData? = null,
    isFollowd: Boolean? = null,
    memberFollow: Boolean? = null
) : TopicsItemData(
    id, title, authorUid, status, viewers, topics, followers, remark,
    rule, backgroundUrl, createTime, updateTime, lastPostTime,
    members, contentId, stick, desc, contents, member, isFollowd, memberFollow
)
