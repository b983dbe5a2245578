/*
 * Drives a reply-list page for one root comment, including an optional target reply to jump to.
 * parseArguments must run before loading, because loadReplies dereferences replyComment with !!.
 * Refresh and next-page requests go through loadReplies to the network and then through the paging
 * base class into load and loadPage. loadPage builds the rows on a background thread, with the
 * root comment as row 0 (type 301) and a title row at 1 (type 302) on page 0, so the first reply
 * sits at index 2. On page 0 resolveScrollTarget stores a one-shot intent that the UI reads with
 * consumePendingAction.
 */
package com.meizu.galtanor.ui.comment.secondary

import android.app.Application
import android.os.Bundle
import androidx.annotation.MainThread
import app.adapter.event.AdapterChange
import app.comment.CommentActionListener
import app.comment.CommentEvent
import app.banner.PostUtil
import app.media.CommentItem
import app.network.ApiClient
import app.util.enqueueForResult
import app.util2.ThreadUtil
import app.util2.logDebug
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.ReplyComments
import com.meizu.myplusbase.net.bean.Resource
import comment.adapter.CommentEvent as ReplyIntent
import store.item.model.ViewDataWrapper

class ReplyCommentViewModel(application: Application) : IncreasingPagingViewModel<CommentData>(application), CommentActionListener {
    /**
     * Root comment whose replies are listed. It can be replaced by the server's parent record when
     * its uid is 0.
     */
    var replyComment: CommentData? = null
        private set
    /**
     * Target reply supplied by the caller. If its id is not found among the rows, it is inserted
     * at index 2.
     */
    private var dstComment: CommentData? = null
    private var openEditDialog: Boolean = false
    /**
     * Any value of 0 or below means there is no target.
     */
    var dstCommentId: Long = -1L
        private set
    /**
     * Once set, it stays until consumed, because resolveScrollTarget returns early while it is
     * non-null.
     */
    private var pendingAction: ReplyIntent? = null

    // 取出待处理的意图并清空
    fun consumePendingAction(): ReplyIntent? {
        // Reading and clearing together means each intent is handled only once.
        val event = pendingAction
        pendingAction = null
        return event
    }

    override fun onCommentAction(data: CommentData, itemIndex: Int) {

    }

    // 获取删除项
    override fun getCommentItem(commentData: CommentData, index: Int): AdapterChange? {
        // An index past the last row returns null and leaves the list unchanged.
        if (index <= pageItems.size - 1) {
            pageItems.removeAt(index)
            return AdapterChange.ItemRemoved(index)
        }
        return null
    }

    // 获取回复项
    override fun buildReplyItem(
        data: CommentData,
        replyTarget: CommentData?
    ): CommentEvent {
        val item = PostUtil.buildCommentItem(System.currentTimeMillis(), data).apply {
            // The nickname label is only set when replying to someone other than the root comment.
            if (replyTarget != null && replyTarget != replyComment) {
                displayText = replyTarget?.member?.nickname
            }
        }
        // Index 2 places the new reply right after the root comment and title rows. The
        // InsertEvent is returned even when the list is empty and nothing was added.
        if (pageItems.isNotEmpty()) {
            pageItems.add(2, ViewDataWrapper.create(item, 301))
        }
        return CommentEvent.InsertEvent("type_reply_comment", 2)
    }
    // 解析 Argument 返回 CommentData 是否为空
    fun parseArguments(argument: Bundle?): Boolean {
        replyComment = argument?.getParcelable("key_reply_comment")
        if (replyComment == null) return false
        dstComment = argument?.getParcelable("key_dst_comment")
        // Bundle.getLong returns 0 for a missing key, and the <= 0 checks treat 0 as no target.
        dstCommentId = argument?.getLong("key_dst_comment_id") ?: -1L
        openEditDialog = argument?.getBoolean("key_open_edit_dialog") ?: false
        return true
    }

    /**
     * For example, with dstCommentId 5 and record ids [3, 4], this returns true. Null records also
     * count as absent.
     */
    fun checkDstAbsent(comments: ReplyComments): Boolean {
        if (dstCommentId <= 0L) return false        // 没有目标
        if (dstComment != null) return false         // 外部回复已提供
        val list = comments.comments?.record
        return list?.any { it.id == dstCommentId } != true  // 在列表中找到 → 不缺失
    }

