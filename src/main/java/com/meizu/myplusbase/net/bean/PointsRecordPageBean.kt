/*
 * Gson model of one page of point records, handed to pagination code through IPageProvider: the
 * records serve as the page data, the current page number as the tag, and totals decide whether
 * more follows.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class PointsRecordPageBean(
    @SerializedName("countId")
    val countId: Any,
    @SerializedName("current")
    val current: Int,
    @SerializedName("maxLimit")
    val maxLimit: Any,
    @SerializedName("optimizeCountSql")
    val optimizeCountSql: Boolean,
    @SerializedName("orders")
    val orders: List<Any>,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("records")
    val records: List<PointRecordBean>,
    @SerializedName("searchCount")
    val searchCount: Boolean,
    @SerializedName("size")
    val size: Int,
    @SerializedName("total")
    val total: Int
) : IPageProvider<List<PointRecordBean>, Int> {
    override fun pageData(): List<PointRecordBean> = records

    override fun pageTag(): Int = current

    /**
     * With total 25 and size 10: current 2 gives 25 > 20, so more pages; current 3 gives 25 > 30,
     * false.
     */
    override fun hasMore(): Boolean = total > current * size
}
