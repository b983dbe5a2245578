/*
 * Gson-mapped paged order response that serves its record and pagination to IPageProvider callers.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class OederData<T>(
    @SerializedName("hasMore")
    val hasMore: Boolean?,
    @SerializedName("orderQueryListDTO")
    val record: T? = null,
    @SerializedName("pagination")
    var pagination: Pagination? = null,
): IPageProvider<T, Int?> {

    override fun pageTag(): Int {
        return pagination?.pageSize ?: 0
    }

    override fun hasMore(): Boolean {
        // Ignores the hasMore field and computes from pagination: pageIndex 2, pageSize 10,
        // totalSize 25 gives 20 < 25, so true; any null count makes !! throw.
        return pagination?.pageIndex!! * pagination?.pageSize!! < pagination?.totalSize!!
    }

    override fun pageData(): T? {
        return record
    }
}
