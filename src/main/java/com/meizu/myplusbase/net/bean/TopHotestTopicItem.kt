package com.meizu.myplusbase.net.bean

/**
 * 置顶热帖实体.
 * @param topicId 帖子id
 * @param participateNum 参与人数
 * @param hot 热度
 */
class TopHotestTopicItem constructor(
    val topicId: Long,
    val title: String?,
    val participateNum: Int,
    val hot: Int,
    val isFollowed: Boolean?,
    val backgroundUrl: String?,
    val tagImage: String?
) {
    /**
     * Mutable and outside the constructor, so it is left out of construction and starts at zero.
     */
    var position = 0
}
