/*
 * Holds comment state for one post detail screen and wraps the comment service calls, each
 * returned as LiveData. bindPostDetail records the post, member and detailId and sets isOwner.
 * Ownership checks and the choice between moderator and normal delete depend on the stored post,
 * so until it is bound they return false and use the normal endpoint. toggleLike changes the
 * comment's like flag and count at once, before the request, and reports only failures it does not
 * ignore. A private LiveData event channel lets callers post CommentEvents on the main thread and
 * observe only those tagged with their own entrance.
 */
package com.meizu.galtanor.ui.details.comment

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import account2.AccountManager
import app.comment.CommentEvent
import app.network.ApiClient
import app.post.access.PostAccessGuard
import app.util.NetworkState
import app.util.enqueueForResult
import app.util.toLiveData
import app.util2.RequestExtras
import app.util2.ThreadUtil
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.AtsBean
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.PostCommentRequest
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R

class CommentCommonViewModel(application: Application) : BaseViewModel(application) {
    var member: UserItemData? = null
        private set
    var detailId: String? = null
        private set
    var mediaItems: List<MediaItem>? = null
    /**
     * Kept here so an unsent comment's photos and text outlive the input view; clearMediaAndDraft
     * resets both to null.
     */
    var draft: SpannableStringBuilder? = null

    /**
     * Null until bindPostDetail runs; isPostOwner and canModerateComment return false while it is
     * null.
     */
    private var postDetail: PostDetailData? = null
    fun bindPostDetail(postData: PostDetailData, memberData: UserItemData) {
        detailId = postData.detailId
        postDetail = postData
        member = memberData
        // isOwner is a snapshot taken at bind time, whereas isPostOwner asks PostAccessGuard again
        // from the stored post on every call.
        isOwner = PostAccessGuard.canManagePost(postData)
    }

    var isOwner: Boolean = false
        private set

    fun isPostOwner(): Boolean {
        return postDetail?.let { PostAccessGuard.canManagePost(it) } ?: false
    }

    fun isSelfComment(commentData: CommentData): Boolean {
        return AccountManager.getAccount()?.uid == commentData.uid
    }

    /**
     * Returns false for the viewer's own comments even when they manage the post, so deleteComment
     * uses the normal delete endpoint for them.
     */
    private fun canModerateComment(commentData: CommentData): Boolean {
        if (isSelfComment(commentData)) return false
        return postDetail?.let { PostAccessGuard.canManagePost(it) } ?: false
    }

    fun postComment(
        comment: String,
        postId: String,
        rainbow: Boolean,
        replyTarget: CommentData?,
        uploadPics: List<PostPicInfo>?,
        atUsers: List<UserItemData>?
    ): LiveData<Resource<CommentData>> {
        // Top-level comments use parentId 0. Replying to top comment 42 sends parentId 42 and
        // replyId 0; replying to reply 57 under 42 sends parentId 42 and replyId 57. With no
        // target, both stay 0 and replyUid is 0.
        var replyId = 0L
        var root = 0L
        if (replyTarget != null) {
            if (replyTarget.parentId == 0L) {
                root = replyTarget.id
            } else {
                root = replyTarget.parentId
                replyId = replyTarget.id

            }

        }

        val atsBeans: ArrayList<AtsBean> = atUsers.toAtsBeans()
        val postCommentRequest =
            PostCommentRequest(
                content = comment,
                contentId = postId,
                createTime = System.currentTimeMillis() / 1000,
                isChp = if (rainbow) 1 else 0,
                parentId = root,
                pics = uploadPics,
                replyId = replyId,
                replyUid = replyTarget?.uid ?: 0L,
                ats = atsBeans,
                deviceName = RequestExtras.current()
            )
        return ApiClient.getCommentService()
            .postComment(postCommentRequest)
            .toLiveData()
    }

    /**
     * Only nickname and uid are filled; srcId and srcType are always 0.
     */
    private fun List<UserItemData>?.toAtsBeans(): ArrayList<AtsBean> {
        // A null list gives an empty ArrayList, so the request always carries a non-null ats list.
        if (this == null) return ArrayList()
        val result = ArrayList<AtsBean>()
        for (data in this) {
            result.add(
                AtsBean(
                    nickname = data.nickname ?: "",
                    srcId = 0,
                    srcType = 0,
                    uid = data.uid
                )
            )
        }
        return result
    }

