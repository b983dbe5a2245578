/*
 * Holds one page of a paged store response, with its rows read from the "rows" JSON key, and
 * reports paging through IPageProvider.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class StorePagingData<T>(
    @SerializedName("pageNum")
    val pageNum: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("rows")
    var record: T? = null
) : IPageProvider<T, Int> {
    override fun hasMore(): Boolean {
        // A null or non-list record means no more pages, and any non-empty list means more.
        if (record !is List<*>) {
            return false
        }
        val records = record as List<*>
        return (records.isNotEmpty() && records.size < pageSize) || (records.isNotEmpty())
    }

    override fun pageTag(): Int {
        return pageNum
    }

    override fun pageData(): T? {
        return record
    }
}
