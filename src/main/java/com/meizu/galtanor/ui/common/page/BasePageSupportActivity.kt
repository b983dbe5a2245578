/*
 * Drives a paged feed screen. onCreate inflates the views and gives the subclass's HomeFeedView to
 * the shared view model. It then wires pull-to-refresh and load-more to that repository and
 * observes the repository's PagingState LiveData. Each state goes to an open handler that updates
 * the adapter, refresh indicator and tips layout. Subclasses supply the title bar, repository,
 * item providers and click handling.
 */
package com.meizu.galtanor.ui.common.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.databinding.GaltanorActivityPageListNoPtrBinding
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.ui.BaseUiComponentActivity
import com.meizu.myplusbase.widgets.ThemeTitleBar
import app.paging.PageViews
import home.feed.HomeFeedView
import paging.PagingState
import store.item.model.ViewDataWrapper
import com.chad.library.adapter.base.animation.AlphaInAnimation as AlphaAnimator

abstract class BasePageSupportActivity : BaseUiComponentActivity() {

    /**
     * Scoped to this activity; its repository is lateinit and is only set in onCreate, so events
     * cannot be read before that.
     */
    val viewModel: PageSupportViewModel by viewModels()
    /**
     * Nullable, so every view access below goes through safe calls.
     */
    var binding: PageViews? = null

    val adapter = ViewDataWrapperMultiAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding?.root)
        // Must run before observeEvents and resetLoading, because both read repository and a
        // lateinit read before assignment throws.
        viewModel.repository = createRepository()
        binding?.refreshLayout?.setOnPullRefreshListener {
            startRefresh()
        }
        initAdapter()
        observeEvents()
        RouterMessageProcessor().register(this)

        // First load: shows the loading tips, then calls refresh(false), unlike the pull gesture,
        // which calls refresh(true).
        resetLoading()
    }

    private fun initAdapter() {
        setupAdapter(adapter)
        binding?.recyclerView?.adapter = adapter
        adapter.adapterAnimation = AlphaAnimator()
        // With the alpha animation, only items appearing for the first time fade in; rows scrolled
        // back into view are not animated again.
        adapter.isAnimationFirstOnly = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.repository.reload()
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ViewDataWrapper
            onItemClicked(item, position)
        }
    }

    private fun observeEvents() {
        viewModel.events.observe(this) {
            // Error goes to onRefreshFailed for both its refresh and non-refresh cases, while
            // Failure only marks the load-more footer as failed; unlisted states are ignored.
            when (it) {
                is PagingState.Loaded -> onLoadSuccess(it)
                is PagingState.Inserted -> onItemsInserted(it)
                is PagingState.Error -> onRefreshFailed(it)
                is PagingState.Failure -> adapter.loadMoreModule.loadMoreFail()
                is PagingState.Empty -> showEmptyState()
                else -> { /* ignore other state */
                }
            }
        }
    }

    /**
     * Calls setupTitleBar before returning, so subclasses configure the title bar during onCreate,
     * before the repository is assigned.
     */
    open fun createBinding(inflater: LayoutInflater): PageViews {
        val binding = GaltanorActivityPageListNoPtrBinding.inflate(inflater)
        setupTitleBar(binding.titleBar)
        return PageViews(binding.root, binding.rvPostList, binding.tipsLayout)
    }

    abstract fun setupTitleBar(titleBar: ThemeTitleBar)

    abstract fun createRepository(): HomeFeedView

    abstract fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>)

    abstract fun onItemClicked(item: ViewDataWrapper, position: Int)

    /**
     * When refresh is true, a toast is shown and the refresh indicator is stopped. Code 1100000604
     * shows the resource's own message, or nothing if it is null. Otherwise the error replaces the
     * content in the tips layout, with a retry that calls refresh(false).
     */
    open fun onRefreshFailed(it: PagingState.Error) {
        if (it.refresh) {
            if (it.resource.code == 1100000604) {
                it.resource.message?.let { message -> showToast(message) }
            } else {
                showToast("刷新失败")
            }
            binding?.refreshLayout?.refreshComplete()
        } else {
            binding?.tipsLayout?.showNetTypeError(it.resource, true) {
                viewModel.repository.refresh(false)
            }
        }
    }

    open fun onLoadSuccess(it: PagingState.Loaded) {
        if (it.refresh) {
            binding?.refreshLayout?.refreshComplete()
        }
        binding?.tipsLayout?.hide()
        // Replaces the whole list, not appending, so each Loaded state carries the full item list.
        adapter.replaceItems(it.viewList)
        if (!it.hasMore) {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Only notifies; nothing is added to adapter.data here. For example, insertIndex 20 and
     * dataSize 10 notify rows 20 to 29, and nothing is notified while the adapter is empty.
     */
    open fun onItemsInserted(it: PagingState.Inserted) {
        if (it.dataSize > 0 && adapter.data.size > 0) {
            adapter.notifyItemRangeInserted(it.insertIndex, it.dataSize)
        }
        if (it.hasMore) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    open fun resetLoading() {
        binding?.tipsLayout?.showLoading()
        viewModel.repository.refresh(false)
    }

    open fun startRefresh() {
        viewModel.repository.refresh(true)
    }

    open fun showEmptyState() {
        binding?.tipsLayout?.showEmptyContent()
    }
}
