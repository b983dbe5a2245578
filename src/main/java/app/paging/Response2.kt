/*
 * Chain outputs: Idle starts a chain, Loaded ends refresh and reload chains, and ListResult ends
 * load chains.
 */
package app.paging

import com.meizu.myplusbase.net.bean.Resource
import store.item.model.ViewDataWrapper

sealed interface Response2 {

    object Idle : Response2

    class Loaded(
        val refresh: Boolean,
        val resource: Resource<*>,
        val provider: PageData
    ) : Response2

    class ListResult(
        val resource: Resource<MutableList<ViewDataWrapper>>
    ) : Response2
}
