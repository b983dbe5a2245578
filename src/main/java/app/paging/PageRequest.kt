/*
 * Chain input carrying the page tag: RefreshRequest serves refresh and reload, and DataRequest
 * serves load.
 */
package app.paging

import com.meizu.myplusbase.net.bean.Resource

sealed class PageRequest(
    val pageModel: PageTag
) {
    class RefreshRequest(val refresh: Boolean, pageModel: PageTag) : PageRequest(pageModel)
    class DataRequest(
        val resource: Resource<*>,
        val source: List<Any>?,
        pageModel: PageTag
    ) : PageRequest(pageModel)
}
