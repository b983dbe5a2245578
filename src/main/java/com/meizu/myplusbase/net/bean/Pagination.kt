/*
 * Holds page index, page size and total count, each nullable, so callers must handle missing
 * values.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("pageIndex")
    val pageIndex: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("totalSize")
    val totalSize: Int?
)
