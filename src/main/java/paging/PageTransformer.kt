/*
 * Turns a loaded resource and its raw page data into view items, handed back through callback.
 */
package paging

import androidx.annotation.MainThread
import com.meizu.myplusbase.net.bean.Resource
import store.item.model.ViewDataWrapper

interface PageTransformer<in T, P> {
    fun load(
        resource: Resource<*>,
        source: List<T>?,
        pageTag: P,
        @MainThread callback: (List<ViewDataWrapper>) -> Unit
    )
}
