/*
 * Wraps a list of order records in OederData, plus a total count, mapped by Gson field names.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class MineCarOrderBean(
        @SerializedName("orderQueryListResponse") val orderQueryListResponse: OederData<List<OrderRecordBean>>?,
        @SerializedName("totalNum") val totalNum : Int
)
