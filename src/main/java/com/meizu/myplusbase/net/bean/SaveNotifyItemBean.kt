package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 推送设置
 */
data class SaveNotifyItemBean(
    @c_2("id")
    val id: Int?,
    @c_2("status")
    val status: Boolean?
)
