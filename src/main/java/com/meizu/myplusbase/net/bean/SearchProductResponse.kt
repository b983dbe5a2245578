/*
 * One search result page of store products that gives its items, current page number and whether
 * more pages exist through IPageProvider.
 */
package com.meizu.myplusbase.net.bean

class SearchProductResponse : IPageProvider<List<StoreProductListItem>?, Int?> {

    var code = 0
    var columnNum = 0
    var currentPage = 0
    var items: List<StoreProductListItem>? = null
    var perPageSize = 0
    var text: String? = null
    var totalPages = 0

    override fun pageData(): List<StoreProductListItem>? = items
    override fun pageTag(): Int? = currentPage
    /**
     * More pages remain while currentPage is below totalPages: page 2 of 3 gives true, page 3 of 3
     * gives false.
     */
    override fun hasMore(): Boolean {
        return currentPage < totalPages
    }
}
