/*
 * Shows a horizontal tab list whose contents come from a view model shared with the activity, and
 * hosts one child fragment beneath it. onLazyLoad asks the view model for tabs. The tabs observer
 * in initAdapter updates the tips layout and calls showTabs, which selects the first tab, and the
 * selected-tab observer then calls onTabSelected. The child fragment is created once and reused,
 * and its scroll callback slides the tab bar in or out through animateTabs, which records the
 * current state in tabsOpen. onCreateView inflates the binding before initAdapter runs, because
 * every view access goes through squareBinding.
 */
package com.meizu.galtanor.ui.home.square

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meizu.myplus.databinding.GaltanorFragmentHomeSquareBinding
import com.meizu.galtanor.ui.home.discover.HomeDiscoverTabFragment
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.net.bean.HomeSquareTabBean
import com.cyderix.dreamcar.R
import square.TabDelegate
import store.item.model.ViewDataWrapper
import home.feed.HomeFeedView
import paging.EmptyPagingSource

class HomeSquareFragment : HomeDiscoverTabFragment() {

    private var squareBinding: GaltanorFragmentHomeSquareBinding? = null
    private val squareViewModel: HomeSquareViewModel by activityViewModels()
    private val tabAdapter = ViewDataWrapperMultiAdapter()
    private var childFragment: HomeSquareSupportChildFragment? = null
    /**
     * Starts true because the bar begins at translationY 0; animateTabs compares against it so
     * that repeated requests for the same state are skipped.
     */
    private var tabsOpen: Boolean = true
    private var onTabsOpenChanged: (Boolean) -> Unit = {}

    fun setToggleListener(listener: (Boolean) -> Unit) {
        onTabsOpenChanged = listener
    }

    fun showTabs(tabs: List<HomeSquareTabBean>) {
        val items = ViewDataWrapper.wrapList(tabs, 4002)
        tabAdapter.setList(items)
        // An empty list selects nothing, so onTabSelected is not triggered and no child fragment
        // is shown.
        tabs.firstOrNull()?.let { squareViewModel.selectTab(it) }
    }

    fun onTabSelected(tabBean: HomeSquareTabBean) {
        val event = squareViewModel.createTabChangeEvent()
        event?.dispatchTo(tabAdapter)

        (childFragment ?: HomeSquareSupportChildFragment().also { childFragment = it }).apply {
            // When the child is already added and visible, this returns after the tab change event
            // has been dispatched, so the tab views still update but the transaction and the
            // scroll listener are not set up again.
            if (this.isAdded && this.isVisible) {
                return
            }
            this@HomeSquareFragment.childFragmentManager.beginTransaction()
                .replace(R.id.fl_square_content, this, this::class.java.simpleName)
                .commitAllowingStateLoss()
            // When the child reports collapsed = true, the bar is closed; when it reports false,
            // the bar is opened.
            setScrollListener { collapsed ->
                this@HomeSquareFragment.squareBinding?.let { animateTabs(it.rvTabs, !collapsed) }
            }
        }
    }

    // Slides the tab bar up by its own height when closed, back to 0 when open
    fun animateTabs(view: RecyclerView, open: Boolean, notify: Boolean = true) {
        // For example, open = false on a bar that is already closed returns without animating or
        // calling the listener.
        if (tabsOpen == open) return

        ObjectAnimator.ofFloat(
            view,
            "translationY",
            if (open) 0f else -view.height.toFloat()
        ).apply {
            duration = 200L
            start()
        }
        tabsOpen = open
        // setTabsOpen passes notify = false, so a state pushed in from outside does not call back
        // into onTabsOpenChanged.
        if (notify) onTabsOpenChanged(open)
    }

    override fun initAdapter() {
        tabAdapter.addItemProvider(TabDelegate(squareViewModel.getSelectedTabLiveData()))
        squareBinding?.rvTabs?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        squareBinding?.rvTabs?.adapter = tabAdapter
        tabAdapter.setOnItemClickListener { _, _, position ->
            val item = tabAdapter.data[position]
            // This cast relies on every adapter item wrapping a HomeSquareTabBean, as showTabs
            // builds them.
            val bean = item.data as HomeSquareTabBean
            squareViewModel.selectTab(bean)
        }
        squareViewModel.getTabsLiveData().observe(viewLifecycleOwner) { resource ->
            if (resource.loading) {
                squareBinding?.tipsLayout?.showLoading()
            } else if (!resource.success) {
                squareBinding?.tipsLayout?.showError(resource) { squareViewModel.loadTabs() }
            } else if (resource.data.isNullOrEmpty()) {
                // An empty result clears any earlier tabs before the empty tip is shown.
                showTabs(emptyList())
                squareBinding?.tipsLayout?.showEmpty()
            } else {
                showTabs(resource.data!!)
                squareBinding?.tipsLayout?.hide()
            }
        }
        squareViewModel.getSelectedTabLiveData().observe(viewLifecycleOwner) { onTabSelected(it) }
    }

    override fun onLazyLoad() {
        squareViewModel.loadTabs()
    }

    fun refreshChildPage() {
        childFragment?.scrollToTopAndReveal()
    }

    fun setTabsOpen(open: Boolean) {
        squareBinding?.let { animateTabs(it.rvTabs, open, notify = false) }
    }

    override fun isAtTop(): Boolean {
        // With no child fragment yet, this reports that the page is not at the top.
        return childFragment?.isAtTop() ?: false
    }

    override fun createRepository(): HomeFeedView = EmptyPagingSource()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        squareBinding = GaltanorFragmentHomeSquareBinding.inflate(inflater, container, false)
        initAdapter()
        applyTopPadding(squareBinding?.root)
        return squareBinding?.root
    }

}
