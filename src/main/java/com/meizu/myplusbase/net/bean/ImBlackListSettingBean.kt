package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Stays null when the response leaves out "isBlacklist", which differs from false.
 */
data class ImBlackListSettingBean(
        // 是否设置黑名单
        @c_2("isBlacklist")
        var isBlacklist: Boolean? = null
)
