/*
 * Shows the recommend tab of the discover page, reading pages from tabDataViewModel.repository.
 * While the view exists, a repository interceptor hands loaded data to the shared preload pool,
 * using the fragment's context or, if detached, the application context. onDestroyView removes
 * that interceptor. The pull-to-refresh layout is offset below the status bar and top tab bar. The
 * post config turns preloading on and passes the same sharedState as viewProvider.
 */
package com.meizu.galtanor.ui.home.discover

import account2.AccountManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.myplusbase.utils.dimenPx as dimenPixels
import com.cyderix.dreamcar.R
import app.common.AppConfigCache
import store.item.model.ViewDataWrapper
import home.feed.HomeFeedView
import java.lang.ref.WeakReference
import app.post.list.LoadMoreView
import app.paging.PageViews
import post.detail.PostPageParams
import app.util.FlagValue
import app.util.StatusBarHelper
import app.util.getApplication

/**
 * Recommend tab. Its feed is tabDataViewModel.repository, with ad preloading and a long-content
 * layout.
 */
class HomeRecommendFragment : HomeDiscoverTabFragment() {

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        super.setupAdapter(adapter)
        adapter.loadMoreModule.loadMoreView = LoadMoreView().apply {
                // The footer is attached only if the binding already has a recycler view;
                // otherwise it has none.
                binding?.recyclerView?.let {
                    setRecyclerView(it)
                }
            }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PageViews {
        return super.createBinding(inflater, parent).apply {
            // The offset is status bar height plus the tab bar dimension. For example, a 24px
            // status bar and a 48px tab bar give an offset of 72px.
            this.refreshLayout?.setOffset(
                StatusBarHelper.getStatusBarHeight(requireContext()) +
                    dimenPixels(R.dimen.home_top_tab_bar_height),
            )
        }
    }

    override fun createConfig(): PostPageParams {
        return PostPageParams(
            interactionHandler.getInstanceId(),
            showVerifyState = FlagValue(false),
            showFollowState = FlagValue(true),
            viewProvider = tabDataViewModel.sharedState,
            lifecycleOwner = WeakReference(viewLifecycleOwner),
            currentUserUid = AccountManager.getUserId(),
            appSignConfig = AppConfigCache.getSignImage(),
            preloadSwitchOpen = true,
        )
    }

    override fun createRepository(): HomeFeedView {
        return tabDataViewModel.repository
    }

    override fun usesPtrLayout(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Captured once, so the interceptor always feeds the same pool.
        val preloadPool = this.tabDataViewModel.sharedState
        // Installed before the base view is created, so data loaded while the view exists passes
        // through the pool.
        this.tabDataViewModel.repository.setInterceptor {
            preloadPool.preload(it, this.context ?: getApplication())
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after base teardown, so the repository no longer holds a lambda that captures
        // this fragment once its view is gone.
        this.tabDataViewModel.repository.setInterceptor(null)
    }
}
