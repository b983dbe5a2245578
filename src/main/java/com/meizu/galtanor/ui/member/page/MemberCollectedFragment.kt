/*
 * Shows the collected-posts list as a pull-to-refresh page backed by a paging presenter. onCreate
 * takes CollectedRepository from the activity-scoped holder, so loaded pages survive the fragment
 * being recreated, and createRepository hands that same instance to the base list fragment. The
 * presenter requests pages from the forum service's collect list and passes each response to its
 * PagingController. Its load method, the PageTransformer side, turns blocks into view items on a
 * background thread and delivers them on the main thread.
 */
package com.meizu.galtanor.ui.member.page

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.fragment.app.activityViewModels
import post.list.compose.PostItemComposer
import home.feed.AbstractPagePresenter
import home.feed.HomeFeedView
import app.banner.PostUtil
import app.network.ApiClient
import paging.ComposePageResolver
import paging.PageTransformer
import paging.PagingController
import app.util2.ThreadUtil
import app.util.enqueueForResult
import app.util.getStringRes
import store.item.model.ViewDataWrapper
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.ComposePageModel
import com.meizu.myplusbase.net.bean.ComposePagingData
import com.meizu.myplusbase.net.bean.MemberCollectTimeBlock
import com.meizu.myplusbase.net.bean.PostContentBlock
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R

class MemberCollectedFragment : PostListSupportFragment() {
    /**
     * lateinit: assigned in onCreate, so createRepository throws if it is called before then.
     */
    lateinit var repository: CollectedRepository
    private val repoHolder: ActivityLifeScopeRepoHolder by activityViewModels()

    override fun createRepository(): HomeFeedView {
        return repository
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tag is fixed, so every instance of this fragment in the same activity shares one
        // repository.
        repository = getScopeRepoHolder().getOrCreate("member_collect") {
            CollectedRepository()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
    }

    override fun showEmptyState() {
        super.showEmptyState()
        binding?.tipsView?.showEmptyContent(
            getStringRes(R.string.mine_no_collect), R.drawable.galtanor_state_no_collected
        )
    }

    override fun usesPtrLayout(): Boolean {
        return true
    }

    fun getScopeRepoHolder(): ActivityLifeScopeRepoHolder {
        return repoHolder
    }

    class CollectedRepository : AbstractPagePresenter<BaseItemBlock, ComposePageModel>(),
        PageTransformer<BaseItemBlock, ComposePageModel> {

        /**
         * Resets the pager and starts again from page 0 with an empty request id. The success flag
         * goes to handleResult unchanged, and both page models are index 0 with a null request id.
         */
        override fun refresh(success: Boolean) {
            pager.reset()
            ApiClient.getForumService().getCollectList(0, "")
                .enqueueForResult {
                    val model = ComposePageModel(null, 0)
                    val hasMore = it.data?.hasMore == true
                    val data = ComposePagingData(hasMore, it.data?.blocks, ComposePageModel(null, 0))
                    pager.handleResult(success, it, model, data)
                }
        }

        /**
         * Re-requests the page recorded in the pager's current tag, with an empty string when its
         * requestId is null. The result is reported with success false.
         */
        override fun reload() {
            val model: ComposePageModel = pager.getPageTag()
            ApiClient.getForumService().getCollectList(model.pageIndex, model.requestId ?: "")
                .enqueueForResult {
                    val data = ComposePageModel(null, model.pageIndex)
                    val hasMore = it.data?.hasMore == true
                    val data2 = ComposePagingData(hasMore, it.data?.blocks, data)
                    pager.handleResult(false, it, model, data2)
                }
        }

        override fun load(
            resource: Resource<*>,
            source: List<BaseItemBlock>?,
            pageTag: ComposePageModel,
            @MainThread callback: (List<ViewDataWrapper>) -> Unit
        ) {
            // A null or empty page completes at once with an empty list and skips the background
            // hop.
            if (source.isNullOrEmpty()) {
                callback(listOf())
                return
            }

            // Conversion runs off the main thread, and convertBlocks posts the callback back to
            // main, which keeps the @MainThread contract on callback.
            ThreadUtil.runInBackground {
                convertBlocks(source, resource, callback)
            }
        }

        override fun createPager(): PagingController<BaseItemBlock, ComposePageModel> {
            return PagingController<BaseItemBlock, ComposePageModel>(
                this,
                ComposePageResolver()
            )
        }

        companion object {

            /**
             * Splits a page's blocks. If several MemberCollectTimeBlocks appear, the last one
             * wins. A PostContentBlock without detail is dropped, and other block types are
             * ignored.
             */
            private fun convertBlocks(
                list: List<BaseItemBlock>,
                resource: Resource<*>,
                callback: (List<ViewDataWrapper>) -> Unit,
            ) {
                val postList = mutableListOf<PostDetailData>()
                var collectBlock: MemberCollectTimeBlock? = null
                list.forEach {
                    if (it is MemberCollectTimeBlock) {
                        collectBlock = it
                    } else if (it is PostContentBlock) {
                        val detail = it.detail ?: return@forEach
                        postList.add(detail)
                    }
                }
                // The reference time is the response timestamp, or the device clock when the
                // resource has none. Every post in the page is composed against this one value.
                val now = resource.timestamp ?: System.currentTimeMillis()
                val viewList = mutableListOf<ViewDataWrapper>()
                for (post in postList) {
                    // collect time is looked up by post id; falls back to the current time
                    val collectTime = collectBlock?.detail?.get(post.id.toString()) ?: System.currentTimeMillis()
                    val text =
                        getStringRes(R.string.member_content_time_collect, PostUtil.formatPostTime(collectTime, now))
                    PostItemComposer.composePost(now, post, viewList, null)
                }
                ThreadUtil.runOnMain {
                    callback(viewList)
                }
            }
        }
    }
}
