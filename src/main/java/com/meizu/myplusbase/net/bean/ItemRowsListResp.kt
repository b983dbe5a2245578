/*
 * Generic cursor page exposing rows of any type T through IPageProvider, with currentId as the
 * tag.
 */
package com.meizu.myplusbase.net.bean

class ItemRowsListResp<T> constructor(
        val currentId: String,
        val hasMore: Boolean,
        val rows: List<T>
) : IPageProvider<List<T>, String> {

    override fun pageData(): List<T> = rows

    override fun pageTag(): String = currentId

    override fun hasMore(): Boolean = hasMore
}
