/*
 * Shows one category tab of a circle's post list, built on PostListSupportFragment, with two
 * drop-down filters: a sort order and a forum mark. The arguments set by newInstance are read in
 * createBinding, and the category selects a repository from the shared activity-scoped
 * CircleDetailViewModel, which feeds the list. Picking a popup row updates the label, shows a
 * loading view, clears the adapter after 300 ms and passes the chosen sort id or mark id to the
 * view model. Refresh failures show either an empty state or a retry view, and the retry view's
 * position is then checked against the activity's follow button.
 */
package com.meizu.galtanor.ui.circledetail.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.databinding.GaltanorFragmentCircleDetailChildListBinding
import com.meizu.galtanor.ui.circledetail.CircleDetailActivity
import com.meizu.galtanor.ui.circledetail.CircleTabCategory
import com.meizu.galtanor.ui.circledetail.model.CircleDetailViewModel
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.myplusbase.net.bean.CircleMarkItem
import com.meizu.myplusbase.utils.dimenPx as getDimenPixels
import com.cyderix.dreamcar.R
import app.util2.boundsOnScreen
import app.util2.logDebug
import app.util2.setGone
import app.util2.setVisible
import store.item.model.ViewDataWrapper
import home.feed.HomeFeedView
import app.post.list.LoadMoreView
import app.paging.PageViews
import paging.PagingState
import post.detail.PostDetailState
import app.util.getStringRes
import app.util.navigateTo
import kotlin.math.abs

class CircleCategoryFragment : PostListSupportFragment() {

