/*
 * Serves the comment section of a post detail page as one step of a paging chain. Refresh requests
 * go to handlePageRequest, which fetches one page of comments under the current sort order. On the
 * first page it may also fetch a target comment that is missing and merge it at the top, then
 * passes a Loaded result holding a PageResult down the chain. Data requests go to
 * handleChildRequest, which on a background thread turns that PageResult into view items through
 * buildCommentItems and appends them to the response's list. loadCommentsBySort fetches page 0
 * outside the chain and points the presenter at page 1, and sortType and targetCommentId are read
 * on every later fetch.
 */
package comment.page

import app.banner.PostUtil
import app.editor.render.SpacerItem
import app.network.ApiClient
import app.paging.Chain
import app.paging.Interceptor2
import app.paging.PageData
import app.paging.PageRequest.DataRequest
import app.paging.PageRequest.RefreshRequest
import app.paging.PageTag
import app.paging.PagingPresenter
import app.paging.Response2.ListResult
import app.paging.Response2.Loaded
import app.util.enqueueForResult
import app.util.getApplication
import app.util2.ThreadUtil
import app.util2.logDebug
import com.meizu.myplusbase.net.bean.AllComments
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.PagingData
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.ReplyComments
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import post.detail2.PostDetailSubtitle

class CommentInterceptor(private val postId: String) : Interceptor2 {
    /**
     * Reused by every later page fetch, so pages stay in the order last chosen through
     * loadCommentsBySort. Starts at 0 (hot), the tab that SortTabItemProvider marks first.
     */
    private var sortType: Int = 0
    /**
     * Zero or less means no target; it is only consulted by ensureTargetComment, and only for page
     * 0 or below, so it must be set before that fetch.
     */
    private var targetCommentId: Long = 0

    companion object

    /**
     * Carries the raw server response and its page number from handlePageRequest, as a page item,
     * to handleChildRequest, which takes the first one it finds in request.source.
     */
    class PageResult(
            val page: Int,
            val data: AllComments?,
    )


    override fun intercept(chain: Chain) {
        val request = chain.request()
        if (request is RefreshRequest) {
            handlePageRequest(request, chain)
        } else if (request is DataRequest) {
            handleChildRequest(request, chain)
        }
    }


    /**
     * On success the callback runs on the main thread with the built items and hasMore; on failure
     * or null data it gets result.copyBasic() and false, on whatever thread enqueueForResult
     * delivers.
     */
    fun loadCommentsBySort(sortType: Int, repository: PagingPresenter, callback: (Resource<List<ViewDataWrapper>>, Boolean) -> Unit) {
        this.sortType = sortType
        val call = ApiClient.forumService.fetchComments(postId, 0, 1, sortType)
        call.enqueueForResult { result ->
            if (!result.success || result.data == null) {
                callback(Resource.run { result.copyBasic() }, false)
                return@enqueueForResult
            }
            ThreadUtil.runInBackgroundDelayed(Runnable {
                val hasMore = result.data?.posts?.hasMore == true
                // Page 0 was just fetched here, so the tag points load-more at page 1 and the
                // chain continues from there.
                repository.setPageTag(CommentPageKey(1))
                PostUtil.bindAllComments(result.data!!)
                // Falls back to the device clock when the server sends no timestamp;
                // handleChildRequest does the same.
                val timestamp = result.timestamp ?: System.currentTimeMillis()
                val items = buildCommentItems(timestamp, result.data?.posts?.record, 0, hasMore)
                ThreadUtil.runOnMain(Runnable {
                    callback(Resource(true, items), hasMore)
                })
            })
        }
    }


    fun setTargetCommentId(commentId: Long) {
        this.targetCommentId = commentId
    }

    private fun handleChildRequest(request: DataRequest, chain: Chain) {
        ThreadUtil.runInBackgroundDelayed(Runnable {
            // The subtitle goes in before this page's comments are appended below; if the response
            // holds no list, the subtitle is dropped.
            if (request.pageModel == PageTag.Defaults.firstPageTag) {
                // 首页先添加“全部评论”标题
                val list = (chain.getResponse() as? ListResult)?.resource?.data
                val subtitle = PostDetailSubtitle(
                    getApplication().getString(R.string.comment_all), 2
                )
                list?.add(ViewDataWrapper.wrap(subtitle, 255))
            }
            // Without a PageResult in the request there is nothing to build, and the response
            // passes on unchanged.
            val pageResult = request.source?.filterIsInstance<PageResult>()?.firstOrNull() ?: return@Runnable chain.proceed(chain.getResponse())
            val timestamp = request.resource.timestamp ?: System.currentTimeMillis()
            val newItems = buildCommentItems(timestamp, pageResult.data?.posts?.record, pageResult.page, pageResult.data?.posts?.hasMore == true)
            val list = (chain.getResponse() as? ListResult)?.resource?.data
            if (list != null) {
                list.addAll(newItems)
                logDebug(
                    this@CommentInterceptor, "ChildPage",
                    "全部评论, 分页添加数据, size=" + newItems.size
                )
                chain.proceed(chain.getResponse())
            } else {
                chain.proceed(
                    ListResult(Resource(true, newItems))
                )
            }
        })
    }

