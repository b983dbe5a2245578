/*
 * Generic page of Gson-parsed results, exposing page number, more-pages flag and rows through
 * IPageProvider.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class GiftPagingData<T>(
    @SerializedName("currentPage")
    val currentPage: Int?,
    @SerializedName("hasMore")
    val hasMore: Boolean?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("rows")
    val record: T? = null,
    @SerializedName("totalCount")
    val totalCount: Int?,
    @SerializedName("totalPages")
    val totalPages: Int?
) : IPageProvider<T, Int>{
    /**
     * A missing currentPage is reported as page 0.
     */
    override fun pageTag(): Int = currentPage ?: 0

    /**
     * A null hasMore counts as no further pages.
     */
    override fun hasMore(): Boolean  = hasMore ?: false

    override fun pageData(): T? = record
}