    companion object {
        /**
         * The keys "position" and "category" must match the ones read back in createBinding.
         */
        fun newInstance(
            position: Int,
            category: CircleTabCategory,
        ): CircleCategoryFragment {
            val bundle = Bundle().apply {
                putInt("position", position)
                putParcelable("category", category)
            }
            return CircleCategoryFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Read from arguments in createBinding, and 0 when arguments are missing.
     */
    private var pageIndex: Int = 0
    private var category: CircleTabCategory? = null
    private var childBinding: GaltanorFragmentCircleDetailChildListBinding? = null
    /**
     * Both popups are built on first open and then reused, so their rows stay as they were at that
     * time.
     */
    private var sortTypePopup: ListPopupWindow? = null
    private var markPopup: ListPopupWindow? = null
    override fun usesPtrLayout(): Boolean = false

    /**
     * Falls back to a CircleTabCategory built from a fixed label when category is null, for
     * example before createBinding has read the arguments or when none was passed.
     */
    override fun createRepository(): HomeFeedView {
        val category = this.category ?: CircleTabCategory("全部")
        return circleViewModel.repositoryFor(category)
    }

    /**
     * Activity-scoped, so this fragment and its host activity share one view model and its
     * selected sort and mark.
     */
    private val circleViewModel by activityViewModels<CircleDetailViewModel>()

    /**
     * Replaces the load-more footer with a LoadMoreView, constructed with true, whose footer
     * height is the convert_480px dimension.
     */
    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        super.setupAdapter(adapter)
        val loadMoreHelper = adapter.loadMoreModule
        loadMoreHelper.loadMoreView = (
            LoadMoreView(
                true
            ).apply {
                setFooterHeight(getDimenPixels(R.dimen.convert_480px))
            }
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PageViews {
        pageIndex = arguments?.getInt("position") ?: 0
        category = arguments?.getParcelable("category")
        childBinding = GaltanorFragmentCircleDetailChildListBinding.inflate(inflater, container, false)
        childBinding?.tipsLayout?.setViewNearOnTop(true)
        childBinding?.tvSortType?.setOnClickListener {
            toggleSortPopup()
        }
        childBinding?.tvSortMark?.setOnClickListener {
            // The mark popup opens only when the view model's circle data and its mark list are
            // non-null; otherwise the tap does nothing.
            circleViewModel.circleData?.forumMarkDetailList?.let { marks ->
                toggleMarkPopup(marks)
            }
        }
        // The mark filter is visible only when the view model reports forum marks.
        if (circleViewModel.hasForumMarks()) {
            childBinding?.tvSortMark?.setVisible()
        } else {
            childBinding?.tvSortMark?.setGone()
        }
        return PageViews(
            childBinding!!.root,
            childBinding!!.rvPostList,
            childBinding!!.tipsLayout
        )
    }

    /**
     * The first call builds, caches and shows the popup; later calls only switch it between shown
     * and dismissed.
     */
    private fun toggleSortPopup() {
        val popup = sortTypePopup
        if (popup == null) {
            // Row order fixes the index passed to applySortPosition: 0 is newest reply, 1 is hot
            // recommend, 2 is newly posted.
            val mutableList = mutableListOf(
                getString(R.string.newly_reply),
                getString(R.string.hot_recommend),
                getString(R.string.newly_posted)
            )
            ListPopupWindow(requireContext()).apply {
                setAdapter(SortOptionAdapter(requireContext(), mutableList))
                setOnItemClickListener { _, _, position, _ ->
                    childBinding?.tvSortType?.text = mutableList[position]
                    dismiss()
                    applySortPosition(position)
                }
                this.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.galtanor_bg_circle_detail_option_item
                    )
                )
                this.setHorizontalOffset(-getDimenPixels(R.dimen.convert_112px))
                this.setVerticalOffset(getDimenPixels(R.dimen.convert_30px))
                this.isModal = true
                this.setWidth(getDimenPixels(R.dimen.convert_378px))
                // Cached before show, so the next tap takes the toggle branch.
                sortTypePopup = this
                this.anchorView = childBinding?.viewTypeAnchor
                sortTypePopup?.show()
            }
        } else {
            val isShowing = popup.isShowing
            if (isShowing) {
                sortTypePopup?.dismiss()
            } else {
                sortTypePopup?.show()
            }
        }
    }

    private fun toggleMarkPopup(marks: List<CircleMarkItem>) {
        val popup = markPopup
        if (popup == null) {
            // Null mark names become empty labels, so row positions stay aligned with
            // forumMarkDetailList.
            val mutableList = marks.map { item ->
                return@map item.name ?: ""
            }.toMutableList()
            // Inserting the select-all row at index 0 shifts every mark down by one;
            // applyMarkPosition undoes this with position - 1.
            mutableList.add(0, getStringRes(R.string.mark_select_all))
            ListPopupWindow(requireContext()).apply {
                setAdapter(SortOptionAdapter(requireContext(), mutableList))
                setOnItemClickListener { _, _, position, _ ->
                    childBinding?.tvSortMark?.text = mutableList[position]
                    dismiss()
                    applyMarkPosition(position)
                }
                this.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.galtanor_bg_circle_detail_option_item
                    )
                )
                this.setHorizontalOffset(-getDimenPixels(R.dimen.convert_112px))
                this.setVerticalOffset(getDimenPixels(R.dimen.convert_30px))
                this.isModal = true
                this.setWidth(getDimenPixels(R.dimen.convert_378px))
                markPopup = this
                this.anchorView = childBinding?.viewMarkAnchor
                markPopup?.show()
            }
        } else {
            val isShowing = popup.isShowing
            if (isShowing) {
                markPopup?.dismiss()
            } else {
                markPopup?.show()
            }
        }
    }


    /**
     * Row 0 maps to mark id 0L, and row n maps to the id of mark n-1, so row 2 takes the second
     * mark's id. If the list is absent, the index is out of range or the id is null, nothing
     * happens.
     */
    private fun applyMarkPosition(position: Int) {
        val markId = if (position == 0) {
            0L
        } else {
            circleViewModel.circleData?.forumMarkDetailList?.getOrNull(position - 1)?.id
        }
        if (markId == null) {
            return
        }
        childBinding?.tipsLayout?.showLoading()
        // After 300 ms behind the loading view, the adapter is emptied so old rows vanish before
        // new results arrive. Item animation is then allowed for every item, not just the first
        // display, and the view model receives the new mark.
        childBinding?.tipsLayout?.postDelayed({
            adapter.setList(mutableListOf())
            adapter.isAnimationFirstOnly = false
            circleViewModel.selectMark(markId)
        }, 300L)
    }


    /**
     * Maps popup rows to sort ids: row 0 gives 1, row 1 gives 3, and any other row gives 2, so the
     * third row (newly posted) sends 2.
     */
    private fun applySortPosition(position: Int) {
        val sortId = when (position) {
            0 -> 1
            1 -> 3
            else -> 2
        }
        childBinding?.tipsLayout?.showLoading()
        childBinding?.tipsLayout?.postDelayed({
            adapter.setList(mutableListOf())
            adapter.isAnimationFirstOnly = false
            circleViewModel.selectMode(sortId)
        }, 300L)
    }

    /**
     * Any of the four listed error codes shows an empty state with the error message. Other errors
     * show a retry view whose action refreshes the repository for this category.
     */
    override fun onRefreshFailed(error: PagingState.Error) {
        if (error.code == 1112500808 || error.code == 1112500807
            || error.code == 1100500807 || error.code == 1100500808
        ) {
            childBinding?.tipsLayout?.showEmptyContent(
                error.message
            )
        } else {
            childBinding?.tipsLayout?.showErrorWithRetry(
                error.resource
            ) {
                // createRepository asks the view model for the category's repository again instead
                // of holding one here.
                createRepository().refresh(false)
            }
        }
        // After layout, measures the vertical gap from the top of the activity's follow button to
        // the bottom of the reload button when it is visible, or otherwise to the bottom of the
        // view given to the callback.
        childBinding?.tipsLayout?.runAfterPreDraw {
            val activity = activity as? CircleDetailActivity ?: return@runAfterPreDraw
            val rect = activity.getFollowButtonRect()
            // 重试按钮的区域
            val targetButton = childBinding?.tipsLayout?.getReloadButtonView()
            val showReloadButton = targetButton != null && targetButton.isVisible
            val diff = if (showReloadButton) {
                rect.top - targetButton!!.boundsOnScreen.bottom
            } else {
                rect.top - it.bottom
            }
            // Adjustment is skipped only when the gap is positive and larger than the convert_48px
            // dimension. If that resolves to 48 px, a follow-button top of 900 and a bottom of 800
            // give 100, so nothing changes, while a bottom of 880 gives 20 and triggers
            // adjustment.
            if (diff > 0 && abs(diff) > getDimenPixels(R.dimen.convert_48px)) {
                logDebug(this, "TipsLayout", "no need to adjust")
                return@runAfterPreDraw
            }
            logDebug(this, "TipsLayout", "need to adjust layout")
            // A visible reload button is moved through the tips layout's own margins; otherwise
            // only the image's top margin is set to the convert_48px dimension.
            if (showReloadButton) {
                childBinding?.tipsLayout?.applyMargins()
            } else {
                childBinding?.tipsLayout?.setImageMarginTop(getDimenPixels(R.dimen.convert_48px))
            }
        }
    }

    /**
     * Only items holding PostDetailState open the post detail route, passing the post's detailId
     * and useMarkIcon; other item types are ignored.
     */
    override fun onItemClicked(wrapper: ViewDataWrapper, position: Int) {
        if (wrapper.data is PostDetailState) {
            navigateTo("/post/detail") {
                withString("post_id", (wrapper.data as PostDetailState).post.detailId)
                    .withString("show_mark_icon", (wrapper.data as PostDetailState).useMarkIcon)
            }
        }
    }

    /**
     * Only the sort popup is dismissed here; it stays cached and reopens on the next tap.
     */
    override fun onStop() {
        super.onStop()
        sortTypePopup?.dismiss()
    }

    /**
     * Used by both popups; each row inflates galtanor_item_sorted_list_item, and getView casts the
     * result of super.getView to a TextView.
     */
    class SortOptionAdapter(context: Context, objects: MutableList<String>) :
        ArrayAdapter<String>(
            context,
            R.layout.galtanor_item_sorted_list_item, objects
        ) {

        private val items = objects

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            return (super.getView(position, convertView, parent) as TextView).apply {
                // The last row gets no background and every other row gets the underline drawable,
                // so separators appear only between rows.
                if (position == items.size - 1) {
                    background = null
                } else {
                    setBackgroundResource(R.drawable.galtanor_bg_circle_option_item_underline)
                }
            }
        }
    }

}
