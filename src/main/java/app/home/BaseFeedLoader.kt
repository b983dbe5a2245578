/*
 * Loads pages of a block feed and reports each result through a callback. Logged-out users get the
 * subclass's fallback data from loadFromRemote, while logged-in users get the first page from
 * createCall. A first page that succeeds but has no blocks also falls back to loadFromRemote.
 * Failures pass on resource.copyBasic(), and successes go through onStore before they reach the
 * callback.
 */
package app.home

import com.meizu.myplusbase.net.bean.Resource.Companion.copyBasic
import account2.AccountManager
import app.util.enqueueForResult
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.ItemBlockListResp
import com.meizu.myplusbase.net.bean.Resource
import retrofit2.Call

abstract class BaseFeedLoader {

    open fun load(callback: (Resource<ItemBlockListResp>) -> Unit) {
        val loginState = AccountManager.instance.isLoggedIn()
        if (!loginState) {
            loadFromRemote(callback)
        } else {
            loadPage(pageTag = null, callback)
        }
    }

    protected open fun isEmptyFirstPage(pageTag: String?, resource: Resource<ItemBlockListResp>): Boolean {
        return if (pageTag != null) {
            false
        } else {
            // Only a null page tag counts as the first page; for it, null data or a null or empty
            // block list counts as empty.
            resource.data?.blocks.isNullOrEmpty()
        }
    }

    protected abstract fun createCall(pageTag: String?): Call<BaseResponse<ItemBlockListResp>>?

    // 加载未登录状态的第一页数据
    protected abstract fun loadFromRemote(callback: (Resource<ItemBlockListResp>) -> Unit)

    // 加载指定页数据
    open fun loadPage(pageTag: String?, callback: (Resource<ItemBlockListResp>) -> Unit) {
        val call = createCall(pageTag)
        // If createCall returns null, nothing is enqueued and the callback never runs.
        call?.enqueueForResult { resource -> onResult(resource, pageTag, callback) }
    }

    // 处理接口返回数据
    protected fun onResult(resource: Resource<ItemBlockListResp>, pageTag: String?, callback: (Resource<ItemBlockListResp>) -> Unit) {
        if (!resource.success || resource.data == null) { // 接口请求失败
            callback.invoke(resource.copyBasic())
            return
        }
        if (isEmptyFirstPage(pageTag, resource)) { // 首次页码无数据，改为加载未登录状态下的数据
            loadFromRemote(callback)
            return
        }
        onStore(pageTag, resource.data!!)
        callback.invoke(resource)
    }

    // 存储接口返回的Block数据
    protected open fun onStore(pageTag: String?, source: ItemBlockListResp) {
    }

}
