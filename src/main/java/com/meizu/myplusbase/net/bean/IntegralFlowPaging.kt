/*
 * Gson-mapped page of point flow records exposed through IPageProvider, returning pageNum as the
 * page tag and the parsed hasMore flag.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 文件描述：积分流水
 */
data class IntegralFlowPaging(
        @SerializedName("pageNum")
        val pageNum: Int,
        @SerializedName("hasMore")
        val hasMore: Boolean,
        @SerializedName("rows")
        val record: List<MemberIntegralFlow>?,
        val mcoin: Int,
        val mexperience: Int
) : IPageProvider<List<MemberIntegralFlow>, Int> {

    /**
     * Returns the rows list, which is null when the response omits rows.
     */
    override fun pageData(): List<MemberIntegralFlow>? = record

    override fun pageTag(): Int = pageNum

    override fun hasMore(): Boolean = hasMore
}
