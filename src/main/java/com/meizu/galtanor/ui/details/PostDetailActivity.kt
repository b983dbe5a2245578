/*
 * Screen for one post. PostDetailViewModel's pager supplies the body and comment rows to
 * PostDetailAdapter, its modelState drives the bottom bar, and CommentCommonViewModel publishes
 * comment changes under ENTRANCE that are applied to the same adapter. onCreate must inject the
 * route fields before init, then set up the list, bars and observers before the first refresh.
 * Each Loaded state binds the post to the comment, reply-check and share helpers and creates the
 * CommentListManager used by sort changes, reply counts and deletions. Enrolment results and
 * EventBus vote events also feed back into the list.
 */
package com.meizu.galtanor.ui.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import account.login.LoginGate
import app.adapter.event.AdapterChange
import app.article.adapter.SpanStringRenderer
import app.banner.PostUtil
import app.banner.VideoPlayerController
import app.comment.CommentActionListener
import app.comment.CommentActions
import app.comment.CommentEvent
import app.detail.comment.CommentListManager
import app.detail.comment.ShareEntrance
import app.detail.comment.SharePresenter
import app.event2.SortTypeEvent
import app.event2.VoteSelectionEvent
import app.media.CommentItem
import app.mention.LinkSpan
import app.util2.setThrottledClickListener
import com.cyderix.dreamcar.R
import com.meizu.galtanor.databinding.GaltanorActivityPostDetailBinding
import com.meizu.galtanor.ui.comment.secondary.ReplyCommentFragment
import com.meizu.galtanor.ui.common.viewmodel.OperationCheckViewModel
import com.meizu.galtanor.ui.common.post.PostListInteractionHandler
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.galtanor.ui.details.adapter.PostDetailAdapter
import com.meizu.galtanor.ui.details.comment.CommentCommonViewModel
import com.meizu.galtanor.ui.details.comment.CommentEditFragment
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import editor.model.ProductBlock
import app.ui.host.PageHost
import account2.AccountManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paging.PagingState
import post.detail2.PostDetailEvent
import post.detail2.PostUpdateSource
import route.PageRouter
import router.ServiceLocator
import store.item.model.ViewDataWrapper

/**
 * Reads one post: its body and comments in one list, the like/comment/collect bar, the share and
 * manage menu, and the comment editor.
 */
