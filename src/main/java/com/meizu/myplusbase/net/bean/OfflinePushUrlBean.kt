package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 离线推送需要的url
 */
data class OfflinePushUrlBean(
    /**
     * 离线推送的地址
     */
    @SerializedName("pushUrl")
    val pushUrl: String?,
)
