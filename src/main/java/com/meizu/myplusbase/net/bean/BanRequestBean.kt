package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 封禁请求体
 * */
data class BanRequestBean(
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("uid")
    var uid: Long? = null
)
