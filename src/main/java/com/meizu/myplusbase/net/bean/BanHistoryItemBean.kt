package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * One ban history entry; every field may be absent.
 */
data class BanHistoryItemBean(
    @c_2("desc")
    val desc: String?,
    @c_2("operationDate")
    val operationDate: String?,
    @c_2("operationName")
    val operationName: String?,
    @c_2("text")
    val text: String?
)
