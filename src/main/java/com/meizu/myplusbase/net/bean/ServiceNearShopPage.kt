/*
 * One page of nearby shops exposed through IPageProvider, with the current page number as the tag
 * and resultList as the data.
 */
package com.meizu.myplusbase.net.bean

class ServiceNearShopPage(
    val current: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPages: Int,
    val resultList: List<ServiceNearShopItem>
) : IPageProvider<List<ServiceNearShopItem>, Int> {
    override fun pageData(): List<ServiceNearShopItem> {
        return resultList
    }

    override fun pageTag(): Int {
        return current
    }

    /**
     * Page 2 of 3 gives true; page 3 of 3 gives false.
     */
    override fun hasMore(): Boolean {
        return current < totalPages
    }
}
