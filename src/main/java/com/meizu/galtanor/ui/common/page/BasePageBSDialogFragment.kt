/*
 * Turns a subclass-supplied HomeFeedView loader into a paged list shown in a bottom-sheet dialog.
 * onCreateView runs a fixed order: it builds the views, installs the loader on the fragment-scoped
 * view model, wires the adapter, and then observeEvents subscribes and starts the first refresh,
 * so states from that refresh find the adapter and pageViews ready. dispatchEvent sends each
 * PagingState subtype to one handler. Loaded replaces the rows, Inserted notifies a range and
 * moves the load-more footer on, and Error shows either a toast or the full-page error view.
 * Subclasses register item providers and handle clicks.
 */
package com.meizu.galtanor.ui.common.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.createViewModelLazy
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meizu.galtanor.databinding.GaltanorFragmentPostListNoPtrBinding
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.ui.BaseUiComponentBSDialogFragment
import home.feed.HomeFeedView
import store.item.model.ViewDataWrapper
import paging.PagingState
import com.chad.library.adapter.base.animation.AlphaInAnimation as AlphaAnimator
import app.paging.PageViews

/**
 * 壳页面 BottomSheetDialog 版本
 */
abstract class BasePageBSDialogFragment : BaseUiComponentBSDialogFragment() {
    /**
     * Cleared in onDestroyView, and every use goes through safe calls, so a state that arrives
     * with no view does nothing to the UI.
     */
    protected var pageViews: PageViews? = null
    /**
     * Scoped to this fragment's own viewModelStore, so the view model and the loader set on it
     * live as long as the fragment.
     */
    val viewModel: PageSupportViewModel by createViewModelLazy(
        PageSupportViewModel::class,
        { viewModelStore },
    )

    /**
     * Created with the fragment rather than the view, so its items survive a view rebuild.
     */
    val adapter = ViewDataWrapperMultiAdapter()

    abstract fun createPageLoader(): HomeFeedView
    abstract fun registerProviders(adapter: BaseProviderMultiAdapter<ViewDataWrapper>)
    abstract fun onItemClick(item: ViewDataWrapper, position: Int)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        pageViews = createPageViews(inflater, container)
        pageViews?.recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        // Must come before observeEvents, which calls refresh on this repository.
        viewModel.repository = createPageLoader()
        setupAdapter()
        observeEvents()
        return pageViews?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageViews = null
    }

    open fun createPageViews(inflater: LayoutInflater, container: ViewGroup?): PageViews {
        val binding = GaltanorFragmentPostListNoPtrBinding.inflate(inflater, container, false)
        return PageViews(binding.root, binding.rvPostList, binding.tipsLayout)
    }

    open fun setupAdapter() {
        registerProviders(adapter)
        pageViews?.recyclerView?.adapter = adapter
        adapter.adapterAnimation = AlphaAnimator()
        adapter.isAnimationFirstOnly = true
        // Load-more calls go to onLoadMore, and the footer stays busy until an Inserted or Failure
        // state settles it.
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        adapter.setOnItemClickListener { clickedAdapter, v, position -> handleItemClick(clickedAdapter, v, position) }

        // The loading view stays until a Loaded state hides it, or until an Error or Empty state
        // replaces it.
        pageViews?.tipsLayout?.showLoading()
    }

    open fun observeEvents() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and a rebuilt view
        // does not stack observers.
        viewModel.events.observe(viewLifecycleOwner, this@BasePageBSDialogFragment::dispatchEvent)
        // Starts the first load, and the retry in handleErrorEvent repeats this same call.
        viewModel.repository.refresh(false)
    }

    private fun dispatchEvent(pagingState: PagingState) {
        when (pagingState) {
            is PagingState.Loaded -> handleRefreshEvent(pagingState)
            is PagingState.Inserted -> handleAppendEvent(pagingState)
            is PagingState.Error -> handleErrorEvent(pagingState)
            is PagingState.Failure -> adapter.loadMoreModule.loadMoreFail()
            is PagingState.Empty -> showEmptyState()
        }
    }

    private fun handleItemClick(clickedAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The cast holds because the registered providers bind ViewDataWrapper rows.
        val itemViewWrapper = clickedAdapter.data[position] as ViewDataWrapper
        onItemClick(itemViewWrapper, position)
    }

    open fun handleErrorEvent(event: PagingState.Error) {
        // The refresh flag picks where a failure shows: true gives a toast and ends the pull
        // spinner, and false gives the full-page network error with a retry button.
        if (event.refresh) {
            // 此错误码直接展示返回的提示信息
            if (event.resource.code == 1100000604) {
                event.resource.message?.let { showToast(it) }
            } else {
                showToast("刷新失败")
            }
            pageViews?.refreshLayout?.refreshComplete()
        } else {
            pageViews?.tipsLayout?.showNetTypeError(event.resource, true) {
                viewModel.repository.refresh(false)
            }
        }
    }

    open fun handleRefreshEvent(event: PagingState.Loaded) {
        if (event.refresh) {
            pageViews?.refreshLayout?.refreshComplete()
        }
        pageViews?.tipsLayout?.hide()
        // The rows are replaced rather than merged, so every Loaded state resets the whole list.
        adapter.replaceItems(event.viewList)
        // A load ending with no more pages ends the load-more footer at once, so no further
        // page is requested.
        if (!event.hasMore) {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    open fun handleAppendEvent(event: PagingState.Inserted) {
        // No rows are added here; the data must already hold them. For example, insertIndex 20
        // with dataSize 10 redraws positions 20 to 29, and nothing is sent while the list is
        // empty.
        if (event.dataSize > 0 && adapter.data.size > 0) {
            adapter.notifyItemRangeInserted(event.insertIndex, event.dataSize)
        }
        // Each append completes or ends the load-more footer, depending on whether more pages
        // remain.
        if (event.hasMore) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onLoadMore() {
        viewModel.repository.reload()
    }

    open fun showEmptyState() {
        pageViews?.tipsLayout?.showEmptyContent()
    }
}
