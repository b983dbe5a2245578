package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 推送设置
 */
data class SaveNotifySettingRequest(
    @c_2("imTypeList")
    val imTypeList: List<SaveNotifyItemBean?>?,
)
