package com.elmelin.account.data

/**
 * 账号基本资料: 昵称、头像与绑定的手机号。
 */
data class UserBaseInfoData(
    val uid: String = "",
    val nickname: String? = null,
    val icon: String? = null,
    val phone: String? = null,
)
