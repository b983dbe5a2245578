/*
 * Pages a store order list filtered by status. refresh always requests page 1 and flags the result
 * as a refresh. reload requests the pager's current page tag and flags it as not a refresh. The
 * pager gets each response through handleResult and then calls load, which turns the orders into
 * wrapped view items.
 */
package store

import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreOrderBean
import home.feed.AbstractPagePresenter
import store.item.model.ViewDataWrapper
import app.network.ApiClient
import paging.IntPageResolver
import paging.PageTransformer
import paging.PagingController
import app.util2.ThreadUtil
import app.util.enqueueForResult

class StoreOrderPager(val status: Int) : AbstractPagePresenter<StoreOrderBean, Int>(),
    PageTransformer<StoreOrderBean, Int> {

    override fun reload(){
        enqueueForResult(ApiClient.getStoreOrderService().getStoreOrderList(status, pager.getPageTag())) { res ->
            pager.handleResult(false, res, pager.getPageTag(), res.data)
        }
    }
    override fun load(
        resource: Resource<*>,
        source: List<StoreOrderBean>?,
        pageTag: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // Null and empty pages answer at once with an empty list, without switching threads.
        if (source == null||source.isEmpty()) {
            callback(emptyList())
            return
        }
        // Non-empty pages are wrapped on the main thread, so the callback runs there.
        ThreadUtil.runOnMain {
            deliverResult(callback, source)
        }
    }

    private fun deliverResult(
        callback: (List<ViewDataWrapper>) -> Unit,
        list: List<StoreOrderBean>?
    ) {
        val transformedList = ViewDataWrapper.wrapList(list, 1321)
        callback(transformedList)
    }

    override fun createPager(): PagingController<StoreOrderBean, Int> = PagingController(this, IntPageResolver(1))

    override fun refresh(refresh: Boolean) {
        enqueueForResult(ApiClient.getStoreOrderService().getStoreOrderList(status, 1)) { res ->
            pager.handleResult(true, res, 1, res.data)
        }
    }

}
