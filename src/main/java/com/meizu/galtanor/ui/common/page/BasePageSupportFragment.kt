/*
 * Fragment counterpart of the paged feed activity, tied to the view lifecycle. onCreateView either
 * returns a kept view or builds one, assigning the repository before the adapter and observers are
 * set up. onLazyLoad starts the first fetch, and observers are bound to viewLifecycleOwner, so
 * each new view subscribes again. usesPtrLayout picks the pull-to-refresh layout and canReuseView
 * keeps the binding across onDestroyView. Public helpers let a host show loading, toggle pull
 * refresh or scroll to the top.
 */
package com.meizu.galtanor.ui.common.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.databinding.GaltanorFragmentPostListNoPtrBinding
import com.meizu.galtanor.databinding.GaltanorFragmentPostListWithPtrBinding
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.ui.BaseLazyLoadFragment
import app.paging.PageViews
import home.feed.HomeFeedView
import paging.PagingState
import store.item.model.ViewDataWrapper
import com.chad.library.adapter.base.animation.AlphaInAnimation as AlphaAnimator

/**
 * 通用信息流页面 Fragment 父类。
 * 如果页面需要下拉刷新功能，请重写 [usesPtrLayout] 函数返回 true。
 */
abstract class BasePageSupportFragment : BaseLazyLoadFragment() {

    /**
     * Cleared in onDestroyView unless canReuseView returns true.
     */
    var binding: PageViews? = null

    /**
     * Fragment-scoped, so the view model and its repository outlive view destruction.
     */
    val viewModel: PageSupportViewModel by viewModels()

    val adapter = ViewDataWrapperMultiAdapter()

    /**
     * Reads repository, so it relies on onCreateView having assigned it. It shows loading and
     * calls refresh(false) only when hasMore() returns false.
     */
    override fun onLazyLoad() {
        if (!this.viewModel.repository.hasMore()) {
            this.binding?.tipsLayout?.showLoading()
            this.viewModel.repository.refresh(false)
        }
    }

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PageViews {
        return if (usesPtrLayout()) {
            val binding =
                GaltanorFragmentPostListWithPtrBinding.inflate(inflater, container, false)
            // Only this variant passes the ptr layout as the fourth PageViews argument, giving the
            // refresh calls below a target.
            PageViews(binding.root, binding.rvPostList, binding.tipsLayout, binding.ptrLayout)
        } else {
            val binding = GaltanorFragmentPostListNoPtrBinding.inflate(inflater, container, false)
            PageViews(binding.root, binding.rvPostList, binding.tipsLayout)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The repository and adapter setup are skipped here. LiveData hands its latest value to
        // the new observer, so the last state is applied again.
        if (canReuseView() && binding != null) {
            // 返回时view和视图状态都复用，仅重新监听数据
            this.observeEvents()
            return binding?.root
        }

        // The fresh-view order matters: repository is assigned before initAdapter and
        // observeEvents, since the events getter reads it.
        binding = createBinding(inflater, container)
        binding?.refreshLayout?.setOnPullRefreshListener {
            startRefresh()
        }
        binding?.recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        this.viewModel.repository = this.createRepository()
        this.initAdapter()
        this.observeEvents()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running refresh animation before the view goes. The binding is kept when reuse
        // is allowed, so the next onCreateView returns the same root.
        this.binding?.refreshLayout?.refreshComplete()
        if (!canReuseView()) {
            this.binding = null
        }
    }

    open fun canReuseView(): Boolean {
        return false
    }

    abstract fun createRepository(): HomeFeedView

    abstract fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>)

