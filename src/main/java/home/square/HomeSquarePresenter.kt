/*
 * Drives paged loading for one home square tab by handing the work to one of two data sources,
 * picked from the tab's sourceType. "newest_content" uses HomeDiscoverDataSource, and any other
 * value uses HomePopularDataSource. Refresh, page loading, item transformation and cleanup all
 * repeat that choice, so each follows whichever tab was set last. setTabType must come before
 * reload, which dereferences the tab without a null check. Before a tab is set, refresh gives the
 * pager an empty result.
 */
package home.square

import com.meizu.myplusbase.net.bean.ComposePageModel
import com.meizu.myplusbase.net.bean.HomeSquareTabBean
import com.meizu.myplusbase.net.bean.Resource
import home.feed.AbstractPagePresenter
import home.square2.HomeDiscoverDataSource
import home.square2.HomePopularDataSource
import paging.ComposePageResolver
import paging.PageTransformer
import paging.PagingController
import store.item.model.ViewDataWrapper

class HomeSquarePresenter : AbstractPagePresenter<Any, ComposePageModel>(), PageTransformer<Any, ComposePageModel> {

    private val defaultDataSource = HomePopularDataSource()
    private val newestDataSource = HomeDiscoverDataSource()
    private var currentTab: HomeSquareTabBean? = null

    override fun refresh(refresh: Boolean) {
        pager.startLoadingMore()
        pager.reset()
        if (currentTab == null) {
            // When tab is not ready, mimic empty result
            val resource = Resource(true, null as Any?)
            // Null data with a ComposePageModel(null, 0) tag lets the pager finish this load as an
            // empty result.
            pager.handleResult(refresh, resource, ComposePageModel(null, 0), null)
            return
        }
        val dataSource = when (currentTab?.sourceType) {
            "newest_content" -> newestDataSource
            else -> defaultDataSource
        }
        // The tab is non-null here because of the early return above.
        dataSource.load(refresh, currentTab!!, pager)
    }

    override fun reload() {
        pager.startLoadingMore()
        // Casts the tag left by the previous page; a tag of any other type throws
        // ClassCastException.
        val pageTag = pager.getPageTag() as ComposePageModel

        val dataSource = when (currentTab?.sourceType) {
            "newest_content" -> newestDataSource
            else -> defaultDataSource
        }
        dataSource.loadMore(pageTag, currentTab!!, pager)
    }

    override fun onDestroy() {
        super.onDestroy()
        val dataSource = when (currentTab?.sourceType) {
            "newest_content" -> newestDataSource
            else -> defaultDataSource
        }
        // Only the source of the tab set last is cleared.
        dataSource.clear()
    }

    fun setTabType(tabType: HomeSquareTabBean) {
        currentTab = tabType
        // Trigger load once tab is ready
        refresh(false)
    }

    /**
     * Turns a page result into list items using the same source that loaded it, as long as the tab
     * has not changed in between.
     */
    override fun load(resource: Resource<*>, source: List<Any>?, pageTag: ComposePageModel, callback: (List<ViewDataWrapper>) -> Unit) {
        val dataSource = when (currentTab?.sourceType) {
            "newest_content" -> newestDataSource
            else -> defaultDataSource
        }
        dataSource.process(resource, source, pageTag, callback)
    }

    override fun createPager(): PagingController<Any, ComposePageModel> {
        // Passes itself as the transformer, so each loaded page comes back through load.
        return PagingController(this, ComposePageResolver())
    }
}
