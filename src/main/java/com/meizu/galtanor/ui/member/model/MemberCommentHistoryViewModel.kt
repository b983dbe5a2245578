/*
 * Pages through a member's comment history using a PagingController with a ComposePageResolver.
 * The view model itself serves as the PageTransformer. onRefresh fetches page 0, and
 * onLoadNextPage fetches the given page with its requestId; both pass the response to loadPage.
 * load turns MemberCommentHistoryBlock entries into TimelineItem rows on a background thread and
 * returns them on the main thread. Call setUserItem before data arrives, because requests use uid
 * 0 and load returns no rows while userItem is null. It can also fetch a comment's deletion reason
 * and convert a history entry into CommentData.
 */
package com.meizu.galtanor.ui.member.model

import android.app.Application
import android.text.SpannableString
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account2.AccountManager
import app.banner.PostUtil
import app.editor.render.PostMedia
import app.network.ApiClient
import app.util.enqueueForResult
import app.util.getStringRes
import app.sticker2.StickerSpanRenderer
import app.sticker2.StickerDisplayScene
import app.util2.ThreadUtil
import app.util2.TimeUtil
import com.meizu.galtanor.func.paging.PagingViewModel
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.ComposePageModel
import com.meizu.myplusbase.net.bean.ComposePagingData
import com.meizu.myplusbase.net.bean.MemberCommentHistory
import com.meizu.myplusbase.net.bean.MemberCommentHistoryBlock
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import paging.ComposePageResolver
import paging.PageTransformer
import paging.PagingController
import post.list.compose.PostItemComposer
import store.item.model.ViewDataWrapper
import ui.member.item.TimelineItem

class MemberCommentHistoryViewModel(app: Application) : PagingViewModel<BaseItemBlock, ComposePageModel>(app), PageTransformer<BaseItemBlock, ComposePageModel> {
    private var userItem: UserItemData? = null

    init {
        // Passes this view model, which is also the PageTransformer, so each page's blocks are
        // converted by load below.
        bindProvider(PagingController(this, ComposePageResolver()))
    }

    fun setUserItem(user: UserItemData?) {
        this.userItem = user
    }

    override fun onRefresh(force: Boolean) {
        // First page: index 0 and an empty requestId; a missing user falls back to uid 0.
        enqueueForResult(
                ApiClient.getForumService().getUserCommentData(this.userItem?.uid ?: 0, 0, "")
        ) { result ->
            val requestPage = ComposePageModel(null, 0)
            // Anything except an explicit true, including null data, means there is no further
            // page.
            val hasMore =
                    result.data?.hasMore == true
            val pageData =
                ComposePagingData(hasMore, result.data?.blocks, ComposePageModel(null, 0))
            loadPage(force, result, requestPage, pageData)
        }
    }


    override fun onLoadNextPage(nextPage: ComposePageModel) {
        enqueueForResult(
            ApiClient.getForumService().getUserCommentData(this.userItem?.uid ?: 0, nextPage.pageIndex, nextPage.requestId ?: "")
        ) { result ->
            val requestPage = ComposePageModel(null, nextPage.pageIndex)
            val pagingData =
                ComposePagingData(result.data?.hasMore ?: false, result.data?.blocks, requestPage)
            // Next pages always pass force false, whatever the last refresh used.
            loadPage(false, result, nextPage, pagingData)
        }
    }

    fun loadDeleteReason(commentId: Long): LiveData<Resource<String>> {
        // Each call returns a new LiveData that its callback fills once; a failure or null data
        // yields a Resource with the code, message and throwable but no text.
        return MutableLiveData<Resource<String>>().apply {
            enqueueForResult(ApiClient.getForumService().getCommentDeleteReason(commentId)) { result ->
                if (isCleared) return@enqueueForResult
                if (!result.success || result.data == null) {
                    value = Resource(result.success, code = result.code, message = result.message, throwable = result.throwable)
                    return@enqueueForResult
                }
                val date = TimeUtil.formatTime(result.data!!.createTime, "yyyy-MM-dd HH:mm:ss")
                // A null or empty reason selects the no-reason string, formatted with the date and
                // nickname; otherwise the reason is added as a third argument, and a missing
                // nickname becomes an empty string.
                val reason = if (result.data?.reason.isNullOrEmpty()) getStringRes(R.string.moderator_delete_comment_no_reason_check, date, result.data?.nickname ?: "")
                else getStringRes(R.string.moderator_delete_comment_reason_check, date, result.data?.nickname ?: "", result.data?.reason ?: "")
                value = Resource(result.success, reason)
            }
        }
    }