    fun toggleLike(commentData: CommentData): LiveData<Resource<Any>> {
        // With no network, it returns a failed Resource at once and leaves the comment unchanged.
        if (!NetworkState.isNetworkAvailable) {
            return MutableLiveData(
                Resource(
                    success = false,
                    message = getString(R.string.tips_no_network)
                )
            )
        }
        // Starts as success, and the value is replaced only when a request fails in a way that is
        // not ignored.
        val loadState: MutableLiveData<Resource<Any>> = MutableLiveData(Resource(success = true))
        // A null liked counts as not liked and takes the like branch.
        if (commentData.liked == true) {
            commentData.liked = false
            // Clamped so that a count already at 0 stays 0 instead of becoming -1.
            commentData.likeCount = Math.max(0, commentData.likeCount - 1)
            ApiClient.getCommentService().unlikeComment(commentData.id).enqueueForResult {
                if (!it.success) {
                    val code = it.code
                    // Failures with either of these two codes are ignored, so the new local state
                    // stands; other failures are posted only when they have a message.
                    if (code == 1100000604 || code == 1100500400) {
                        // allow
                    } else if (!it.message.isNullOrEmpty()) {
                        loadState.value = it
                    }
                }
            }
        } else {
            commentData.liked = true
            commentData.likeCount += 1
            ApiClient.getCommentService().likeComment(commentData.id).enqueueForResult {
                if (!it.success) {
                    val code = it.code
                    if (code == 1100000604 || code == 1100500400) {
                        // allow
                    } else if (!it.message.isNullOrEmpty()) {
                        loadState.value = it
                    }
                }
            }
        }
        return loadState

    }

    fun clearMediaAndDraft() {
        mediaItems = null
        draft = null
    }

    fun deleteComment(
        commentData: CommentData,
        deleteReason: String?
    ): LiveData<Resource<Any>> {
        // A null reason is sent as an empty string to the moderator endpoint.
        return if (canModerateComment(commentData)) {
            ApiClient.getCommentService().deleteCommentModerate(commentData.id, deleteReason.orEmpty())
        } else {
            ApiClient.getCommentService().deleteComment(commentData.id)
        }.toLiveData()
    }

    fun stickComment(
        commentId: Long,
        sticky: Boolean,
        deleteReason: String?
    ): LiveData<Resource<Any>> {
        // deleteReason is passed as the reason for both sticking and unsticking, with null sent as
        // an empty string; sinkComment follows the same pattern.
        return if (sticky) {
            ApiClient.getCommentService().setCommentSticky(commentId, deleteReason.orEmpty())
        } else {
            ApiClient.getCommentService().setCommentUnSticky(commentId, deleteReason.orEmpty())
        }.toLiveData()
    }

    fun sinkComment(
        commentId: Long,
        sink: Boolean,
        deleteReason: String?
    ): LiveData<Resource<Any>> {
        return if (sink) {
            ApiClient.getCommentService().setCommentSink(commentId, deleteReason.orEmpty())
        } else {
            ApiClient.getCommentService().setCommentUnSink(commentId, deleteReason.orEmpty())
        }.toLiveData()
    }

    /** Event bus */
    private val events = MutableLiveData<CommentEvent>()
    fun observeEvents(entrance: String): LiveData<CommentEvent> {
        // Captured when observing starts: LiveData gives a new observer the value it already
        // holds, and comparing against prev drops that replayed event.
        val prev = events.value
        return MediatorLiveData<CommentEvent>().apply {
            addSource(events) { next ->
                emitIfEntranceMatches(entrance, prev, this, next)
            }
        }
    }

    @MainThread
    fun postEvent(event: CommentEvent) {
        // Setting value directly is only allowed on the main thread, so the assertion catches
        // calls from other threads before the write.
        ThreadUtil.assertUiThread()
        events.value = event
    }

    companion object {
        private fun emitIfEntranceMatches(
            entrance: String,
            prev: CommentEvent?,
            mediatorLiveData: MediatorLiveData<CommentEvent>,
            next: CommentEvent
        ) {
            // Events posted for another entrance are never forwarded, even though every mediator
            // receives them from the shared source.
            if (next.entrance != entrance) // 不是自己subscribe的，丢弃
                return
            // Compared by identity: only the exact object seen at subscription time is dropped,
            // while an equal but new event still passes.
            if (next === prev) // 重复事件发生，丢弃
                return
            mediatorLiveData.value = next
        }
    }
}
