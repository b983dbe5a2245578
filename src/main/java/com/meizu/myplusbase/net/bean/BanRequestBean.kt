package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 封禁请求体
 * */
data class BanRequestBean(
    @c_2("desc")
    var desc: String?,
    @c_2("type")
    var type: Int? = null,
    @c_2("uid")
    var uid: Long? = null
)
