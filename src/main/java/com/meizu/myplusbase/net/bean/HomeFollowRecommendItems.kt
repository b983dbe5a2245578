/*
 * Groups three optional recommendation lists (users, boards and topics), any of which may be null.
 */
package com.meizu.myplusbase.net.bean

class HomeFollowRecommendItems(
    // 兴趣用户
    val interestedMember: List<MemberProfileDetail>?,
    // 兴趣板块
    val forumList: List<CircleItemData>?,
    // 兴趣话题
    val topicHotList: List<TopHotestTopicItem>?
)
