package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields may be null, so callers need their own defaults.
 */
data class Pagination(
    @c_2("pageIndex")
    val pageIndex: Int?,
    @c_2("pageSize")
    val pageSize: Int?,
    @c_2("totalSize")
    val totalSize: Int?
)
