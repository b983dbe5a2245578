/*
 * Shows a dialog where the user picks a circle from a paged, searchable list and then moves a post
 * into it. The dialog has two panels, the circle list and the confirm panel, and switchPanel shows
 * one and hides the other. Showing the list panel also reloads the list from the first page.
 * Tapping a circle stores it in TransferCircleViewModel and opens the confirm panel. Confirming
 * asks again in a dialog, then sends the transfer and dismisses on success. The fragment and view
 * model share postId, searchMode, keyword and circleItem; each load and the transfer request read
 * them at call time.
 */
package com.meizu.galtanor.ui.share.manage

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.databinding.GaltanorDialogTransferCirclesBinding
import com.meizu.galtanor.ui.common.page.BasePageDialogFragment
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R
import app.paging.PageViews
import app.ui.dialog.ConfirmDialogBuilder
import app.banner.ImageLoader
import app.util2.KeyboardUtils
import app.util2.setGone
import app.util2.setVisible
import circle.adapter.CircleTransferProvider
import store.item.model.ViewDataWrapper
import home.feed.HomeFeedView

class PostTransferFragment : BasePageDialogFragment() {

    val transferViewModel: TransferCircleViewModel by viewModels()
    private var binding: GaltanorDialogTransferCirclesBinding? = null

    override fun createPageViews(inflater: LayoutInflater, container: ViewGroup?): PageViews {
        val b = GaltanorDialogTransferCirclesBinding.inflate(inflater, container, false)
        binding = b
        // The post id comes from the arguments set by newInstance; with no arguments it falls back
        // to 0.
        transferViewModel.postId = arguments?.getLong(KEY_POST_ID) ?: 0L
        return PageViews(
            root = b.root,
            recyclerView = b.rvCircleList,
            tipsLayout = b.tipsLayout
        )
    }

    override fun showEmptyState() {
        // Clears the adapter first so that rows from an earlier load are not shown under the empty
        // tip.
        adapter.setList(arrayListOf())
        binding?.tipsLayout?.showEmptyContent()
    }

    override fun setupAdapter() {
        super.setupAdapter()
        binding?.apply {
            tvCancel.setOnClickListener { onCancelClick(it) }
            root.setOnClickListener { onBackgroundClick(it) }
            viewConfirmBg.setOnClickListener { toggleConfirmPanel(it) }
            tvConfirm.setOnClickListener { showTransferConfirm(it) }
            etSearch.setOnEditorActionListener { v, actionId, event ->
                onSearchEditorAction(v, actionId, event)
            }
        }
        // Starts on the list panel, which also triggers the first page request.
        switchPanel(true)
    }

    override fun registerProviders(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(CircleTransferProvider())
    }

    override fun onItemClick(item: ViewDataWrapper, position: Int) {
        // The cast expects every item to wrap a CircleItemData, which matches the
        // CircleTransferProvider registered above.
        val category = item.data as CircleItemData
        transferViewModel.circleItem = category
        binding?.tvCircleName?.text = category.name
        binding?.ivCircleIcon?.let {
            ImageLoader.load(it, category.backgroundSquare)
        }
        switchPanel(false)
    }

    override fun createPageLoader(): HomeFeedView = transferViewModel.feedView()

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onBackgroundClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Tapping the confirm background while the list is hidden turns search off and returns to the
     * full list; while the list is visible, it switches to the confirm panel instead.
     */
    private fun toggleConfirmPanel(view: View) {
        val isCirclePanelVisible = binding?.clCircleList?.visibility == View.VISIBLE
        if (!isCirclePanelVisible) {
            transferViewModel.searchMode = false
        }
        switchPanel(!isCirclePanelVisible)
    }

    private fun showTransferConfirm(view: View) {
        ConfirmDialogBuilder.create()
            .setTitleRes(R.string.manage_transfer_title)
            .setSubtitle(getString(R.string.manage_op_confirm, getString(R.string.manage_op_transfer)))
            .setPositiveTextRes(R.string.galtanor_confirm)
            .setNegativeTextRes(R.string.galtanor_cancel)
            .setPositiveCallback { observeTransferResult() }
            .showDialog(parentFragmentManager)
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for other actions leaves them to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val keyword = binding?.etSearch?.text?.toString()?.trim().orEmpty()
        // A blank or whitespace-only keyword shows a message but still consumes the action, so no
        // search runs.
        return if (keyword.isNotEmpty()) {
            transferViewModel.keyword = keyword
            transferViewModel.searchMode = true
            switchPanel(true)
            true
        } else {
            showMessageRes(R.string.should_not_empty)
            true
        }
    }

    /**
     * Setting the view model's searchMode and keyword before this call decides which list loads.
     * For example, keyword "cars" with searchMode true reloads search results from page 0.
     */
    fun switchPanel(isCirclePanel: Boolean) {
        if (isCirclePanel) {
            binding?.clCircleList?.setVisible()
            binding?.clConfirmTransfer?.setGone()
        } else {
            binding?.clCircleList?.setGone()
            binding?.clConfirmTransfer?.setVisible()
            // Hides the keyboard because the search box sits on the list panel, which is now gone.
            binding?.etSearch?.let { activity?.let { act -> KeyboardUtils.hideKeyboard(act, it) } }
        }
        if (isCirclePanel) {
            binding?.tipsLayout?.showLoading()
            transferViewModel.onRefresh(isLoadMore = false)
        }
    }

    fun observeTransferResult() {
        showProgress()
        // Each confirm tap creates and observes a new LiveData, tied to the view lifecycle so it
        // stops after the view is destroyed.
        transferViewModel.requestTransfer().observe(viewLifecycleOwner) { result ->
            handleTransferResult(result)
        }
    }

    private fun handleTransferResult(resource: Resource<*>) {
        hideProgress()
        if (resource.success) {
            showMessageRes(R.string.manage_op_success)
            dismissAllowingStateLoss()
        } else {
            // On failure the dialog stays open and toasts the server message, if there is one.
            resource.message?.let { showToast(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later use of binding goes through ?., so late callbacks do nothing once the view
        // is gone.
        binding = null
    }

    companion object {
        private const val KEY_POST_ID = "key_post_id"

        /**
         * Use this factory so that the post id reaches createPageViews through the arguments.
         */
        fun newInstance(postId: Long): PostTransferFragment {
            return PostTransferFragment().apply {
                arguments = Bundle().apply { putLong(KEY_POST_ID, postId) }
            }
        }
    }
}