@Route(path = "/post/detail")
class PostDetailActivity : BaseUiComponentBindingActivity<GaltanorActivityPostDetailBinding>(),
    CommentActionListener, PostListInteractionHandler.PostListHost {

    @Autowired(name = "post_id")
    @JvmField
    var postId: String? = null

    @Autowired(name = "mark_icon")
    @JvmField
    var markIcon: String? = null

    private val viewModel by viewModels<PostDetailViewModel>()
    private val commentViewModel by viewModels<CommentCommonViewModel>()
    /** Shared with the replies sheet, which checks the loaded post before its reply box opens. */
    private val operationCheckViewModel by viewModels<OperationCheckViewModel>()

    private val playerController by lazy { VideoPlayerController(this) }
    private val sharePresenter = SharePresenter()
    private val pageEvents = MutableLiveData<PostDetailEvent>()
    /** Submits the vote card's choice, as in the post lists. */
    private val interactionHandler = PostListInteractionHandler()

    private lateinit var adapter: PostDetailAdapter
    private lateinit var commentActions: CommentActions
    private lateinit var commentListManager: CommentListManager

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityPostDetailBinding {
        return GaltanorActivityPostDetailBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills postId and markIcon from the intent, so it must run before init reads
        // them.
        ServiceLocator.instance().inject(this)
        // Without a post id there is nothing to show, so the page closes at once.
        if (!viewModel.init(postId.orEmpty(), markIcon)) {
            finish()
            return
        }
        initList()
        initBars()
        observeData()
        RouterMessageProcessor().register(this)
        interactionHandler.register(this)
        // Needed for onSortTypeChanged and onVoteConfirm; onDestroy unregisters.
        EventBus.getDefault().register(this)
        // The loading view covers the page until the first pager state arrives.
        binding.tipsLayout.showLoading()
        viewModel.presenter.refresh(false)
    }

    private fun initList() {
        adapter = PostDetailAdapter(playerController, commentViewModel, this)
        binding.rvDetails.layoutManager = LinearLayoutManager(this)
        binding.rvDetails.adapter = adapter
        adapter.attachRecyclerView(binding.rvDetails)
        // Later pages come from reload, and their results arrive as Inserted or Failure states.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.presenter.reload() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            // The "all replies" row (257) holds its parent comment: it opens the second-level replies.
            if (item.viewType == 257) return@setOnItemClickListener openReplies(item.data as CommentData)
            // A product card (159) opens that product's goods page.
            if (item.viewType == 159) return@setOnItemClickListener PageRouter.openProductPage(this, (item.data as ProductBlock).item.id.orEmpty())
            // Rows that hold no CommentItem ignore taps; a comment row opens its options dialog at
            // that position.
            val comment = (item.data as? CommentItem)?.commentData ?: return@setOnItemClickListener
            commentActions.showOptionDialog(comment, position)
        }
        // A tap on a link in the article text asks on the link confirm page; topics and mentions
        // open as in the other post texts.
        adapter.setSpanClickCallback { if (it is LinkSpan) PageRouter.openLinkConfirm(it.url, this) else SpanStringRenderer.SpanClickHandler(it) }
        // The enrolment card's button opens the sign-up page; what the page did shows once the
        // post reloads.
        adapter.addChildClickViewIds(R.id.tv_enroll_confirm)
        adapter.setOnItemChildClickListener { _, _, position ->
            val model = adapter.data.getOrNull(position)?.data as? EnrollDetailModel ?: return@setOnItemChildClickListener
            // REQUEST_ENROLL lets onActivityResult refresh the post when the sign-up page returns.
            PageRouter.openEnrollPartake(this, REQUEST_ENROLL, model)
        }
        commentActions = CommentActions(ENTRANCE, this, commentViewModel)
        commentActions.setCallback(this)
        sharePresenter.attach(this, viewModel)
    }

    private fun initBars() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivMore.setThrottledClickListener { sharePresenter.showShare(ShareEntrance.MANAGE_SHARE) }
        // The hint text and the comment icon both open the editor for a top-level comment, with no
        // reply target and index 0.
        binding.tvSaySomething.setThrottledClickListener { openCommentEditor(null, 0) }
        binding.ivComment.setThrottledClickListener { openCommentEditor(null, 0) }
        binding.ivLike.setThrottledClickListener { toggleLike() }
        binding.tvLike.setThrottledClickListener { toggleLike() }
        binding.ivCollect.setThrottledClickListener { toggleCollect() }
    }

    private fun observeData() {
        viewModel.presenter.getState().observe(this) { state ->
            when (state) {
                is PagingState.Loaded -> {
                    binding.tipsLayout.hide()
                    // A refresh replaces every row, so a previous CommentListManager would point
                    // at a stale list.
                    adapter.replaceItems(state.viewList)
                    // The adapter now holds the pager's list, which the comment inserts must edit.
                    commentListManager = CommentListManager(adapter.data)
                    if (!state.hasMore) adapter.loadMoreModule.loadMoreEnd()
                    // Runs on every Loaded state, including the refresh after enrolment, so the
                    // post is rebound to its helpers each time.
                    onDetailShown()
                }
                is PagingState.Inserted -> {
                    // The inserted rows are already in the list the adapter shares with the pager,
                    // so only a notification is sent. A page of zero rows notifies nothing but
                    // still updates the load-more footer.
                    if (state.dataSize > 0) {
                        adapter.notifyItemRangeInserted(state.insertIndex, state.dataSize)
                    }
                    if (state.hasMore) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                }
                is PagingState.Error -> binding.tipsLayout.showNetTypeError(state.resource, true) {
                    binding.tipsLayout.showLoading()
                    viewModel.presenter.refresh(false)
                }
                is PagingState.Failure -> adapter.loadMoreModule.loadMoreFail()
                is PagingState.Empty -> binding.tipsLayout.showEmptyContent()
            }
        }
        viewModel.modelState.observe(this) { state ->
            binding.ivLike.isSelected = state.userLiked
            binding.tvLike.isSelected = state.userLiked
            binding.tvLike.text = PostUtil.formatCount(state.likedCount)
            binding.tvComment.text = PostUtil.formatCount(state.commentCount)
            binding.ivCollect.isSelected = state.userCollected
            binding.tvCollectCount.text = PostUtil.formatCount(state.collectCount)
            // Loading and result are acted on only for post deletion; any other update source only
            // refreshes the counters above.
            if (state.updateSource == PostUpdateSource.DELETE_POST) {
                if (state.showLoading) showProgress() else dismissLoading()
                // While deletion is still running there is no result yet, so only the progress
                // dialog is updated.
                val result = state.deleteResult ?: return@observe
                if (result.success) {
                    // A deleted post closes the page.
                    finish()
                } else {
                    result.message?.let { showToast(it) }
                }
            }
        }
        commentViewModel.observeEvents(ENTRANCE).observe(this) { event ->
            when (event) {
                is CommentEvent.InsertEvent -> {
                    event.change.dispatchTo(adapter)
                    // Only an inserted comment raises the bar's comment count; the other events
                    // change rows alone.
                    viewModel.increaseCommentCount()
                }
                is CommentEvent.ItemChangeEvent -> event.change.dispatchTo(adapter)
                is CommentEvent.LikeChangeEvent -> event.change.dispatchTo(adapter)
                is CommentEvent.ReplyChangeEvent -> event.change.dispatchTo(adapter)
                is CommentEvent.DeleteEvent -> event.event.dispatchTo(adapter)
                is CommentEvent.ReplyStartEvent -> openCommentEditor(event.commentData, event.itemIndex)
                else -> {}
            }
        }
        pageEvents.observe(this) { event ->
            if (event is PostDetailEvent.PageLoadedEvent) {
                // Receives the result of the comment reload started by a sort change; a failure
                // only shows its message.
                if (!event.resource.success) {
                    event.resource.message?.let { showToast(it) }
                } else {
                    event.event?.dispatchTo(adapter)
                    if (event.hasMore) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    /**
     * The first page holds the post itself: the bottom bar, the comment editor's target and the
     * share menu are set up from it.
     */
    private fun onDetailShown() {
        // Nothing is bound until the view model holds the post.
        val detail = viewModel.postDetail ?: return
        viewModel.onDetailLoaded()
        val account = AccountManager.getAccount()
        // A logged-out user becomes a member with uid 0 and a null name and avatar.
        val member = UserItemData(account?.uid ?: 0L, account?.nickname, account?.avatar)
        commentViewModel.bindPostDetail(detail, member)
        operationCheckViewModel.detailData = detail
        sharePresenter.checkCollectState()
    }

    private fun toggleLike() {
        // When the gate returns true the tap ends here and nothing is sent.
        if (LoginGate.requireLoginThen(this)) {
            return
        }
        // Each tap observes a fresh LiveData for its own result; only failures are shown.
        viewModel.toggleLike().observe(this) {
            if (!it.success) {
                it.message?.let { msg -> showToast(msg) }
            }
        }
    }

    private fun toggleCollect() {
        if (LoginGate.requireLoginThen(this)) {
            return
        }
        // The request asks for the opposite of the current state; with no modelState yet it asks
        // to collect.
        val collect = viewModel.modelState.value?.userCollected != true
        viewModel.collectPost(collect).observe(this) {
            if (it.success) {
                // The local state flips only after the server accepts, and the share menu's
                // collected flag is kept in step.
                viewModel.updateCollectState(collect)
                sharePresenter.collected = collect
            } else {
                it.message?.let { msg -> showToast(msg) }
            }
        }
    }

    private fun openCommentEditor(replyComment: CommentData?, replyIndex: Int) {
        if (LoginGate.requireLoginThen(this)) {
            return
        }
        // A post that has not loaded yet has no id to comment on.
        if (commentViewModel.detailId == null) {
            return
        }
        // The editor replaces any open one and goes on the back stack, so Back closes the editor
        // before the page.
        supportFragmentManager.beginTransaction()
            .replace(binding.flCommentEditor.id, CommentEditFragment.newInstance(ENTRANCE, replyComment, replyIndex))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun openReplies(comment: CommentData) {
        // Unlike the editor, the replies sheet is not put on the back stack.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.galtanor_anim_comment_reply_enter, R.anim.galtanor_anim_comment_reply_exit)
            .replace(binding.flSecondComment.id, ReplyCommentFragment.newInstance(comment, null, -1L, false))
            .commitAllowingStateLoss()
    }

    /**
     * Sort tab in the list: reloads the comments in the chosen order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortTypeChanged(event: SortTypeEvent) {
        // Sorting waits until the post has supplied a comment interceptor.
        val interceptor = viewModel.commentInterceptor ?: return
        commentListManager.loadComments(pageEvents, event.sortType, viewModel.presenter, interceptor)
    }

    /** The vote card sends its confirm under this page's hash; the list handler takes it under its own id. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoteConfirm(event: VoteSelectionEvent) {
        // For example, a confirm from a vote card on another open page carries a different hash
        // and is dropped.
        if (event.senderId != hashCode().toLong()) return
        interactionHandler.onClickVoteConfirm(
            VoteSelectionEvent(interactionHandler.getInstanceId(), event.postId, event.model, event.selection, event.position)
        )
    }

    /**
     * These members give PostListInteractionHandler this page and its rows, and its list changes
     * go straight to the adapter.
     */
    override val pageView: PageHost get() = this
    override val items: List<ViewDataWrapper> get() = adapter.data
    override fun postEvent(event: AdapterChange) = event.dispatchTo(adapter)

    override fun onCommentAction(data: CommentData, itemIndex: Int) {
        commentListManager.increaseReplyCount(data, itemIndex)
    }

    override fun getCommentItem(commentData: CommentData, index: Int): AdapterChange {
        // When the manager returns no change for the deletion, the row at that index is simply
        // removed.
        return commentListManager.DeleteComment(commentData, index) ?: AdapterChange.ItemRemoved(index)
    }

    override fun buildReplyItem(data: CommentData, replyTarget: CommentData?): CommentEvent? {
        return commentListManager.addReply(data, replyTarget)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the page leaves the foreground.
        playerController.pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers onCreate's early finish, which returns before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        sharePresenter.release()
        playerController.releasePlayer()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than cancel, not only RESULT_OK, reloads the post so the enrolment card
        // shows its new state.
        if (requestCode == REQUEST_ENROLL && resultCode != RESULT_CANCELED) viewModel.presenter.refresh(false)
    }

    companion object {
        private const val REQUEST_ENROLL = 2101
        const val ENTRANCE = "type_post_detail"
    }
}
