/*
 * Ban and lock details plus one BanPagingBean page of history entries, read from the JSON key
 * rbacBanLogVoPage into pageList.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class BanInfoBean(
    @SerializedName("banUserInfoVo")
    val banUserInfoVo: BanUserInfoVo?,
    @SerializedName("lockUserInfoVo")
    val lockUserInfoVo: LockUserInfoVo?,
    @SerializedName("rbacBanLogVoPage")
    val pageList: BanPagingBean<List<BanHistoryItemBean>>?
)
