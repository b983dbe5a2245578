/*
 * Works like the block list response but is generic over rows. The page tag always uses currentId
 * with index 0.
 */
package com.meizu.myplusbase.net.bean

class ComposeRowsListResp<T>(
    val currentId: String?,
    val hasMore: Boolean,
    val rows: List<T>?
) : IPageProvider<List<T>?, ComposePageModel> {
    override fun pageData(): List<T>? {
        return rows
    }

    override fun pageTag(): ComposePageModel {
        return ComposePageModel(currentId, 0)
    }

    override fun hasMore(): Boolean {
        return hasMore
    }
}
