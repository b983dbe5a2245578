/*
 * Holds a group-chat member's profile and converts it into UserItemData, which receives the id,
 * nickname, avatar, background, signature and identity fields.
 */
package com.meizu.myplusbase.net.bean

data class MucMemberItem(

    val mucUserId: Long,
    var avatar: String? = null,
    val account: String?,
    var nickname: String? = null,
    val mobile: String?,
    val sellerName: String?,
    val sellerId: String?,

    var city: String?,
    var signature: String?,
    val backgroundImg: String?,

    var birthday: Int?,
    var gender: Int?,
    var identityName: String?,
    @MemberIdentifyStatus
    val identityStatus: Int,
    val regTime: String?
) {

}

/**
 * Account, mobile, seller, city, birthday, gender and registration time are dropped, and
 * backgroundImg becomes background.
 */
fun MucMemberItem.toUserItemData() : UserItemData {
    return UserItemData(
        uid = mucUserId,
        nickname = nickname,
        avatar = avatar,
        background = backgroundImg,
        signature = signature,
        memberIdentityName = identityName,
        memberIdentityStatus = identityStatus
    )
}
