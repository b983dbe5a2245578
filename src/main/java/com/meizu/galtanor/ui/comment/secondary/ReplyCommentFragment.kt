/*
 * Shows the replies under one comment as a paged list in a panel over a mask view, with a like
 * button for that comment and an editor for writing replies. The fragment-scoped
 * ReplyCommentViewModel parses the arguments, loads pages and emits PagingState values, which
 * drive the adapter and the tips layout. The activity-scoped CommentCommonViewModel and
 * CommentActions share comment events under the "type_reply_comment" tag, so inserts, deletes and
 * like changes made elsewhere are applied to this adapter. The arguments must parse before any
 * view is built, and binding is null between onDestroyView and the next onCreateView.
 */
package com.meizu.galtanor.ui.comment.secondary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.postDelayed
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.banner.launchCollect
import app.comment.CommentActions
import app.comment.CommentEvent
import app.media.CommentItem
import app.post.list.LoadMoreView
import app.util.getStringRes
import app.util2.ViewUtil
import app.util2.addChildFragment
import app.util2.replaceChildFragmentNow
import app.util2.scrollToPositionSmooth
import app.util2.setThrottledClickListener
import account.login.LoginGate
import account2.AccountManager
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.meizu.myplus.databinding.GaltanorFragmentCommentReplyBinding
import com.meizu.galtanor.ui.common.viewmodel.OperationCheckViewModel
import com.meizu.galtanor.ui.details.comment.CommentCommonViewModel
import com.meizu.galtanor.ui.details.comment.CommentEditFragment
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.cyderix.dreamcar.R
import comment.adapter.CommentEvent as ReplyIntent
import kotlinx.coroutines.launch
import paging.PagingState
import route.PageRouter
import store.item.model.ViewDataWrapper
import kotlin.LazyThreadSafetyMode

/**
 * Implements View.OnClickListener so that the two like views can share one handler, onClick.
 */
class ReplyCommentFragment : BaseUiComponentFragment(), View.OnClickListener {

    /**
     * Only replyViewModel is scoped to this fragment; the other two come from the activity and are
     * shared with other fragments there.
     */
    private val replyViewModel by viewModels<ReplyCommentViewModel>()
    private val operationCheckViewModel by activityViewModels<OperationCheckViewModel>()
    private val commentCommonViewModel by activityViewModels<CommentCommonViewModel>()
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ReplyCommentAdapter(commentCommonViewModel, viewLifecycleOwner)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, which is why most uses go through safe
     * calls.
     */
    private var binding: GaltanorFragmentCommentReplyBinding? = null
    /**
     * The mask sits in the parent container, not in this fragment's layout; it is faded in on
     * creation and faded out by closeSelf.
     */
    private var maskView: View? = null
    /**
     * Its tag, "type_reply_comment", matches the tag passed to observeEvents and
     * CommentEditFragment.newInstance, which ties editor and dialog events back to this screen.
     */
    private val replyHelper by lazy(mode = LazyThreadSafetyMode.NONE) {
        CommentActions("type_reply_comment", this, commentCommonViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // When parsing fails, returning null means no view is created, and the fragment only
        // schedules its own removal.
        if (!replyViewModel.parseArguments(arguments)) {
            onInvalidArguments()
            return null
        }

        binding = GaltanorFragmentCommentReplyBinding.inflate(inflater, container, false)
        initViews()
        observeViewModels()
        return binding?.root
    }

    // Without a comment there is nothing to show: the fragment removes itself after the running
    // transaction (a commit-now here would throw).
    private fun onInvalidArguments() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maskView = view.parent?.let { it as? ViewGroup }?.findViewById(R.id.view_second_mask)
        maskView?.animate()?.alpha(1f)?.setDuration(200)?.start()

        // The first load starts 300 ms after the view is created, so it begins after the 200 ms
        // mask fade-in has finished.
        binding?.root?.postDelayed(300) { replyViewModel.onRefresh(true) }
    }

