/*
 * Like EventBus, but it accepts any entries and leaves row building to ItemLoader. The page tag
 * and the timestamp travel with the blocks.
 */
package home.feed

import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.Resource
import paging.PageTransformer
import post.list.compose.ItemLoader
import store.item.model.ViewDataWrapper

/**
 * Turns a page of server blocks into list rows with ItemLoader, for pagers whose pages are block
 * lists. Entries that are not blocks are skipped; the rows come back on the main thread.
 */
class PagingState<P> : PageTransformer<Any, P> {

    fun process(
        resource: Resource<*>,
        source: List<*>?,
        pageTag: P,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // Drops nulls and non-block entries: [block, "x", null] becomes [block]. A null source
        // becomes empty.
        val blocks = source?.filterIsInstance<BaseItemBlock>().orEmpty()
        if (blocks.isEmpty()) {
            // An empty page answers at once, without starting ItemLoader.
            callback(emptyList())
            return
        }
        // Rows of one page share the response's server time, as the post composer expects.
        ItemLoader(pageTag, resource.timestamp ?: System.currentTimeMillis(), blocks).load {
            // A result with no data counts as an empty page.
            callback(it.data ?: emptyList())
        }
    }

    /**
     * Same as process, typed for PageTransformer.
     */
    override fun load(
        resource: Resource<*>,
        source: List<Any>?,
        pageTag: P,
        callback: (List<ViewDataWrapper>) -> Unit
    ) = process(resource, source, pageTag, callback)
}
