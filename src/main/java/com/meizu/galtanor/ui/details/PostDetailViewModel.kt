/*
 * Holds the state of one post's detail page. init wires the PagingPresenter with a detail
 * interceptor and then a comment interceptor for the given id, and onDetailLoaded turns the loaded
 * PostDetailData into the PostDetailModelState that modelState publishes. Like, collect, delete
 * and comment actions each copy the current state with new counters and an updateSource that tells
 * observers what changed. Like and collect also write their new values back into the shared
 * detailData object. Every action except collectPost reads modelState, so each does nothing until
 * onDetailLoaded has run.
 */
package com.meizu.galtanor.ui.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account2.AccountManager
import app.network.ApiClient
import app.paging.PagingPresenter
import app.util.enqueueForResult
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import comment.page.CommentInterceptor
import comment.page.PostDetailInterceptor
import post.detail2.PostDetailModelState
import post.detail2.PostUpdateSource

/**
 * Post detail page data: the paged list (the post body from [PostDetailInterceptor], then its
 * comments from [CommentInterceptor]) and the post's like, collect and delete actions.
 */
class PostDetailViewModel(application: Application) : AndroidViewModel(application) {

    val presenter = PagingPresenter()

    /**
     * Empty until init accepts an id; init compares against it to decide whether to rebuild.
     */
    var postId: String = ""
        private set

    /**
     * 0 when postId is empty or not a decimal number, so "abc" gives 0.
     */
    val postIdLong: Long
        get() = postId.toLongOrNull() ?: 0L

    private var detailInterceptor: PostDetailInterceptor? = null

    var commentInterceptor: CommentInterceptor? = null
        private set

    val postDetail: PostDetailData?
        get() = detailInterceptor?.postDetail

    val topics: List<TopicsItemData>?
        get() = postDetail?.topicTags

    /**
     * The post's counters and the user's like/collect state, updated after each action.
     */
    val modelState = MutableLiveData<PostDetailModelState>()

    /**
     * Returns false when there is no post id to load.
     */
    fun init(postId: String, markIcon: String?): Boolean {
        if (postId.isEmpty()) {
            return false
        }
        // For the same post again, the presenter keeps its interceptors and loaded pages, and the
        // new markIcon is not applied.
        if (this.postId == postId) {
            return true
        }
        this.postId = postId
        // Drops the previous post's interceptors before adding the new pair, detail first and then
        // comments.
        presenter.clearInterceptors()
        detailInterceptor = PostDetailInterceptor(postId, markIcon).also { presenter.addInterceptor(it) }
        commentInterceptor = CommentInterceptor(postId).also { presenter.addInterceptor(it) }
        return true
    }

    /**
     * Rebuilds the state from the loaded post; called once the first page is shown.
     */
    fun onDetailLoaded() {
        val detail = postDetail ?: return
        // Nullable flags become false through == true, rainbowCount always starts at 0, and the
        // counters come from the loaded data.
        modelState.value = PostDetailModelState(
            detailData = detail,
            rainbowCount = 0,
            commentCount = detail.commentCount,
            likedCount = detail.likeCount,
            userLiked = detail.liked == true,
            userFollow = detail.member?.followed == true,
            userCollected = detail.collected == true,
            collectCount = detail.favCount,
            showLoading = false,
            deleteResult = null,
            postVerifyState = detail.status,
            updateSource = PostUpdateSource.DETAIL_FETCH
        )
    }

    fun isAuthor(): Boolean {
        // A missing or zero uid never matches, so a post with an unknown author is not taken as
        // the user's own even if getUserId also returns 0.
        val uid = postDetail?.uid ?: return false
        return uid != 0L && uid == AccountManager.getUserId()
    }

    /**
     * Likes the post, or takes the like back when it is already liked.
     */
    fun toggleLike(): LiveData<Resource<Any>> {
        val result = MutableLiveData<Resource<Any>>()
        // With no state yet, no request is sent and the returned LiveData never gets a value.
        val state = modelState.value ?: return result
        val like = !state.userLiked
        val call = if (like) {
            ApiClient.forumService.likeContent(postId)
        } else {
            ApiClient.forumService.unlikeContent(postId)
        }
        call.enqueueForResult {
            if (it.success) {
                // Takes the latest state, since other updates may have replaced it while the
                // request ran, and falls back to the snapshot taken at the start.
                val current = modelState.value ?: state
                // Example: 5 likes becomes 6 on like and 4 on unlike, while an unlike at 0 stays 0
                // rather than going negative.
                val count = if (like) current.likedCount + 1 else maxOf(0, current.likedCount - 1)
                current.detailData.liked = like
                current.detailData.likeCount = count
                modelState.value = current.copy(
                    userLiked = like,
                    likedCount = count,
                    updateSource = PostUpdateSource.LIKED_CHANGE
                )
            }
            // Set on success and failure alike so the caller can react to errors; the state above
            // changes only on success.
            result.value = Resource(it.success, it.data, it.code, it.message, it.timestamp, it.throwable)
        }
        return result
    }

    /**
     * Only sends the request and leaves modelState untouched, so the caller has to call
     * updateCollectState after a success. The numeric id goes in both arguments and is 0 for a
     * non-numeric postId.
     */
    fun collectPost(collect: Boolean): LiveData<Resource<Any>> {
        val result = MutableLiveData<Resource<Any>>()
        val id = postIdLong
        val call = if (collect) {
            ApiClient.forumService.collectPostContent(id, id)
        } else {
            ApiClient.forumService.cancelCollectPostContent(id, id)
        }
        call.enqueueForResult {
            result.value = Resource(it.success, it.data, it.code, it.message, it.timestamp, it.throwable)
        }
        return result
    }

    fun updateCollectState(collect: Boolean) {
        val current = modelState.value ?: return
        // Repeating the current state is a no-op, so a second call with the same value cannot
        // count twice.
        if (current.userCollected == collect) {
            return
        }
        // Example: 3 collections becomes 4 when collecting and 2 when uncollecting, while 0 stays
        // 0.
        val count = if (collect) current.collectCount + 1 else maxOf(0, current.collectCount - 1)
        current.detailData.collected = collect
        current.detailData.favCount = count
        modelState.value = current.copy(
            userCollected = collect,
            collectCount = count,
            updateSource = PostUpdateSource.COLLECT_CHANGE
        )
    }

    fun deletePost() {
        val current = modelState.value ?: return
        // The first emission shows loading and keeps the previous deleteResult. The second, after
        // the response, hides loading and carries the result, and both are tagged DELETE_POST.
        modelState.value = current.copy(showLoading = true, updateSource = PostUpdateSource.DELETE_POST)
        ApiClient.forumService.deleteContent(postId).enqueueForResult {
            val latest = modelState.value ?: current
            modelState.value = latest.copy(
                showLoading = false,
                deleteResult = Resource(it.success, it.data, it.code, it.message, it.timestamp, it.throwable),
                updateSource = PostUpdateSource.DELETE_POST
            )
        }
    }

    /**
     * Counts a comment sent from this page.
     */
    fun increaseCommentCount() {
        val current = modelState.value ?: return
        // Each call adds exactly one, with no check against the server count.
        modelState.value = current.copy(
            commentCount = current.commentCount + 1,
            updateSource = PostUpdateSource.COMMENT_CHANGE
        )
    }
}
