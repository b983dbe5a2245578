package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Ban choice as sent by the server; type may be null.
 */
data class BanOptionBean(
    @c_2("name")
    val name: String?,
    @c_2("type")
    val type: Int?
)
