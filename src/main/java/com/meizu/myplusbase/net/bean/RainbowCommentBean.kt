package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, so a response may omit the count or the list.
 */
data class RainbowCommentBean(
    @c_2("count") val count: Int?,
    @c_2("list") val list: List<String>?
)