    /**
     * The one adapter instance is reattached to each newly created RecyclerView.
     */
    open fun initAdapter() {
        setupAdapter(adapter)
        this.binding?.recyclerView?.adapter = adapter
        adapter.adapterAnimation = AlphaAnimator()
        adapter.isAnimationFirstOnly = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            this.viewModel.repository.reload()
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ViewDataWrapper
            onItemClicked(item, position)
        }
    }

    open fun observeEvents() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // must be added again for each view.
        this.viewModel.events.observe(this.viewLifecycleOwner) {
            when (it) {
                is PagingState.Loaded -> onLoadSuccess(it)
                is PagingState.Inserted -> onItemsInserted(it)
                is PagingState.Error -> onRefreshFailed(it)
                is PagingState.Failure -> this.adapter.loadMoreModule.loadMoreFail()
                is PagingState.Empty -> showEmptyState()
                else -> { /* ignore other state */
                }
            }
        }
    }

    abstract fun onItemClicked(item: ViewDataWrapper, position: Int)

    open fun startRefresh() {
        this.viewModel.repository.refresh(true)
    }

    open fun showEmptyState() {
        this.binding?.tipsLayout?.showEmptyContent()
    }

    /**
     * Same rules as the activity: a refresh failure gives a toast and stops the indicator, and any
     * other failure shows an error view with a refresh(false) retry.
     */
    open fun onRefreshFailed(it: PagingState.Error) {
        if (it.refresh) {
            if (it.resource.code == 1100000604) {
                it.resource.message?.let { message -> showToast(message) }
            } else {
                showToast("刷新失败")
            }
            this.binding?.refreshLayout?.refreshComplete()
        } else {
            this.binding?.tipsLayout?.showNetTypeError(it.resource, true) {
                this.viewModel.repository.refresh(false)
            }
        }
    }

    open fun onLoadSuccess(it: PagingState.Loaded) {
        if (it.refresh) {
            this.binding?.refreshLayout?.refreshComplete()
        }
        this.binding?.tipsLayout?.hide()
        this.adapter.replaceItems(it.viewList)
        if (!it.hasMore) {
            // Unlike the activity, this passes true, which in this adapter library hides the
            // load-more end view instead of showing it.
            this.adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    open fun onItemsInserted(it: PagingState.Inserted) {
        // Only notifies the inserted range, and skips that while the adapter is empty; the footer
        // state then follows hasMore.
        if (it.dataSize > 0 && this.adapter.data.size > 0) {
            this.adapter.notifyItemRangeInserted(it.insertIndex, it.dataSize)
        }
        if (it.hasMore) {
            this.adapter.loadMoreModule.loadMoreComplete()
        } else {
            this.adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Default false selects the layout without pull-to-refresh.
     */
    open fun usesPtrLayout(): Boolean {
        return false
    }

    /** 显示 Loading 状态并重新刷新 */
    fun beginLoading() {
        binding?.tipsLayout?.showLoading()
        // Passes false here, like onLazyLoad, since both show the loading view.
        viewModel.repository.refresh(false)
    }

    /** 设置是否可下拉刷新 */
    fun setRefreshEnabled(enable: Boolean) {
        // Does nothing when the layout has no refresh view, and writes isEnabled only when the
        // value changes.
        binding?.refreshLayout?.let {
            if (it.isEnabled != enable) {
                it.isEnabled = enable
            }
        }
    }

    /** 滚动到顶部，并在未刷新时自动触发下拉刷新 */
    fun scrollToTopAndReveal() {
        binding?.recyclerView?.scrollToPosition(0)
        binding?.refreshLayout?.let {
            // Skipped while a refresh is already running, so repeated calls do not restart it.
            if (!it.isRefreshing) {
                it.autoRefresh(300)
            }
        }
    }

    fun scrollToTop() {
        // Scrolls only; unlike scrollToTopAndReveal, it triggers no refresh.
        binding?.recyclerView?.scrollToPosition(0)
    }

    open fun isAtTop(): Boolean {
        // Returns false, not an error, when the binding or list is missing, since a null offset is
        // not equal to 0.
        return binding?.recyclerView?.computeVerticalScrollOffset() == 0
    }
}
