/*
 * Models a user's profile counters plus an embedded member record as Gson reads them. The counters
 * are kept as Strings. toMemberProfileDetail turns the whole bean into a MemberProfileDetail.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserInfoBean {
    /**
     * Counts arrive as Strings, not numbers, so any arithmetic first parses them and deals with
     * null or non-numeric text.
     */
    @SerializedName("collectCount")
    var collectCount: String? = null

    @SerializedName("commentCount")
    var commentCount: String? = null

    @SerializedName("contentCount")//贴子
    var contentCount: String? = null

    @SerializedName("fansCount")
    var fansCount: String? = null

    @SerializedName("followCount")//关注
    var followCount: String? = null

    @SerializedName("likeCount")
    var likeCount: String? = null

    @SerializedName("memberInfo")
    var memberInfo: MemberInfo? = null

    @SerializedName("medalCount")
    var medalCount: String? = null//勋章

    @SerializedName("receiveCollectCount")
    var receiveCollectCount: String? = null

    /**
     * Each call constructs a new MemberProfileDetail, passing this bean as its only argument.
     */
    fun toMemberProfileDetail() = MemberProfileDetail(this)

    inner class MemberInfo : Serializable {
        @SerializedName("avatar")
        var avatar: String? = null

        @SerializedName("followed")
        var followed: Boolean = false

        @SerializedName("level")
        var level: Int = 0

        @SerializedName("medalIconSmall")
        var medalIconSmall: String? = null

        // Inferred as Int from its 0 initializer, unlike the Long medalId in UserCommentBean's
        // MemberBean.
        @SerializedName("medalId")
        var medalId = 0

        @SerializedName("medalName")
        var medalName: String? = null

        @SerializedName("memberIdentityName")
        var memberIdentityName: String? = null

        @SerializedName("memberIdentityStatus")
        var memberIdentityStatus = 0

        @SerializedName("nickname")
        var nickname: String? = null

        @SerializedName("organizeIcon")
        var organizeIcon: String? = null

        @SerializedName("organizeName")
        var organizeName: String? = null

        @SerializedName("showLevelTipStatus")
        var showLevelTipStatus: Boolean = false

        @SerializedName("signature")
        var signature: String? = null

        // The 0L initializer makes uid a Long, matching the uid type in UserCommentBean's
        // MemberBean.
        @SerializedName("uid")
        var uid = 0L


    }

}
