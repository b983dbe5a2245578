/*
 * Events PagingController publishes: Empty and Error for the first page, Failure for later pages,
 * Loaded for a replaced list and Inserted for a range appended at insertIndex.
 */
package paging

import com.meizu.myplusbase.net.bean.Resource
import store.item.model.ViewDataWrapper

sealed class PagingState {
    class Empty : PagingState()

    class Error(val message: String?, val code: Int, val refresh: Boolean, val resource: Resource<*>) : PagingState()

    class Failure(val message: String?, val code: Int) : PagingState()

    class Loaded(val viewList: List<ViewDataWrapper>, val hasMore: Boolean, val refresh: Boolean, val oldEvent: Boolean) : PagingState()

    class Inserted(val insertIndex: Int, val dataSize: Int, val hasMore: Boolean) : PagingState()
}
