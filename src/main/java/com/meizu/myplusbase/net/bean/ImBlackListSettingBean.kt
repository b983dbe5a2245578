/*
 * Holds a nullable blacklist flag, read from the isBlacklist JSON key and null by default.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class ImBlackListSettingBean(
        // 是否设置黑名单
        @SerializedName("isBlacklist")
        var isBlacklist: Boolean? = null
)
