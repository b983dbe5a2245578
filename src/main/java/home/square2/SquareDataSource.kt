/*
 * Contract for a square tab's feed: load fetches a first or refreshed page and loadMore the next
 * one, both reporting to a paging controller, while process builds view items and clear drops
 * cached data.
 */
package home.square2

import com.meizu.myplusbase.net.bean.ComposePageModel
import com.meizu.myplusbase.net.bean.HomeSquareTabBean
import com.meizu.myplusbase.net.bean.Resource
import store.item.model.ViewDataWrapper
import paging.PagingController

interface SquareDataSource {
    fun loadMore(pageTag: ComposePageModel, tabBean: HomeSquareTabBean, provider: PagingController<Any, ComposePageModel>)
    fun load(refresh: Boolean, tabBean: HomeSquareTabBean, provider: PagingController<Any, ComposePageModel>)
    fun process(resource: Resource<*>, source: List<*>?, pageTag: ComposePageModel, callback: (List<ViewDataWrapper>) -> Unit)
    fun clear()
}
