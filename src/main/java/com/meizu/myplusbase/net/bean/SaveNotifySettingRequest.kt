package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 推送设置
 */
data class SaveNotifySettingRequest(
    @SerializedName("imTypeList")
    val imTypeList: List<SaveNotifyItemBean?>?,
)
