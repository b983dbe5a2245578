/*
 * Offline push payload that Gson fills from JSON; the outer object only wraps the single nested
 * Entity, which holds the notification details.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 离线推送发送的数据
 */
class OfflinePushEntityBean {

    @SerializedName("entity")
    var entity: Entity? = null
        /**
         * The setter is private, so other code can only read entity; it is set during
         * deserialization and stays null when the JSON has no entity key.
         */
        private set

    /**
     * Every field is nullable, so an absent JSON key leaves that property null instead of failing
     * parsing.
     */
    data class Entity(
        /**
         * 操作码
         */
        @SerializedName("action")
        val action: Int?,

        /**
         * 公众节点
         * 是否属于公众号体系
         */
        @SerializedName("chatType")
        val chatType: Int?,

        /**
         * 内容
         * 通知的内容
         */
        @SerializedName("content")
        val content: String?,

        /**
         * 公众号的头像
         * 用户公众号的头像
         */
        @SerializedName("faceUrl")
        val faceUrl: String?,

        /**
         * 公众号名字
         * 用户公众号的名字
         */
        @SerializedName("nickname")
        val nickname: String?,

        /**
         * 发送时间
         */
        @SerializedName("sendTime")
        val sendTime: Int?,

        /**
         * 发送方 UserId
         */
        @SerializedName("sender")
        val sender: String?,

        /**
         * 版本号
         */
        @SerializedName("version")
        val version: Int?,
    )
}
