/*
 * Turns a list of blocks into display items on a background thread, then hands them to a callback
 * on the main thread. load schedules composeAndDeliver, which walks listData in order and calls
 * composeBlock for each index. Every call appends into one shared list. An optional interceptor
 * gets the first look at each block and can stop the default type-based handling. The result
 * always reaches the callback as a Resource built with true; there is no error path.
 */
package post.list.compose

import androidx.annotation.WorkerThread
import app.util2.ThreadUtil
import app.util2.logError
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.CircleHotBlock
import com.meizu.myplusbase.net.bean.CircleMineBlock
import com.meizu.myplusbase.net.bean.HomeTopicHotListBlock
import com.meizu.myplusbase.net.bean.PostContentBlock
import com.meizu.myplusbase.net.bean.PostListAdBlock
import com.meizu.myplusbase.net.bean.Resource
import store.item.model.ViewDataWrapper

/**
 * 加载帖子列表 Block，组装成可展示的 ViewData
 */
@Suppress("MemberVisibilityCanBePrivate")
open class ItemLoader(
    val pageTag: Any?,
    val timestamp: Long,
    val listData: List<BaseItemBlock>
) {
    /**
     * Read on the worker thread inside composeBlock. When null, every block goes straight to the
     * type-based handling.
     */
    private var interceptor: Interceptor2? = null

    /**
     * Returns at once; the callback runs later on the main thread. Subclasses may override this to
     * change how loading is scheduled.
     */
    open fun load(callback: (Resource<List<ViewDataWrapper>>) -> Unit) {
        ThreadUtil.runInBackground({ composeAndDeliver(this, callback) })
    }

    /**
     * Keeps only one interceptor and replaces any earlier one. Set it before load so that every
     * block sees it.
     */
    fun setInterceptor(interceptor: Interceptor2) {
        this.interceptor = interceptor
    }

    /**
     * Block拦截器，处理 Block
     */
    fun interface Interceptor2 {

        /**
         * @return true 表示该拦截器已处理，不在继续回调
         */
        @WorkerThread
        fun intercept(
            pageTag: Any?, timestamp: Long, index: Int, data: BaseItemBlock,
            results: List<ViewDataWrapper>
        ): Boolean
    }

    companion object {

        /**
         * Blocks are handled in list order, so output order follows input order. Each block may
         * add zero, one or more entries. An empty listData delivers an empty list.
         */
        @WorkerThread
        private fun composeAndDeliver(loader: ItemLoader, callback: (Resource<List<ViewDataWrapper>>) -> Unit) {
            val viewList = arrayListOf<ViewDataWrapper>()
            val blocks = loader.listData
            val n = blocks.size
            for (i in 0 until n) {
                val block = blocks[i]
                loader.composeBlock(i, block, viewList)
            }
            // Delivery is posted to the main thread, and viewList is not touched after this point.
            ThreadUtil.runOnMain { deliverResults(callback, viewList) }
        }

        private fun deliverResults(
            callback: (Resource<List<ViewDataWrapper>>) -> Unit,
            result: List<ViewDataWrapper>
        ) {
            // Always built with true, even when no block produced an item.
            callback.invoke(Resource(true, result))
        }
    }

    @WorkerThread
    open fun composeBlock(index: Int, data: BaseItemBlock, results: MutableList<ViewDataWrapper>) {
        // The interceptor sees the results built for earlier indices. Returning true skips the
        // default handling for this block. Returning false, or having no interceptor, falls
        // through.
        if (interceptor?.intercept(pageTag, timestamp, index, data, results) == true) return
        // 根据不同 Block 类型处理
        if (data is PostContentBlock) {
            val detail = data.detail
            // A post block without detail adds nothing and only logs.
            if (detail != null) {
                PostItemComposer.composePost(timestamp, detail, results)
            } else {
                logError("Composer", "type:${data.type} is not supported")
            }
        } else if (data is PostListAdBlock) {
            PostItemComposer.addAdViews(data, results)
        } else if (data is CircleHotBlock) {
            PostItemComposer.addCircleHot(data, results)
        } else if (data is CircleMineBlock) {
            PostItemComposer.addCircleMine(data, results)
        } else if (data is HomeTopicHotListBlock) {
            // Block types not matched by this chain are skipped silently.
            PostItemComposer.addTopicList(data, results)
        }
    }
}
