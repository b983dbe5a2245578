package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 离线推送发送的数据
 */
class OfflinePushEntityBean {

    /**
     * The setter is private, so outside code can only read the entity; it is filled in when the
     * push payload is parsed.
     */
    @c_2("entity")
    var entity: Entity? = null
        private set

    /**
     * Every field is nullable, so readers must handle any value being absent from the payload.
     */
    data class Entity(
        /**
         * 操作码
         */
        @c_2("action")
        val action: Int?,

        /**
         * 公众节点
         * 是否属于公众号体系
         */
        @c_2("chatType")
        val chatType: Int?,

        /**
         * 内容
         * 通知的内容
         */
        @c_2("content")
        val content: String?,

        /**
         * 公众号的头像
         * 用户公众号的头像
         */
        @c_2("faceUrl")
        val faceUrl: String?,

        /**
         * 公众号名字
         * 用户公众号的名字
         */
        @c_2("nickname")
        val nickname: String?,

        /**
         * 发送时间
         */
        @c_2("sendTime")
        val sendTime: Int?,

        /**
         * 发送方 UserId
         */
        @c_2("sender")
        val sender: String?,

        /**
         * 版本号
         */
        @c_2("version")
        val version: Int?,
    )
}
