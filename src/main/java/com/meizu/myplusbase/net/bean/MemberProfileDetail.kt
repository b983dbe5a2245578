/*
 * Holds the data for a member's profile page. Identity fields go up to UserItemData, and medalIcon
 * becomes its medalIconSmall. Counts, button flags, titles, level and ban state stay on this
 * class. The second constructor builds one from a UserInfoBean when only basic user info is at
 * hand.
 */
package com.meizu.myplusbase.net.bean

class MemberProfileDetail constructor(
    uid: Long,
    nickname: String,
    avatar: String? = null,
    background: String? = null,
    signature: String? = null,
    followed: Boolean? = null,
    beFollowed: Boolean? = null,
    memberIdentityName: String? = null,
    memberIdentityStatus: Int = 1,
    organizeIcon: String? = null,
    val followingsNum: Int, //关注个数
    val fansNum: Int, //粉丝个数
    val likeNum: Int, //收到赞个数
    val favsNum: Int?, //发出
    val receiveFavsNum: Int?, //收藏个数
    val contentsNum: Int,
    val contents: Int, //帖子个数
    val hasFollowedButton: Boolean?,
    val hasChatButton: Boolean?,
    val hasEditButton: Boolean?,
    val titleList: List<MemberTitleItem>?,
    val imUserId: String?,
    val silenceLockUserInfo: Boolean,
    val h5Url: String?,
    val isBanUser: Boolean,
    val moderatedDesc: String?,
    val userLevel: MembershipInfoBean?,
    val medalIcon: String? = null,
    val receiveCollectCount: String? = null,//获得的收藏
) : UserItemData(
    uid,
    nickname,
    avatar,
    background = background,
    signature = signature,
    followed = followed,
    beFollowed,
    memberIdentityName,
    memberIdentityStatus,
    organizeIcon,
    medalIconSmall = medalIcon
) {
    /**
     * Builds a profile from UserInfoBean. A missing memberInfo gives uid 0 and an empty nickname.
     * Count strings go through toIntOrNull, so "12" gives 12 and "1.2k" or null gives 0.
     * contentCount fills both contentsNum and contents. Both favs counts are 0, beFollowed is
     * false, and only the follow button flag is true.
     */
    constructor(userInfo: UserInfoBean) : this(
        userInfo.memberInfo?.uid ?: 0,
        userInfo.memberInfo?.nickname ?: "",
        userInfo.memberInfo?.avatar,
        null,
        userInfo.memberInfo?.signature,
        userInfo.memberInfo?.followed,
        false,
        userInfo.memberInfo?.memberIdentityName,
        userInfo.memberInfo?.memberIdentityStatus ?: 1,
        userInfo.memberInfo?.organizeIcon,
        userInfo.followCount?.toIntOrNull() ?: 0,
        userInfo.fansCount?.toIntOrNull() ?: 0,
        userInfo.likeCount?.toIntOrNull() ?: 0,
        0,
        0,
        userInfo.contentCount?.toIntOrNull() ?: 0,
        userInfo.contentCount?.toIntOrNull() ?: 0,//点亮帖子数
        true,// 显示关注按钮状态
        false,
        false,
        null,
        null,
        false,
        null,
        false,
        null,
        null,
        userInfo.memberInfo?.medalIconSmall,
        userInfo.receiveCollectCount,
    )
}
