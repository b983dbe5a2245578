package com.meizu.myplusbase.net.bean

import a6.c_2

/**
 * 推送设置
 */
data class SaveNotifySettingRequest(
    @c_2("imTypeList")
    val imTypeList: List<SaveNotifyItemBean>?,
)
