/*
 * Shows a member's comment history as a pull-to-refresh list whose feed comes from an
 * activity-scoped MemberCommentHistoryViewModel. onCreate hands the "key_member_data" argument to
 * that ViewModel, and createRepository returns its feed view. Tapping a row opens the commented
 * post. Tapping the state label of a comment marked as deleted fetches the delete reason and shows
 * it.
 */
package com.meizu.galtanor.ui.member.page

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import app.member.adapter.CommentAdapter
import app.ui.dialog.ConfirmDialogBuilder
import home.feed.HomeFeedView
import route.PageRouter
import ui.member.item.TimelineItem
import app.util.getStringRes
import store.item.model.ViewDataWrapper
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.galtanor.ui.member.model.MemberCommentHistoryViewModel
import com.meizu.myplusbase.net.bean.MemberCommentHistory
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import java.lang.ref.WeakReference

/**
 * 评论Tab
 */
class MemberCommentsFragment : BasePageSupportFragment() {
    /**
     * Activity-scoped, so other fragments of the same activity that use activityViewModels get
     * this same ViewModel and its user.
     */
    val historyViewModel: MemberCommentHistoryViewModel by activityViewModels()

    override fun usesPtrLayout(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is null when arguments are missing or lack the key, and that null is passed on
        // to setUserItem.
        historyViewModel.setUserItem(arguments?.getParcelable<UserItemData>("key_member_data"))
    }

    override fun createRepository(): HomeFeedView {
        return historyViewModel.feedView()
    }

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        // Registering this id is what makes the child-click listener below fire for the view.
        adapter.addChildClickViewIds(R.id.tv_post_state)
        adapter.addItemProvider(CommentAdapter(WeakReference(viewLifecycleOwner)))
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_post_state) {
                // Every row is expected to wrap a TimelineItem that holds a MemberCommentHistory.
                // Any other shape makes the cast throw.
                val timelineItem = adapter.data[position].data as TimelineItem
                val item = timelineItem.item as MemberCommentHistory
                if (item.invisibleDesc == "已删除") {
                    deleteComment(item.commentId)
                }
            }
        }
    }

    override fun showEmptyState() {
        super.showEmptyState()
        binding?.tipsView?.showEmptyContent(getStringRes(R.string.mine_no_comment), R.drawable.galtanor_state_no_comment)
    }

    override fun onItemClicked(wrapperData: ViewDataWrapper, position: Int) {
        val item = (wrapperData.data as TimelineItem).item as MemberCommentHistory
        val commentData = historyViewModel.toCommentData(item)
        // A positive parent id marks a reply, so the detail page also receives the parent comment
        // id. Top-level comments open with commentData only.
        if (item.commentParentId > 0) {
            PageRouter.openPostDetail(
                item.contentId.toString(),
                false,
                commentData,
                item.commentParentId,
                requireActivity()
            )
        } else {
            PageRouter.openPostDetail(
                item.contentId.toString(), false, commentData, activity = requireActivity()
            )
        }
    }

    fun deleteComment(commentId: Long) {
        // Observed with viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        // A successful, non-empty reason opens a confirm dialog. Otherwise any error message is
        // shown as a toast, and nothing appears when the message is null.
        historyViewModel.loadDeleteReason(commentId).observe(viewLifecycleOwner) {
            if (it.success && !it.data.isNullOrEmpty()) {
                ConfirmDialogBuilder.create().setSubtitle(it.data as String)
                    .setHintRes(R.string.i_already_know)
                    .showDialog(childFragmentManager)
            } else {
                it.message?.let {
                    showToast(it)
                }
            }
        }
    }
}
