/*
 * Wraps one page of product blocks so a pager can read data, tag and hasMore through
 * IPageProvider.
 */
package com.meizu.myplusbase.net.bean

class StoreQueryResult(
    val hasMore: Boolean,
    val blocks: List<StoreProductBlock>,
) : IPageProvider<List<StoreProductBlock>, Int> {

    /**
     * The constructor does not set this, so pageTag returns 0 unless a caller assigns the page
     * first.
     */
    var page: Int = 0

    override fun pageData(): List<StoreProductBlock> {
        return blocks
    }

    override fun pageTag(): Int {
        return page
    }

    override fun hasMore(): Boolean {
        return hasMore
    }


}
