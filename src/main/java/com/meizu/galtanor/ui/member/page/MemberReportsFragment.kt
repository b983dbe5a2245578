/*
 * Shows a member's reports as a pull-to-refresh post list. onCreate takes a ReportRepository from
 * an activity-scoped holder under "member_report" and hands it to the base list through
 * createRepository, while setupAdapter registers the provider that draws report rows. The
 * repository asks the forum service for pages and passes each result to its pager, which gets the
 * repository itself as its page transformer. processPageResult fills in missing titles and images
 * on report blocks in the background, then delivers wrapped rows on the main thread.
 */
package com.meizu.galtanor.ui.member.page

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import app.editor.render.PostMedia
import app.editor.render.ParagraphItem as RichContent
import app.member.adapter.MemberReportProvider
import app.network.ApiClient
import app.util.enqueueForResult
import app.util2.ThreadUtil
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.IPageProvider
import com.meizu.myplusbase.net.bean.MemberReportBlock
import com.meizu.myplusbase.net.bean.Resource
import home.feed.AbstractPagePresenter
import home.feed.HomeFeedView
import paging.IntPageResolver
import paging.PageTransformer
import paging.PagingController
import post.list.compose.PostItemComposer
import store.item.model.ViewDataWrapper

class MemberReportsFragment : PostListSupportFragment() {

    /**
     * The holder lives in the activity's ViewModelStore, so it and the repositories it keeps
     * outlive this fragment and are shared with other fragments of the same activity.
     */
    private val viewModelLazy = createViewModelLazy(
        ActivityLifeScopeRepoHolder::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    fun getRepoHolder(): ActivityLifeScopeRepoHolder = viewModelLazy.value

    /**
     * Set in onCreate and read by createRepository, so onCreate must run first; reading a lateinit
     * field before it is set throws.
     */
    lateinit var repository: ReportRepository

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        super.setupAdapter(adapter)
        // Provider for member report items
        adapter.addItemProvider(MemberReportProvider())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuse the activity-scoped repository or create it
        repository = getRepoHolder().getOrCreate("member_report") {
            ReportRepository()
        }
    }

    override fun createRepository(): HomeFeedView {
        return repository
    }

    override fun usesPtrLayout(): Boolean = true

    class ReportRepository : AbstractPagePresenter<BaseItemBlock, Int>(), PageTransformer<BaseItemBlock, Int> {
        override fun refresh(refresh: Boolean) {
            // Refresh always resets the pager and asks for page tag 0; it forwards its own refresh
            // flag, while reload always passes false.
            pager.reset()
            enqueueForResult(ApiClient.getForumService().getMemberReport(0)) {
                pager.handleResult(
                    refresh,
                    it,
                    0,
                    it.data as IPageProvider<List<BaseItemBlock>, Int>?
                )
            }
        }

        override fun reload() {
            // The next page tag comes from the pager and must be an Int, which matches the
            // IntPageResolver given in createPager.
            val tag = (pager.getPageTag() as Int)
            enqueueForResult(ApiClient.getForumService().getMemberReport(tag)) {
                pager.handleResult(
                    false,
                    it,
                    tag,
                    it.data as IPageProvider<List<BaseItemBlock>, Int>?
                )
            }
        }

        override fun load(
            resource: Resource<*>,
            list: List<BaseItemBlock>?,
            pageTag: Int,
            callback: (List<ViewDataWrapper>) -> Unit
        ) {
            processPageResult(resource, list, pageTag, callback)
        }

        /**
         * The pager receives this repository as its transformer, which is how the load override,
         * and so processPageResult, takes part in paging.
         */
        override fun createPager() = PagingController(this, IntPageResolver())

        private fun processPageResult(
            resource: Resource<*>,
            source: List<BaseItemBlock>?,
            pageTag: Int,
            callback: (List<ViewDataWrapper>) -> Unit
        ) {
            // A null or empty page answers at once on the calling thread with an empty list and
            // skips the background hop.
            if (source.isNullOrEmpty()) {
                callback(emptyList())
                return
            }
            ThreadUtil.runInBackground {
                // Blocks are changed in place, and the same objects are wrapped below, so every
                // edit here shows up in the rows.
                for (item in source) {
                    if (item is MemberReportBlock) {
                        // Type 1 reports are passed through unchanged
                        if (item.detail.type != 1) {
                            // Content is parsed into rich text, and any embedded media is
                            // collected into the list at the same time.
                            if (!item.detail.content.isNullOrEmpty()) {

                                val media = ArrayList<PostMedia>()
                                // Generate spanned and media
                                val spanned: RichContent? =
                                    PostItemComposer.parseContent(item.detail.content, media)
                                // If parsing gives null, title and image stay as they were, and
                                // only the default image step below can still apply.
                                if (spanned != null) {
                                    // Pre-process data outside of main thread
                                    val detailTitle =
                                        if (item.detail.title.isNullOrEmpty()) {
                                            // For example, a report with an empty title takes the
                                            // plain text of its parsed content as its title.
                                            spanned.combine.toString()
                                        } else
                                            item.detail.title

                                    item.detail.apply {
                                        title = detailTitle
                                        if (media.isNotEmpty())
                                            // The image path is replaced only when parsing found
                                            // media, and then by the first item's URL.
                                            imagePath = media.firstOrNull()?.mediaUrl
                                    }
                                }
                            }
                            // Any non-type-1 report that still has no image after the steps above
                            // gets a fixed path string.
                            if (item.detail.imagePath.isNullOrEmpty()) {
                                item.detail.apply {
                                    imagePath = "2131231571"
                                }
                            }
                        }
                    }
                }

                // Prepare ViewDataWrapper in background
                val dataList = source.mapNotNull { item ->
                    if (item is MemberReportBlock)
                        // Blocks that are not reports are dropped here, so the result can be
                        // shorter than the page; every report is wrapped with the same constant.
                        ViewDataWrapper.create(item, 418)
                    else
                        null
                }

                // The callback is always invoked on the main thread, after all background edits
                // are finished.
                ThreadUtil.runOnMain {
                    callback(dataList)
                }
            }
        }
    }

}
