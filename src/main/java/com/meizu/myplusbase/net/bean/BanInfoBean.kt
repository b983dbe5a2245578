package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Ban details; the paged history is read from "rbacBanLogVoPage".
 */
data class BanInfoBean(
    @c_2("banUserInfoVo")
    val banUserInfoVo: BanUserInfoVo?,
    @c_2("lockUserInfoVo")
    val lockUserInfoVo: LockUserInfoVo?,
    @c_2("rbacBanLogVoPage")
    val pageList: BanPagingBean<List<BanHistoryItemBean>>?
)
