/*
 * Pages through the posts of one topic. setTopicParams sets the topic and sort mode. refresh
 * resets the pager and requests the tag the pager then gives, while reload requests the current
 * tag again. Every response goes to the pager's handleResult together with the tag it was
 * requested with.
 */
package topicposts

import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.myplusbase.net.bean.ComposePageModel
import com.meizu.myplusbase.net.bean.IPageProvider
import com.meizu.myplusbase.net.bean.PostDetailData
import home.feed.AbstractPagePresenter
import home.feed.ResourceDataLoader
import paging.ComposePageResolver
import paging.PagingController

/**
 * The posts of one topic in one sort mode, paged by the server's last id.
 */
class PostAdapter : AbstractPagePresenter<PostDetailData, ComposePageModel>() {

    /**
     * Until setTopicParams runs, requests go out for topic 0 with sort mode 1.
     */
    private var topicId: Long = 0L
    private var sortMode: Int = 1

    fun setTopicParams(topicId: Long, sortMode: Int) {
        this.topicId = topicId
        this.sortMode = sortMode
    }

    override fun createPager(): PagingController<PostDetailData, ComposePageModel> {
        return PagingController(ResourceDataLoader(), ComposePageResolver())
    }

    override fun refresh(refresh: Boolean) {
        pager.startLoadingMore()
        // The reset comes before getPageTag, so the request uses the tag the pager gives after the
        // reset.
        pager.reset()
        load(refresh, pager.getPageTag())
    }

    override fun reload() {
        pager.startLoadingMore()
        // There is no reset here, so the request repeats with the pager's current tag.
        load(false, pager.getPageTag())
    }

    private fun load(refresh: Boolean, pageTag: ComposePageModel) {
        ApiClient.forumService.getPostOnTopic(pageTag.requestId, pageTag.pageIndex, topicId, sortMode)
            .enqueueForResult {
                // The response data is cast without a check, and a null data field is passed on as
                // null.
                @Suppress("UNCHECKED_CAST")
                pager.handleResult(refresh, it, pageTag, it.data as IPageProvider<List<PostDetailData>, ComposePageModel>?)
            }
    }
}
