/*
 * Lists the integer codes for notification kinds used with NotifyMessageData.type.
 */
package com.meizu.myplusbase.net.bean

@kotlin.annotation.Retention
annotation class NotifyMessageType {
    companion object {
        const val TYPE_MENTION = 1 //@TA
        const val TYPE_REPLY = 2 //评论回复
        const val TYPE_FOLLOW = 3 //关注
        const val TYPE_LIKE = 4 //点赞
        const val TYPE_COLLECT = 5 //收藏

    }
}
