package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 离线推送需要的url
 */
data class OfflinePushUrlBean(
    /**
     * 离线推送的地址
     */
    @c_2("pushUrl")
    val pushUrl: String?,
)
