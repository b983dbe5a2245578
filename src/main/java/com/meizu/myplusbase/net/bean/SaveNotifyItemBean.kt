package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 推送设置
 */
data class SaveNotifyItemBean(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("status")
    val status: Boolean?
)
