/*
 * Turns a page of post detail data into view wrappers through PostUtil, using the response
 * timestamp or, if missing, the current time.
 */
package home.feed

import androidx.annotation.MainThread
import app.banner.PostUtil
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import paging.PageTransformer
import store.item.model.ViewDataWrapper

/**
 * 处理帖子数据
 */
class ResourceDataLoader<P> : PageTransformer<PostDetailData, P> {

    @MainThread
    override fun load(resource: Resource<*>, data: List<PostDetailData>?, pageTag: P, callback: (List<ViewDataWrapper>) -> Unit) {
        // Null or empty pages call back at once with an empty list and never reach PostUtil.
        if (data == null || data.isEmpty()) {
            callback.invoke(emptyList())
            return
        }
        var time = resource.timestamp
        if (time == null) {
            time = System.currentTimeMillis()
        }
        PostUtil.loadPostViews(time, data, callback)
    }

}
