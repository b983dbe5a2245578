package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

class UserInfoBean {
    /**
     * The counts are kept as strings exactly as received; parse them before doing arithmetic.
     */
    @c_2("collectCount")
    var collectCount: String? = null

    @c_2("commentCount")
    var commentCount: String? = null

    @c_2("contentCount")//贴子
    var contentCount: String? = null

    @c_2("fansCount")
    var fansCount: String? = null

    @c_2("followCount")//关注
    var followCount: String? = null

    @c_2("likeCount")
    var likeCount: String? = null

    @c_2("memberInfo")
    var memberInfo: MemberInfo? = null

    @c_2("medalCount")
    var medalCount: String? = null//勋章

    @c_2("receiveCollectCount")
    var receiveCollectCount: String? = null

    /**
     * Passes this whole bean to MemberProfileDetail's constructor.
     */
    fun toMemberProfileDetail() = MemberProfileDetail(this)

    /**
     * Inner class of a non-Serializable outer class, so serializing it also tries to serialize the
     * enclosing UserInfoBean.
     */
    inner class MemberInfo : Serializable {
        @c_2("avatar")
        var avatar: String? = null

        @c_2("followed")
        var followed: Boolean = false

        @c_2("level")
        var level: Int = 0

        @c_2("medalIconSmall")
        var medalIconSmall: String? = null

        // Inferred as Int here, while the matching field in UserCommentBean is Long.
        @c_2("medalId")
        var medalId = 0

        @c_2("medalName")
        var medalName: String? = null

        @c_2("memberIdentityName")
        var memberIdentityName: String? = null

        @c_2("memberIdentityStatus")
        var memberIdentityStatus = 0

        @c_2("nickname")
        var nickname: String? = null

        @c_2("organizeIcon")
        var organizeIcon: String? = null

        @c_2("organizeName")
        var organizeName: String? = null

        @c_2("showLevelTipStatus")
        var showLevelTipStatus: Boolean = false

        @c_2("signature")
        var signature: String? = null

        @c_2("uid")
        var uid = 0L


    }

}