    private fun handlePageRequest(refreshRequest: RefreshRequest, chain: Chain) {
        val pageModel = chain.request().pageModel
        // Only a CommentPageKey or the default first tag is a comment page; any other tag is
        // passed through after the check below.
        val isFirstPage = pageModel is CommentPageKey || pageModel == PageTag.Defaults.firstPageTag
        if (!isFirstPage) {
            // 其他页加载完后，打开加载更多，从评论第0页开始
            if (chain.getResponse() is Loaded) {
                (chain.getResponse() as Loaded).provider.run {
                    if (!moreAvailable) {
                        this.moreAvailable = true
                        this.pageTagValue = CommentPageKey(0)
                    }
                }
            }
            chain.proceed(chain.getResponse())
            return
        }
        // For example CommentPageKey(3) fetches page 3, while the default first tag fetches page
        // 0.
        val page = if (pageModel == PageTag.Defaults.firstPageTag) 0 else (pageModel as CommentPageKey).page
        val call = ApiClient.forumService.fetchComments(postId, page, 1, sortType)
        call.enqueueForResult { result ->
            val commentRes = normalizeResult(result)
            val hasMore = result.data?.posts?.hasMore == true
            // Page 0 yields CommentPageKey(1), the tag the next load-more will carry.
            val nextTag = CommentPageKey(page + 1)
            // res stays null when no separate target-comment query was needed.
            ensureTargetComment(page, commentRes.data) { res ->
                val pageItems = mutableListOf<Any>()
                val comments: AllComments? = commentRes.data
                if (commentRes.success) {
                    // If the comment fetch or the target query failed, chain.finish() is called
                    // and no PageResult is added.
                    if (res != null && !res.success) {
                        chain.finish()
                    } else if (comments != null) {
                        // The target comment is merged in before binding, so it is bound along
                        // with the rest of the page.
                        mergeReplies(comments, res?.data)
                        PostUtil.bindAllComments(comments)
                        pageItems.add(PageResult(page, comments))
                    } else {
                        pageItems.add(PageResult(page, null))
                    }
                } else {
                    chain.finish()
                }
                val provider = (chain.getResponse() as? Loaded)?.provider

                // A Loaded response from an earlier step keeps its provider: comment items are
                // appended, and more is flagged only when hasMore, leaving the earlier flag and
                // tag otherwise.
                val pageData = if (provider == null) {
                    PageData(hasMore, pageItems, nextTag)
                } else {
                    provider.apply {
                        if (hasMore) {
                            this.moreAvailable = true
                            this.pageTagValue = nextTag
                        }
                        pageItems.let {
                            this.pageItems.addAll(it)
                        }
                    }
                }

                logDebug(
                    this@CommentInterceptor, "ChildPage",
                    "评论Page, hasMore:$hasMore, page:$page"
                )

                // A failed target query's resource replaces the comment result; otherwise the
                // normalized comment result is passed on.
                val newResource: Resource<*> = if (res == null || res.success) commentRes else res
                chain.proceed(
                    Loaded(refreshRequest.refresh, newResource, pageData)
                )
            }
        }
    }

    // 首页评论中没有目标评论时，单独查询该评论
    private fun ensureTargetComment(page: Int, data: AllComments?, block: (Resource<ReplyComments>?) -> Unit) {
        if (targetCommentId > 0 && page <= 0) {
            // Queries only when the page has comments and none matches: with target 42, ids [10,
            // 11] trigger a query and ids [42] do not; an empty or null record list skips it.
            if (!data?.posts?.record.isNullOrEmpty() && data?.posts?.record?.any { it.id == targetCommentId } == false) {
                // block is called later with the queried comment's result.
                ApiClient.forumService.queryComment(targetCommentId).enqueueForResult(block)
                return
            }
        }
        block(null)
    }