    /**
     * 将详情中的评论转成CommentData
     */
    fun toCommentData(data: MemberCommentHistory): CommentData {
        // The author uid and member come from the current account, not from the history entry.
        return CommentData(data.commentId,
                AccountManager.getUserId(),
                contentId = data.contentId,
                content = data.commentText,
                parentId = data.commentParentId,
            member = AccountManager.getAccount()?.toUserItemData(),
            createTime = data.commentCreateTime,
            invisibleDesc = data.invisibleDesc
        )
    }

    override fun load(
            resource: Resource<*>,
            source: List<BaseItemBlock>?,
            pageTag: ComposePageModel,
            @MainThread callback: Function1<List<ViewDataWrapper>, Unit>
    ) {
        // With an empty page or no user, an empty list is returned right away on the caller's
        // thread.
        if (source.isNullOrEmpty() || this.userItem == null) {
            callback(emptyList())
        } else {
            ThreadUtil.runInBackgroundDelayed(Runnable {
                val action = getString(R.string.member_dynamic_action_post_comment)
                // Reference time for relative post times; it falls back to now when the response
                // has no timestamp.
                val time = resource.timestamp ?: System.currentTimeMillis()
                // Non-comment blocks and comments without detail are dropped by mapNotNull.
                val viewList = source.mapNotNull {
                    if (it is MemberCommentHistoryBlock) {
                        val detail = it.detail ?: return@mapNotNull null
                        // The title is preferred. The description is parsed only to supply text
                        // when the title is empty, and its first media URL replaces contentImage.
                        // Example: a null title and a description with text and two images give
                        // the paragraph text and the first image's URL.
                        var content = detail.contentTitle
                        if (!detail.contentDescription.isNullOrEmpty()) {
                            val list = ArrayList<PostMedia>()
                            val paragraph = PostItemComposer.parseContent(detail.contentDescription, list)
                            if (paragraph != null && content.isNullOrEmpty()) {
                                content = paragraph.combine.toString()
                            }
                            if (list.isNotEmpty()){
                                detail.contentImage = list.firstOrNull()?.mediaUrl
                            }
                        }
                        detail.contentDescription = content
                        // Any status other than 2 overwrites the description chosen above with the
                        // not-valid string.
                        if (detail.contentStatus != 2) {
                            detail.contentDescription = getStringRes(R.string.theme_status_not_valid)
                        }
                        // Spaces are appended by PostUtil before sticker spans are applied, and
                        // the renderer runs only on non-empty text.
                        val span = SpannableString(PostUtil.appendSpace(detail.commentText))
                        if (span.isNotEmpty()) {
                            //评论内容增加表情包支持
                            StickerSpanRenderer.applySpans(
                                span,
                                StickerDisplayScene.ListDisplay
                            )
                        }
                        // userItem was checked non-null before the background task was scheduled.
                        val item = TimelineItem(
                            member = userItem!!,
                            eventTime = PostUtil.formatPostTime(detail.commentCreateTime, time),
                            action = action,
                            item = detail,
                            title = span,
                            content = detail.contentDescription,
                            imageUrl = PostUtil.withDefaultImage(detail.contentImage),
                            commentImgs = detail.commentImages
                        )
                        return@mapNotNull ViewDataWrapper(item, 415)
                    }
                    return@mapNotNull null
                }
                // The rows are delivered on the main thread, as the @MainThread callback expects.
                ThreadUtil.runOnMain {
                    callback(viewList)
                }
            })
        }
    }
}
