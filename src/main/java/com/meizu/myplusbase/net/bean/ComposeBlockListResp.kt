/*
 * Wraps one page of blocks for the paging contract. The page tag carries only currentId, and its
 * page index is fixed at 0.
 */
package com.meizu.myplusbase.net.bean

class ComposeBlockListResp(
    val currentId: String?,
    val hasMore: Boolean,
    val blocks: List<BaseItemBlock>?
) : IPageProvider<List<BaseItemBlock>?, ComposePageModel> {
    override fun pageData(): List<BaseItemBlock>? {
        return blocks
    }

    override fun pageTag(): ComposePageModel {
        return ComposePageModel(currentId, 0)
    }

    override fun hasMore(): Boolean {
        return hasMore
    }
}