    private fun normalizeResult(source: Resource<AllComments>): Resource<AllComments> {
        return if (source.success) {
            source
        } else {
            // This one error code becomes a success with an all-null AllComments, so it is shown
            // as an empty comment page rather than an error.
            if (source.code == 1100400000) {
                Resource(true, AllComments(null, null, null, null, null))
            } else {
                source
            }
        }
    }

    /***
     * 把单独查询的评论插到列表顶部，并合并它的回复、图片和点赞
     */
    private fun mergeReplies(comment: AllComments?, specify: ReplyComments?) {
        // The parent goes to index 0 of the records, its replies are stored under its id as a
        // string, its pics overwrite entries with the same key, and its likes are appended; each
        // step is skipped when that collection is null.
        val parent = specify?.parent
        if (comment != null && specify != null && parent != null) {
            (comment.posts?.record as? MutableList<CommentData>)?.add(0, parent)
            (comment.comments as? MutableMap<String, PagingData<List<CommentData>>>)?.let {
                if (specify.comments != null) {
                    // Replies are keyed by the parent's id.
                    it.put(parent.id.toString(), specify.comments!!)
                }
            }
            (comment.pics as? MutableMap<String, ArrayList<PostPicInfo>>)?.apply {
                specify.pics?.forEach {
                    this[it.key] = it.value
                }
            }
            (comment.likes as? MutableList<Long>)?.let {
                if (specify.likes != null) {
                    it.addAll(specify.likes!!)
                }
            }
        }
    }


    /**
     * For each top-level comment it adds one item, up to three replies and, when
     * secondCommentCount is over 3, an expand row wrapping the comment itself.
     */
    private fun buildCommentItems(timestamp: Long, mainlyComments: List<CommentData>?, page: Int, hasMore: Boolean): MutableList<ViewDataWrapper> {
        val pageItems = mutableListOf<ViewDataWrapper>()
        var commentCount = 0
        var hasReplyCmt = false
        if (mainlyComments != null) {
            for (cmt in mainlyComments) {
                val commentItem = PostUtil.buildCommentItem(timestamp, cmt)
                // Offsets trace as follows: with A (5 replies), B and C on page 0, A gets 96px, B
                // follows A's expand row and gets 40px, and C gets 108px.
                if (commentCount == 0 && page == 0) {
                    commentItem.startOffset = dimenPx(R.dimen.convert_96px)
                } else if (!hasReplyCmt) {
                    commentItem.startOffset = dimenPx(R.dimen.convert_108px)
                } else {
                    commentItem.startOffset = dimenPx(R.dimen.convert_40px)
                }
                pageItems.add(ViewDataWrapper.wrap(commentItem, 256))
                // Reset after each comment, so only the comment right after an expand row gets the
                // 40px offset.
                hasReplyCmt = false
                commentCount++
                // 默认3条评论，不需要更多了
                val indexedCmtMap = LinkedHashMap<Long, CommentData>()
                // All replies are indexed, not only the three shown, so a shown reply can name the
                // author of any reply it answers.
                cmt.replies?.forEach { comment ->
                    indexedCmtMap[comment.id] = comment
                }

                cmt.replies?.take(3)?.forEach { comment ->
                    val replyCommentItem = PostUtil.buildCommentItem(timestamp, comment)
                    pageItems.add(ViewDataWrapper.wrap(replyCommentItem, 263))
                    // A replyId of 0, or one not among these replies, leaves displayText unset.
                    if (comment.replyId != 0L) {
                        val parentComment = indexedCmtMap[comment.replyId]
                        if (parentComment != null) {
                            replyCommentItem.displayText = parentComment.member?.nickname
                        }
                    }
                }
                // 回复超过3条时显示展开更多
                if (cmt.secondCommentCount > 3) {
                    hasReplyCmt = true
                    pageItems.add(ViewDataWrapper.wrap(cmt, 257))
                }
            }
        }
        // The closing spacer is added only on the last page, and only if that page had comments.
        if (!hasMore && !mainlyComments.isNullOrEmpty()) {
            // 到底啦
            pageItems.add(ViewDataWrapper(SpacerItem(dimenPx(R.dimen.convert_130px)), 201))
        }
        // Only page 0 gets the empty placeholder; an empty later page returns an empty list.
        if (pageItems.isEmpty() && page == 0) {
            pageItems.add(ViewDataWrapper(null, 258))
            logDebug(
                this, "ChildPage",
                "全部评论, " + "首页没有分页数据"
            )
        }
        return pageItems
    }

}
