/*
 * Exposes one page of item blocks through IPageProvider, returning the constructor values
 * unchanged.
 */
package com.meizu.myplusbase.net.bean

class PageBlockListResp(
    val hasMore: Boolean,
    val blocks: List<BaseItemBlock>,
    val page: Int = 0
) : IPageProvider<List<BaseItemBlock>, Int> {

    override fun pageData(): List<BaseItemBlock> {
        return blocks
    }

    /**
     * Returns 0 when the constructor omits page.
     */
    override fun pageTag(): Int {
        return page
    }

    override fun hasMore(): Boolean {
        return hasMore
    }
}
