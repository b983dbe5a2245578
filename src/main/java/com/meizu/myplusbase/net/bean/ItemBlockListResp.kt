/*
 * Page of item blocks adapted to IPageProvider, returning currentId as the string cursor from
 * pageTag and a non-null block list.
 */
package com.meizu.myplusbase.net.bean

class ItemBlockListResp constructor(
        val currentId: String,
        val hasMore: Boolean,
        val blocks: List<BaseItemBlock>
) : IPageProvider<List<BaseItemBlock>, String> {

    override fun pageData(): List<BaseItemBlock> = blocks

    override fun pageTag(): String = currentId

    override fun hasMore(): Boolean = hasMore
}
