package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Car order records and their total count.
 */
data class MineCarOrderBean(
        @c_2("orderQueryListResponse") val orderQueryListResponse: OederData<List<OrderRecordBean>>?,
        @c_2("totalNum") val totalNum : Int
)
