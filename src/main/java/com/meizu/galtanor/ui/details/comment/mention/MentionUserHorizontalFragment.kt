/*
 * Shows mention candidates in a horizontal list and passes the tapped user to a view model shared
 * with the host activity. When lazily loaded, it resets that view model to the current account's
 * followed-users mode and refreshes from page 0. Paging results come through the base page
 * fragment, and its success and empty callbacks hide the progress bar. On creation the root grows
 * in height through an animator. reverseAnimator plays that animator backwards and closes the
 * fragment when it ends.
 */
package com.meizu.galtanor.ui.details.comment.mention

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.databinding.GaltanorFragmentMentionUserHorizontalBinding
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.paging.PageViews
import home.feed.HomeFeedView
import store.item.model.ViewDataWrapper
import paging.PagingState
import app.banner.ViewAnimUtils
import app.mention.search.CommentMentionUserProvider
import app.post.list.LoadMoreView
import app.util2.setGone
import app.util2.setVisible
import account2.AccountManager

class MentionUserHorizontalFragment : BasePageSupportFragment() {

    /**
     * Scoped to the activity, so the state set here and selectedUser are shared with other
     * observers in that activity and outlive this fragment's view.
     */
    private val mentionViewModel by activityViewModels<MentionUserViewModel>()
    private var mentionBinding: GaltanorFragmentMentionUserHorizontalBinding? = null
    /**
     * Kept so reverseAnimator can play back the same height change that onViewCreated started.
     */
    private var animator: ValueAnimator? = null

    override fun onLazyLoad() {
        mentionBinding?.pbProgress?.setVisible()
        adapter.setNewInstance(arrayListOf())
        mentionViewModel.userId = AccountManager.getUserId()
        // Clears the keyword and mode left by an earlier search, because the shared view model
        // outlives this fragment.
        mentionViewModel.keyword = null
        mentionViewModel.searchMode = "default"
        mentionViewModel.onRefresh(false)
    }

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(CommentMentionUserProvider())
        adapter.loadMoreModule.loadMoreView = LoadMoreView(overrideStyledLayout = R.layout.galtanor_widget_mention_horizon_load_more_view)
    }

    override fun createRepository(): HomeFeedView {
        return mentionViewModel.feedView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PageViews {
        this.mentionBinding = GaltanorFragmentMentionUserHorizontalBinding.inflate(inflater, container, false)
        mentionBinding?.rvMembers?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        return PageViews(root = mentionBinding!!.root, recyclerView = mentionBinding!!.rvMembers, swipeRefreshLayout = null)
    }

    override fun showEmptyState() {
        super.showEmptyState()
        mentionBinding?.pbProgress?.setGone()
    }

    override fun onLoadSuccess(event: PagingState.Loaded) {
        super.onLoadSuccess(event)
        mentionBinding?.pbProgress?.setGone()
    }

    override fun onItemClicked(wrapper: ViewDataWrapper, position: Int) {
        // Unchecked cast: a row whose data is not a UserItemData would throw here. Observers of
        // selectedUser receive the tapped user.
        mentionViewModel.selectedUser.value = wrapper.data as UserItemData

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animator = ViewAnimUtils.createHeightAnimator(mentionBinding!!.root, dimenPx(R.dimen.convert_251px))
        animator?.start()
    }

    fun reverseAnimator() {
        // Drops earlier listeners so closeSelf is attached only once, even if this is called
        // several times.
        animator?.removeAllListeners()
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                closeSelf()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}

        })
        animator?.reverse()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the shared results so the next instance does not briefly show stale users.
        mentionViewModel.clearResults()
    }


}
