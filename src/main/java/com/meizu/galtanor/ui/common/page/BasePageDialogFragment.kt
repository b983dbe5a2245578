/*
 * A full-screen dialog page that binds a subclass-supplied loader and item providers to a
 * fragment-scoped view model, then renders that model's paging states into a multi-provider
 * adapter. onCreateView builds the views, the pull-refresh hook, the loader and the adapter only
 * when no kept views exist, then subscribes to events on every call. shouldKeepViews decides
 * whether pageViews survives onDestroyView, so one view tree and adapter can serve several view
 * lifecycles. This class requests data only from pull refresh, load-more and the error retry.
 */
package com.meizu.galtanor.ui.common.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meizu.galtanor.databinding.GaltanorFragmentPostListNoPtrBinding
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.ui.BaseUiComponentFullScreenDialog
import home.feed.HomeFeedView
import store.item.model.ViewDataWrapper
import paging.PagingState
import com.chad.library.adapter.base.animation.AlphaInAnimation as AlphaAnimator
import app.paging.PageViews

/**
 * 壳页面, 定义通用的页面创建流程, 子类只要实现子类相关的
 */
abstract class BasePageDialogFragment : BaseUiComponentFullScreenDialog() {
    /**
     * Survives onDestroyView only when shouldKeepViews returns true.
     */
    protected var pageViews: PageViews? = null
    val viewModel: PageSupportViewModel by createViewModelLazy(
        PageSupportViewModel::class,
        { viewModelStore },
    )

    val adapter = ViewDataWrapperMultiAdapter()

    abstract fun createPageLoader(): HomeFeedView
    abstract fun registerProviders(adapter: BaseProviderMultiAdapter<ViewDataWrapper>)
    abstract fun onItemClick(itemView: ViewDataWrapper, position: Int)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setFullScreen()
        val isKeep = shouldKeepViews()
        // For example, when shouldKeepViews returns true and views already exist, the second
        // onCreateView skips building views and a new loader, so the repository and list keep
        // their state.
        if (!(isKeep && pageViews != null)) {
            pageViews = createPageViews(inflater, container)
            // Goes through refreshData so subclasses can change what a pull does.
            pageViews?.refreshLayout?.setOnPullRefreshListener { refreshData() }
            pageViews?.recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
            viewModel.repository = createPageLoader()
            setupAdapter()
        }
        // Runs even for kept views, because the previous observer was tied to the destroyed view
        // lifecycle.
        observeEvents()
        return pageViews?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a running pull spinner, so a kept view does not come back still refreshing.
        pageViews?.refreshLayout?.refreshComplete()
        if (!shouldKeepViews()) {
            pageViews = null
        }
    }

    /**
     * False by default, so the views are rebuilt on each onCreateView.
     */
    open fun shouldKeepViews(): Boolean {
        return false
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
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        adapter.setOnItemClickListener { clickedAdapter, v, position -> handleItemClick(clickedAdapter, v, position) }
    }

    open fun observeEvents() {
        // Only subscribes; no initial load is started from here.
        viewModel.events.observe(viewLifecycleOwner, this@BasePageDialogFragment::dispatchEvent)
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
        // The refresh flag picks the feedback: a toast and ending the spinner when true, or the
        // full-page error with retry when false.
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
        // Replaces the rows rather than merging, so each Loaded state resets the list.
        adapter.replaceItems(event.viewList)
        if (!event.hasMore) {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    open fun handleAppendEvent(event: PagingState.Inserted) {
        // Only notifies the range, since the data already holds the rows. For example, insertIndex
        // 5 with dataSize 3 redraws positions 5 to 7.
        if (event.dataSize > 0 && adapter.data.size > 0) {
            adapter.notifyItemRangeInserted(event.insertIndex, event.dataSize)
        }
        if (event.hasMore) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    open fun refreshData() {
        // Passes true, which marks this as a user pull; the first-load retry passes false.
        viewModel.repository.refresh(true)
    }

    private fun onLoadMore() {
        // Load-more calls reload on the loader, not refresh.
        viewModel.repository.reload()
    }

    open fun showEmptyState() {
        pageViews?.tipsLayout?.showEmptyContent()
    }
}
