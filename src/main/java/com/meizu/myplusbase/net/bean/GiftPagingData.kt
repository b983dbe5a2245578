package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

data class GiftPagingData<T>(
    @c_2("currentPage")
    val currentPage: Int?,
    @c_2("hasMore")
    val hasMore: Boolean?,
    @c_2("pageSize")
    val pageSize: Int?,
    @c_2("rows")
    val record: T? = null,
    @c_2("totalCount")
    val totalCount: Int?,
    @c_2("totalPages")
    val totalPages: Int?
) : IPageProvider<T, Int>{
    /**
     * A missing current page reports page tag 0.
     */
    override fun pageTag(): Int = currentPage ?: 0

    /**
     * A missing hasMore flag counts as no further pages, which stops paging.
     */
    override fun hasMore(): Boolean  = hasMore ?: false

    override fun pageData(): T? = record
}
