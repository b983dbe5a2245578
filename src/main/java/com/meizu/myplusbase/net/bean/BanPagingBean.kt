package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 封禁列表分页
 * */
data class BanPagingBean<T>(
    @c_2("currentPage")
    val currentPage: Int?,
    @c_2("hasMore")
    val hasMore: Any?,
    @c_2("pageSize")
    val pageSize: Int?,
    @c_2("param")
    val param: Any?,
    @c_2("rows")
    val record: T?,
    @c_2("totalCount")
    val totalCount: Int?,
    @c_2("totalPages")
    val totalPages: Int?
) : IPageProvider<T, Int> {

    /**
     * Null currentPage counts as page 0.
     */
    override fun pageTag(): Int {
        return currentPage ?: 0
    }

    /**
     * Pages are zero-based: currentPage 2 of totalPages 3 gives 3 < 3, false. Null totalPages
     * means no more.
     */
    override fun hasMore(): Boolean {
        return (currentPage ?: -1) + 1 < (totalPages ?: 0)
    }

    override fun pageData(): T? {
        return record
    }
}
