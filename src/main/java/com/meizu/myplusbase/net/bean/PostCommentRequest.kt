/*
 * Comment submission body whose JSON keys match the property names. Pics, ats and deviceName are
 * nullable; the rest are required. Being a data class, it gets value equality and copy, so one
 * field can be changed on a copy.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class PostCommentRequest(
        @SerializedName("content")
        val content: String,
        @SerializedName("contentId")
        val contentId: String,
        @SerializedName("createTime")
        val createTime: Long,

        @SerializedName("isChp")
        val isChp: Int,

        @SerializedName("parentId")
        val parentId: Long,

        @SerializedName("pics")
        val pics: List<PostPicInfo>?,
        @SerializedName("replyId")
        val replyId: Long,

        @SerializedName("replyUid")
        val replyUid: Long,

        @SerializedName("ats")
        val ats: List<AtsBean>?,

        @SerializedName("deviceName")
        val deviceName: String?
)
