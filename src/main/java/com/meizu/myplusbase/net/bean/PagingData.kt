package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key "rows" maps to record, and record stays null when rows are absent, so pageData can
 * return null.
 */
data class PagingData<T>(
    @c_2("pageNum")
    val pageNum: Int = 0,
    @c_2("hasMore")
    val hasMore: Boolean = false,
    @c_2("rows")
    var record: T? = null,
    @c_2("currentId")
    val currentId: String? = null
) : IPageProvider<T, Int> {

    override fun pageTag() = pageNum

    override fun hasMore() = hasMore

    override fun pageData() = record

}