    /**
     * Clearing maskView means a second call does not animate the mask again; the synchronous
     * commit removes the fragment right away.
     */
    override fun closeSelf() {
        maskView?.animate()?.alpha(0f)?.setDuration(200)?.start()
        maskView = null
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.galtanor_anim_comment_reply_enter, R.anim.galtanor_anim_comment_reply_exit)
            .remove(this)
            .commitNowAllowingStateLoss()
    }

    private fun initViews() {
        binding?.rvDetails?.adapter = adapter

        binding?.ivLike?.setOnClickListener(this)
        binding?.tvLike?.setOnClickListener(this)
        binding?.viewClose?.setThrottledClickListener { closeSelf() }
        binding?.viewMask?.setThrottledClickListener { closeSelf() }

        // The hint row opens the editor for the comment being replied to, at row 0.
        binding?.tvSaySomething?.setThrottledClickListener {
            val reply = replyViewModel.replyComment
            openCommentEditor(reply, 0)
        }
        // For example, a nickname "Ann" gives "回复 Ann"; a null or empty nickname falls back to the
        // default hint string.
        binding?.tvSaySomething?.text = replyViewModel.replyComment?.member?.nickname
            ?.takeIf { it.isNotEmpty() }
            ?.let { "回复 $it" }
            ?: getStringRes(R.string.edit_bottom_say_something)

        adapter.loadMoreModule.loadMoreView = createLoadMoreHelper()
        adapter.adapterAnimation = AlphaInAnimation()
        adapter.loadMoreModule.setOnLoadMoreListener {
            replyViewModel.loadNextPage()
        }
        // These child views are routed to handleItemClick, and long presses on iv_pics go to the
        // child long-click listener below.
        adapter.addChildClickViewIds(R.id.iv_avatar, R.id.tv_user_name)
        adapter.addChildLongClickViewIds(R.id.iv_pics)
        // Any CommentItem row, including row 0, opens the editor for that row's comment with its
        // adapter position.
        adapter.setOnItemClickListener { _, _, p ->
            val wrapper = adapter.data[p]
            if (wrapper.data !is CommentItem) return@setOnItemClickListener
            val commentData = wrapper.data.commentData
            openCommentEditor(commentData, p)
        }
        adapter.setOnItemLongClickListener { _, v, p ->
            // 0 is reply comment
            if (p == 0)  return@setOnItemLongClickListener false

            val wrapper = adapter.data[p]
            if (wrapper.data !is CommentItem) return@setOnItemLongClickListener false
            val commentData = wrapper.data.commentData
            replyHelper.showOptionDialog(commentData, p)
            true
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val wrapper = adapter.data[position] as ViewDataWrapper
            handleItemClick(wrapper, view.id)
        }
        adapter.setOnItemChildLongClickListener { _, view, s ->
            // 只处理长按图片
            if (view.id != R.id.iv_pics) return@setOnItemChildLongClickListener false

            val wrapper = adapter.data[s] as ViewDataWrapper
            if (wrapper.data !is CommentItem) return@setOnItemChildLongClickListener true
            val commentData = wrapper.data.commentData
            replyHelper.showOptionDialog(commentData, s)
            true
        }
        updateLikeState()
        binding?.tipsLayout?.showLoading()
        addBackPressedCallback()
    }

    private fun createLoadMoreHelper(): BaseLoadMoreView = LoadMoreView().apply {
        setRecyclerView(binding!!.rvDetails)
    }

    /**
     * Only avatar or name taps on rows whose viewType is 301 open a profile; a null member does
     * nothing.
     */
    fun handleItemClick(wrapper: ViewDataWrapper, viewId: Int) {
        if (viewId != R.id.iv_avatar && viewId != R.id.tv_user_name) return
        if (wrapper.viewType != 301) return

        val member = (wrapper.data as CommentItem).commentData.member ?: return
        PageRouter.openMemberDetail(member.uid, requireActivity())
    }

    private fun observeViewModels() {
        replyHelper.setCallback(replyViewModel)
        // Loaded replaces the whole list, Inserted only notifies the newly added range, Error
        // shows a retryable tips view, and Failure only marks the load-more footer as failed while
        // keeping the list.
        replyViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PagingState.Loaded -> {
                    binding?.tipsLayout?.hide()
                    adapter.replaceItems(state.viewList)
                    // A Loaded state whose hasMore is false ends paging, so the load-more
                    // listener stops firing until the next Loaded state.
                    if (state.hasMore) adapter.loadMoreModule.loadMoreComplete()
                    else adapter.loadMoreModule.loadMoreEnd()

                    // 等加载到一级评论，消费意图，启动回复
                    val ability = replyViewModel.consumePendingAction()
                    // A pending action is handled only once the list has loaded, because the
                    // intent may scroll to a row or open the editor for one.
                    ability?.let { handleIntent(it) }
                    updateLikeState()
                }
                is PagingState.Inserted -> {
                    // An Inserted state with dataSize 0 still updates the load-more footer.
                    if (state.dataSize > 0) {
                        adapter.notifyItemRangeInserted(state.insertIndex, state.dataSize)
                    }
                    if (state.hasMore) adapter.loadMoreModule.loadMoreComplete()
                    else adapter.loadMoreModule.loadMoreEnd()
                }
                is PagingState.Error -> {
                    binding?.tipsLayout?.showNetTypeError(state.resource) {
                        // Retrying after an error calls onRefresh(false), whereas the first load
                        // calls onRefresh(true).
                        replyViewModel.onRefresh(false)
                    }
                }
                is PagingState.Failure -> {
                    adapter.loadMoreModule.loadMoreFail()
                }
                is PagingState.Empty -> binding?.tipsLayout?.showEmptyContent()
            }
        }

        commentCommonViewModel.observeEvents("type_reply_comment")
            .observe(viewLifecycleOwner) { event ->
                when (event) {
                    is CommentEvent.InsertEvent -> {
                        event.change.dispatchTo(adapter)
                        // The scroll is posted so that it runs after the dispatched change has
                        // reached the RecyclerView.
                        binding?.rvDetails?.post {
                            binding?.rvDetails?.smoothScrollToPosition((event as CommentEvent.InsertEvent).insertedIndex)
                        }
                    }
                    is CommentEvent.ReplyStartEvent -> {
                        openCommentEditor(event.commentData, event.itemIndex)
                    }
                    is CommentEvent.DeleteEvent -> {
                        event.event.dispatchTo(adapter)
                    }
                    is CommentEvent.LikeChangeEvent -> {
                        event.change.dispatchTo(adapter)
                    }
                    else -> {}
                }
            }

        lifecycleScope.launch {
            // Each collected account status value closes the panel.
            AccountManager.instance.statusFlow.launchCollect(this) {
                closeSelf()
            }
        }
    }

    /** 滚动到指定位置或打开回复 */
    fun handleIntent(intent: ReplyIntent) {
        when (intent) {
            is ReplyIntent.PositionedComment -> {
                binding?.rvDetails?.scrollToPositionSmooth(intent.position)
                if (intent.openEdit) {
                    // The scroll starts first, and the editor opens 200 ms later for the comment
                    // at the target position.
                    binding?.rvDetails?.postDelayed(200) {
                        // 打开编辑
                        handleIntentAction(intent)
                    }
                }
            }
            is ReplyIntent.CommentItem -> {
                // A CommentItem always opens the editor at index 0, the reply comment's own row.
                openCommentEditor(intent.comment, 0)
            }
            else -> {}
        }
    }

    private fun handleIntentAction(intent: ReplyIntent.PositionedComment) {
        openCommentEditor(intent.comment, intent.position)
    }

    /** 更新图标状态 **/
    fun updateLikeState(animate: Boolean = false) {
        val commentData = replyViewModel.replyComment
        val isLiked = commentData?.liked == true
        binding?.tvLike?.isSelected = isLiked
        binding?.ivLike?.isSelected = isLiked
        if ((replyViewModel.replyComment?.likeCount ?: 0) > 0) {
            binding?.tvLike?.text = (replyViewModel.replyComment?.likeCount ?: 0).toString()
        } else {
            binding?.tvLike?.text = getStringRes(R.string.post_detail_like_action)
        }
    }

    override fun onClick(v: View) {
        // Fast repeated taps are dropped before the login and like logic runs.
        if (ViewUtil.isRepeatClick(v)) return

        if (v == binding?.tvLike || v == binding?.ivLike) {
            val hostActivity = activity ?: return
            // When requireLoginThen returns true, the tap stops here without toggling the like.
            if (LoginGate.requireLoginThen(hostActivity)) return
            val currentComment = replyViewModel.replyComment ?: return
            // Each tap adds a new observer on the result. A failure shows its message only if the
            // message is non-empty, and the like views are refreshed whether or not the toggle
            // succeeded.
            commentCommonViewModel.toggleLike(currentComment)
                .observe(viewLifecycleOwner) { resp ->
                    if (!resp.success) resp.message?.takeIf { str -> str.isNotEmpty() }
                        ?.let { message -> showToast(message) }
                    updateLikeState(true)
                }
        }
    }

    private fun openCommentEditor(data: CommentData?, position: Int) {
        // The editor opens only when the check passes true. If replacing the child fragment
        // immediately throws, the editor is added to the same container instead.
        operationCheckViewModel.checkOperation(requireActivity()) { isLoged ->
            if (isLoged) {
                try {
                    replaceChildFragmentNow(R.id.fl_comment_editor, CommentEditFragment.newInstance("type_reply_comment", data, position))
                } catch (e: Exception) {
                    addChildFragment(R.id.fl_comment_editor, CommentEditFragment.newInstance("type_reply_comment", data, position))
                }
            }
        }
    }

    companion object {
        /**
         * Packs the target comment, the optional destination comment, its id and the open-editor
         * flag into the arguments bundle under string keys.
         */
        fun newInstance(replyTarget: CommentData, dstComment: CommentData?, dstCommentId: Long, openEditDialog: Boolean): ReplyCommentFragment {
            return ReplyCommentFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable("key_reply_comment", replyTarget)
                    putParcelable("key_dst_comment", dstComment)
                    putLong("key_dst_comment_id", dstCommentId)
                    putBoolean("key_open_edit_dialog", openEditDialog)
                }
            }
        }
    }
}
