/*
 * Generic Gson paging wrapper that serves its rows, page number and more-pages check through
 * IPageProvider.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 封禁列表分页
 * */
data class BanPagingBean<T>(
    @SerializedName("currentPage")
    val currentPage: Int?,
    @SerializedName("hasMore")
    val hasMore: Any?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("param")
    val param: Any?,
    @SerializedName("rows")
    val record: T?,
    @SerializedName("totalCount")
    val totalCount: Int?,
    @SerializedName("totalPages")
    val totalPages: Int?
) : IPageProvider<T, Int> {

    override fun pageTag(): Int {
        // A null currentPage gives tag 0.
        return currentPage ?: 0
    }

    override fun hasMore(): Boolean {
        // Counts pages from zero: currentPage 2 with totalPages 4 gives 3 < 4, so true; null
        // currentPage counts as -1, null totalPages as 0.
        return (currentPage ?: -1) + 1 < (totalPages ?: 0)
    }

    override fun pageData(): T? {
        return record
    }
}
