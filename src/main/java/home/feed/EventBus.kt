/*
 * Transforms one page for a PagingController. Blocks are matched by type and appended to one row
 * list through PostItemComposer, in source order. The callback fires immediately for an empty
 * page; otherwise it fires later on the main thread.
 */
package home.feed

import app.util2.ThreadUtil
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.CircleHotBlock
import com.meizu.myplusbase.net.bean.CircleMineBlock
import com.meizu.myplusbase.net.bean.HomeTopicHotListBlock
import com.meizu.myplusbase.net.bean.PostContentBlock
import com.meizu.myplusbase.net.bean.PostListAdBlock
import com.meizu.myplusbase.net.bean.Resource
import paging.PageTransformer
import post.list.compose.PostItemComposer
import store.item.model.ViewDataWrapper

/**
 * Turns a page of feed blocks into list rows: posts, ad blocks, hot circles, the user's circles and
 * hot topics; other block types are skipped. Rows are built off the main thread and handed back on
 * it.
 */
class EventBus<P> : PageTransformer<BaseItemBlock, P> {

    override fun load(
        resource: Resource<*>,
        source: List<BaseItemBlock>?,
        pageTag: P,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // A null or empty page answers at once on the calling thread, with no thread switch.
        if (source.isNullOrEmpty()) {
            callback(emptyList())
            return
        }
        // Uses the response's server time when present, otherwise the device clock. Every post in
        // the page gets the same value.
        val timestamp = resource.timestamp ?: System.currentTimeMillis()
        ThreadUtil.runInBackground {
            val rows = ArrayList<ViewDataWrapper>()
            for (block in source) {
                when (block) {
                    is PostContentBlock -> block.detail?.let { PostItemComposer.composePost(timestamp, it, rows) }
                    is PostListAdBlock -> PostItemComposer.addAdViews(block, rows)
                    is CircleHotBlock -> PostItemComposer.addCircleHot(block, rows)
                    is CircleMineBlock -> PostItemComposer.addCircleMine(block, rows)
                    is HomeTopicHotListBlock -> PostItemComposer.addTopicList(block, rows)
                    else -> {}
                }
            }
            // Rows are built in the background but always handed back on the main thread.
            ThreadUtil.runOnMain { callback(rows) }
        }
    }
}
