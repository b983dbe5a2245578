/*
 * Shows the posts a member has liked as a paged list. In onCreate, the fragment takes a
 * LikeHistoryRepository from an activity-scoped holder under a fixed key and sets memberUid from
 * its arguments; the base class then gets that repository through createRepository. The repository
 * calls getMemberLikeHistory and passes each response to its PagingController, which is built with
 * the repository itself as the PageTransformer. Non-empty pages are turned into view wrappers on a
 * background thread, each labelled with its like time, and then delivered on the main thread.
 */
package com.meizu.galtanor.ui.member.page

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R
import post.list.compose.PostItemComposer
import app.banner.PostUtil
import store.item.model.ViewDataWrapper
import app.network.ApiClient
import paging.IntPageResolver
import paging.PageTransformer
import paging.PagingController
import home.feed.AbstractPagePresenter
import home.feed.HomeFeedView
import app.util2.ThreadUtil
import app.util.enqueueForResult
import app.util.getStringRes

/**
 * 成员页 - 点赞历史 Tab。
 *
 * Repository 通过 [ActivityLifeScopeRepoHolder] 在宿主 activity 级别缓存。
 */
class MemberLikeHistoryFragment : PostListSupportFragment() {

    private val scopeHolderLazy = activityViewModels<ActivityLifeScopeRepoHolder>()
    private val scopeHolder: ActivityLifeScopeRepoHolder by scopeHolderLazy
    /** 仓库：以 "member_liked" 为键缓存在 ActivityLifeScopeRepoHolder。 */
    private lateinit var repository: LikeHistoryRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the key is fixed, every fragment of this type in the same activity shares one
        // repository. Each onCreate overwrites memberUid, and it falls back to 0 when the argument
        // is missing.
        repository = scopeHolder.getOrCreate("member_liked") { LikeHistoryRepository() }
        repository.memberUid = arguments?.getLong("key_member_uid") ?: 0L
    }

    override fun createRepository(): HomeFeedView = repository

    override fun usesPtrLayout(): Boolean = true

    /**
     * 点赞历史仓库。
     *
     * 数据源：`getMemberLikeHistory`
     */
    class LikeHistoryRepository : AbstractPagePresenter<PostDetailData, Int>(), PageTransformer<PostDetailData, Int> {

        var memberUid: Long = 0L

        override fun createPager(): PagingController<PostDetailData, Int> =
            PagingController(this, IntPageResolver())

        override fun refresh(isRefresh: Boolean) {
            // A refresh resets the pager and always asks for page 0, then reports the result with
            // page tag 0 and the given refresh flag.
            pager.reset()
            val call = ApiClient.getForumService().getMemberLikeHistory(0, memberUid)
            call.enqueueForResult {
                pager.handleResult(isRefresh, it, 0, it.data)
            }
        }

        override fun reload() {
            // Loading more asks for the pager's current page tag and reports the result as a
            // non-refresh with that same tag.
            val cur = pager.getPageTag()
            val call = ApiClient.getForumService().getMemberLikeHistory(cur, memberUid)
            call.enqueueForResult {
                pager.handleResult(false, it, cur, it.data)
            }
        }

        override fun load(
            resource: Resource<*>,
            body: List<PostDetailData>?,
            pageTag: Int,
            onResult: (List<ViewDataWrapper>) -> Unit,
        ) {
            this.processPageResult(resource, body, pageTag, onResult)
        }


        /** 空页直接回调空列表，否则在后台线程转换。 */
        private fun processPageResult(
            resource: Resource<*>,
            body: List<PostDetailData>?,
            pageTag: Int,
            callback: (List<ViewDataWrapper>) -> Unit,
        ) {
            // A null or empty body calls back at once with an empty list, on the calling thread,
            // without using the background thread.
            if (body.isNullOrEmpty()) { callback(emptyList()); return }
            ThreadUtil.runInBackgroundDelayed({
                convertAndDeliver(resource, body, callback)
            })
        }

        /** 以点赞时间（缺省为发帖时间）生成条目，回到主线程下发。 */
        private fun convertAndDeliver(
            resource: Resource<*>,
            body: List<PostDetailData>,
            callback: (List<ViewDataWrapper>) -> Unit,
        ) {
            // The server timestamp, or the current time when it is missing, is the reference point
            // for formatting the relative times of every post in this page.
            val timestamp = (resource.timestamp ?: System.currentTimeMillis())
            val viewList = mutableListOf<ViewDataWrapper>()
            for (postDetailData in body) {
                // If likedTime is null, the label falls back to the post's createTime.
                val time = postDetailData.likedTime ?: postDetailData.createTime
                val timeStr: String = getStringRes(
                    R.string.member_content_time_liked,
                    PostUtil.formatPostTime(time, timestamp)
                )
                PostItemComposer.composePost(timestamp, postDetailData, viewList, timeStr)
            }
            ThreadUtil.runOnMain { callback(viewList) }
        }



    }
}
