/*
 * Generic page wrapper whose JSON rows key maps to record, which is returned as pageData through
 * IPageProvider.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class PagingData<T>(
    @SerializedName("pageNum")
    val pageNum: Int = 0,
    @SerializedName("hasMore")
    val hasMore: Boolean = false,
    @SerializedName("rows")
    var record: T? = null,
    @SerializedName("currentId")
    val currentId: String? = null
) : IPageProvider<T, Int> {

    override fun pageTag() = pageNum

    override fun hasMore() = hasMore

    /**
     * record defaults to null, so this can return null.
     */
    override fun pageData() = record

}
