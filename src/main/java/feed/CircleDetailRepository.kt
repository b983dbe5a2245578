/*
 * Keeps the query parameters: circle id, mark and sort mode. refresh and reload send them,
 * together with the pager's current page tag, to the forum list request, and every response goes
 * to pager.handleResult. The update methods only store values and send no request, so a caller
 * changing mode or mark must call refresh afterwards to see the change.
 */
package feed

import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.ComposePageModel
import home.feed.AbstractPagePresenter
import home.feed.EventBus
import paging.ComposePageResolver
import paging.PagingController

/**
 * The posts of one circle (ug/forum/content/list/all), filtered by mark and ordered by the
 * selected sort mode, paged by the server's last id. Every tab of the circle page shares it.
 */
class CircleDetailRepository : AbstractPagePresenter<BaseItemBlock, ComposePageModel>() {

    /**
     * Stays 0 until updateCircleId is called.
     */
    private var circleId: Long = 0L
    private var circleData: CircleItemData? = null
    // 1 newest reply, 2 newest posted, 3 hot recommend
    private var mode: Int = 1
    // 0 means every mark
    private var markId: Long = 0L

    fun updateCircleId(circleId: Long) {
        this.circleId = circleId
    }

    fun updateCircleData(data: CircleItemData) {
        circleData = data
    }

    fun updateMode(mode: Int) {
        this.mode = mode
    }

    fun updateMarkId(markId: Long) {
        this.markId = markId
    }

    /**
     * Called lazily on the first use of pager. EventBus turns the blocks into rows, and
     * ComposePageResolver handles the page tags.
     */
    override fun createPager(): PagingController<BaseItemBlock, ComposePageModel> {
        return PagingController(EventBus(), ComposePageResolver())
    }

    /**
     * Starts again from the first page, as a pull-to-refresh when [refresh] is true.
     */
    fun reload(refresh: Boolean) {
        // Both entry points run the same refresh(Boolean).
        refresh(refresh)
    }

    fun refresh() {
        refresh(true)
    }

    override fun refresh(refresh: Boolean) {
        // The pager is marked busy and reset before the tag is read, so the request uses the first
        // page's tag.
        pager.startLoadingMore()
        pager.reset()
        load(refresh, pager.getPageTag())
    }

    override fun reload() {
        // No reset here, so the tag continues from the last page received.
        pager.startLoadingMore()
        load(false, pager.getPageTag())
    }

    private fun load(refresh: Boolean, pageTag: ComposePageModel) {
        ApiClient.forumService.getPostOnForum(pageTag.requestId, pageTag.pageIndex, circleId, markId, mode)
            .enqueueForResult {
                // The refresh flag, the original tag and the data all go to handleResult, which
                // decides how the page enters the list.
                pager.handleResult(refresh, it, pageTag, it.data)
            }
    }
}
