package com.meizu.myplusbase.net.bean

/**
 * 商品区域中的流在一页数据数据量,实现IPageProvider方便查看页面数量，是否还有更多
 */
class StoreHomeFeeds(private val hasMore: Boolean, val rows: List<SimpleGoodsInfo>) : IPageProvider<List<SimpleGoodsInfo>, Int> {

	/**
	 * Set by the caller after loading, since the response does not carry it; pageTag reports this
	 * value.
	 */
	var page: Int = 0

	override fun pageData(): List<SimpleGoodsInfo> = rows

	override fun pageTag(): Int = page

	override fun hasMore(): Boolean = hasMore
	/**
	 * Same value as hasMore(), for callers that expect a getter.
	 */
	fun getHasMore(): Boolean = hasMore
}
