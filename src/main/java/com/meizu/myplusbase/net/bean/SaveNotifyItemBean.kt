package com.meizu.myplusbase.net.bean

import a6.c_2

/**
 * 推送设置
 */
data class SaveNotifyItemBean(
    @c_2("id")
    val id: Int?,
    @c_2("status")
    val status: Boolean?
)
