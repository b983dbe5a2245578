/*
 * Pairs an optional member with an action code, and the companion constants give the four known
 * code values.
 */
package com.meizu.myplusbase.net.bean

/**
 * 社区点赞、关注、收藏等行为涉及的其他人/自己信息
 */
data class CircleActionItem(val member: UserItemData?, val action: Int) {
    /**
     * The action field is a plain Int, so values outside these constants are not rejected.
     */
    companion object {
        const val ACTION_FOLLOW = 1 // 关注
        const val ACTION_POST = 2   // 发帖
        const val ACTION_LIKE = 3   // 点赞
        const val ACTION_COLLECT = 4 // 收藏帖子
    }
}