    // 在列表中解析滚动目标
    fun resolveScrollTarget(viewList: MutableList<ViewDataWrapper>, timestamp: Long) {
        if (pendingAction != null) return
        // With no target at all, the only possible intent is opening the editor on the root
        // comment.
        if (dstCommentId <= 0L && dstComment == null) {
            if (openEditDialog) {
                pendingAction = ReplyIntent.CommentItem(replyComment)
                logDebug(this, "ReplyComment", "[Intent] => 仅打开编辑评论")
            }
            return
        }
        // i is the row position, which includes the two header rows on page 0.
        for (i in viewList.indices) {
            val viewData = viewList[i]
            if (viewData.viewType == 301) {
                val commentItem = viewData.data as CommentItem
                if (commentItem.commentData.id == dstCommentId) {
                    pendingAction = ReplyIntent.PositionedComment(
                        i,
                        commentItem.commentData,
                        openEditDialog,
                    )
                    logDebug(this, "ReplyComment", "[Intent] => 找到对应id的评论")
                    return
                }
            }
        }

        // The size check ensures the root and title rows exist before inserting at index 2.
        if (dstComment != null && viewList.size >= 2) {
            val dst = dstComment!!
            val item = PostUtil.buildCommentItem(timestamp, dst)
            viewList.add(2, ViewDataWrapper(item, 301))
            pendingAction = ReplyIntent.PositionedComment(
                2,
                dst,
                openEditDialog,
            )
            logDebug(this, "ReplyComment", "[Intent] => 插入外部回复到首位")
            return
        }

        logDebug(this, "ReplyComment", "[Intent] => No Available")
    }

    // 请求子回复
    fun loadReplies(pageTag: Int) {
        // The search flag is 1 only when the root comment's uid is 0.
        val search = if (replyComment?.uid == 0L) 1 else 0
        enqueueForResult(ApiClient.forumService.getReplies(replyComment!!.id, pageTag, search)) { resource ->
            if (isCleared) return@enqueueForResult
            resource.data?.let { PostUtil.bindReplyComments(it) }
            if (replyComment?.uid == 0L && resource.data?.parent != null) {
                replyComment = resource.data?.parent
            }
            // Only page 0 tries to fetch a missing target before the rows are built.
            if (pageTag == 0 && resource.data != null &&
                checkDstAbsent(resource.data!!)) {
                fetchSubReplies(replyComment?.id ?: 0L, dstCommentId) { dst ->
                    dstComment = dst
                    loadPage(false, resource, pageTag, resource.data?.comments)
                }
                return@enqueueForResult
            }
            loadPage(false, resource, pageTag, resource.data?.comments)
        }
    }

    fun fetchSubReplies(
        replyParentId: Long,
        replyCommendId: Long,
        callback: (CommentData?) -> Unit,
    ) {
        logDebug(this, "ReplyComment", "请求二级评论子回复...")
        // The callback runs synchronously with null, so the caller continues immediately with
        // dstComment set to null.
        callback(null)
    }

    // 在后台线程处理数据，回调回主线程
    fun loadPage(
        resource: Resource<*>,
        source: List<CommentData>?,
        pageTag: Int,
        @MainThread function: (List<ViewDataWrapper>) -> Unit,
    ) {
        ThreadUtil.runInBackgroundDelayed({
            // The current time is used when the response carries no timestamp.
            val timestamp = resource.timestamp ?: System.currentTimeMillis()
            val result = ArrayList<ViewDataWrapper>()

            // 检查初次加载情况
            if (pageTag == 0) {
                replyComment?.let { replyComment ->
                    val replyCommentItem = PostUtil.buildCommentItem(timestamp, replyComment)
                    result.add(ViewDataWrapper.create(replyCommentItem, 301))
                    result.add(ViewDataWrapper(this.replyComment, 302))
                }
            }

            // With no source, page 0 delivers only the header rows and later pages deliver an
            // empty list.
            if (source == null) {
                ThreadUtil.runOnMain { function(result) }
                return@runInBackgroundDelayed
            }

            // 构建回复结构映射
            val commentMap = source.associateBy { it.id }
            source.forEach { commentData ->
                val item = PostUtil.buildCommentItem(timestamp, commentData)
                result.add(ViewDataWrapper(item, 301))
                if (commentData.replyId != 0L) {
                    commentMap[commentData.replyId]?.let { parent ->
                        item.displayText = parent.member?.nickname
                    }
                }
            }
            // 检查回复记录并解析滚动目标
            if (pageTag == 0) resolveScrollTarget(result, timestamp)
            ThreadUtil.runOnMain { function(result) }
        })
    }

    /**
     * This bridges the paging base class to loadPage, passing its callback as the main-thread
     * consumer.
     */
    override fun load(
        resource: Resource<*>,
        list: List<CommentData>?,
        pageTag: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        loadPage(resource, list, pageTag, function = callback)
    }

    override fun onRefresh(pull: Boolean) {
        // The pull flag is ignored, and a refresh always reloads page 0.
        loadReplies(0)
    }

    override fun onLoadNextPage(pageTag: Int) {
        loadReplies(pageTag)
    }

    companion object
}
