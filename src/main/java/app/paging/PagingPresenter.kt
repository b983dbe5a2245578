/*
 * Drives paged loading by running the registered interceptors through a fresh ChainProcessor for
 * every refresh, reload and load, then passing the final response to the pager or the caller.
 * Between calls it keeps the next page tag, starts from the first-page tag when none is stored,
 * and treats the empty tag as the end of data. Interceptors must be registered beforehand, and
 * each chain must finish with the response type its caller casts to.
 */
package app.paging

import app.paging.PageRequest.DataRequest
import app.paging.PageRequest.RefreshRequest
import app.paging.Response2.ListResult
import app.paging.Response2.Loaded
import app.util2.logDebug
import com.meizu.myplusbase.net.bean.IPageProvider
import com.meizu.myplusbase.net.bean.Resource
import home.feed.AbstractPagePresenter
import paging.PagingController
import paging.PageResolver
import paging.PageTransformer
import store.item.model.ViewDataWrapper

class PagingPresenter : AbstractPagePresenter<Any, PageTag>(), PageTransformer<Any, PageTag>,
    PageResolver<PageTag> {

    private var currentPageTag: PageTag? = null
    /**
     * Handed to each ChainProcessor without copying, so adding or clearing interceptors during a
     * running chain changes what that chain reaches.
     */
    private val interceptors: MutableList<Interceptor2> = ArrayList()

    override fun refresh(refresh: Boolean) {
        // The chain must end with a Loaded response, or the cast in the callback throws.
        ChainProcessor(
            children = interceptors,
            request = RefreshRequest(
                refresh = refresh,
                pageModel = PageTag.firstPageTag
            )
        ) { result ->
            val loaded = result as Loaded
            pager.handleResult(
                loaded.refresh,
                loaded.resource,
                PageTag.firstPageTag,
                loaded.provider
            )
        }.start()
    }

    override fun reload() {
        val pageTag = getPageTag()
        // The empty tag, reported by EmptyPageProvider, means there is no further page, so the
        // pager gets an empty result without running the chain.
        if (pageTag == PageTag.emptyPageTag) {
            pager.handleResult(false, Resource(true, null), pageTag, EmptyPageProvider())
            return
        }
        ChainProcessor(
            children = interceptors,
            request = RefreshRequest(
                refresh = false,
                pageModel = pageTag
            )
        ) { result ->
            val loaded = result as Loaded
            pager.handleResult(false, loaded.resource, pageTag, loaded.provider)
        }.start()
    }

    override fun getPageTag(): PageTag {
        // Null after reset or after a null response tag, which sends the next load back to the
        // first page.
        return currentPageTag ?: PageTag.firstPageTag
    }

    override fun updatePageTag(reqPageTag: PageTag, respPageTag: PageTag?) {
        currentPageTag = respPageTag
        logDebug(this, "ChildPage", "下一分页:${respPageTag}")
    }

    override fun canUpdate(reqPageTag: PageTag, respPageTag: PageTag?): Boolean {
        // Checks only the request tag: any response is accepted unless the request was for the
        // empty tag.
        return reqPageTag != PageTag.emptyPageTag
    }

    override fun reset() {
        this.currentPageTag = null
    }

    override fun isFirstPage(pageTag: PageTag): Boolean {
        // Compares references, since PageTag adds no equals, so only the shared first-page
        // instance counts.
        return pageTag == PageTag.firstPageTag
    }

    override fun load(
        resource: Resource<*>,
        source: List<Any>?,
        pageTag: PageTag,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // The chain must end with a ListResult; if its data is null, the caller gets an empty
        // list.
        ChainProcessor(
            children = interceptors,
            request = DataRequest(
                resource = resource,
                source = source,
                pageModel = pageTag
            )
        ) { resp ->
            callback.invoke(
                (resp as ListResult).resource.data
                    ?: ArrayList()
            )
        }.start()
    }

    fun setPageTag(pageModel: PageTag) {
        currentPageTag = pageModel
        logDebug(this, "ChildPage", "下一分页:${pageModel}")
    }

    override fun createPager(): PagingController<Any, PageTag> {
        return PagingController(this, this)
    }

    fun addInterceptor(repository: Interceptor2) {
        interceptors.add(repository)
    }

    fun clearInterceptors() {
        interceptors.clear()
    }

    class EmptyPageProvider() : IPageProvider<List<Any>, PageTag> {

        override fun hasMore(): Boolean {
            return false
        }

        override fun pageData(): List<Any>? {
            return null
        }

        override fun pageTag(): PageTag {
            return PageTag.emptyPageTag
        }

    }

}
