/*
 * Shows the square feed list and keeps it in step with the square tab selection and follow
 * actions. It adds circle, topic and banner providers to the inherited list adapter, and opens
 * topic or circle detail pages on item clicks. Follow-button taps go through
 * FollowClickUpdateHelper, and only successful results are pushed back into the adapter. Its data
 * source is feedData from the activity-scoped HomeTabDataViewModel. When the activity-scoped
 * HomeSquareViewModel publishes a new tab, the list scrolls to the top, shows loading and
 * retargets that shared feed. Summed vertical scroll is turned into a direction signal for
 * whichever callback setScrollListener installed.
 */
package com.meizu.galtanor.ui.home.square

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.galtanor.ui.common.viewmodel.HomeTabDataViewModel
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.HomeSquareTabBean
import com.meizu.myplusbase.net.bean.TopHotestTopicItem
import com.meizu.myplusbase.utils.dimenPx as resolveDimen
import com.cyderix.dreamcar.R
import square.BannerDelegate
import square.CircleItemDelegate
import home.feed.HomeFeedView
import route.PageRouter
import store.item.model.ViewDataWrapper
import topic.TopHotestTopicProvider

class HomeSquareSupportChildFragment : PostListSupportFragment() {
    private val tabDataViewModel: HomeTabDataViewModel by activityViewModels()

    private val homeSquareViewModel: HomeSquareViewModel by activityViewModels()

    private val followUpdateViewModel: FollowUpdateViewModel by viewModels()

    private val followClickUpdateHelper = FollowClickUpdateHelper()

    private var scrollOffset = 0

    /**
     * Down-scroll must reach 300 px before it is reported, but up-scroll only 300 / 3 = 100 px
     * (integer division).
     */
    private val scrollThreshold = 300

    /**
     * Defaults to a no-op, so scroll events before setScrollListener is called are simply dropped.
     */
    private var scrollListener: (isScrollUp: Boolean) -> Unit = {}

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        super.setupAdapter(adapter)
        // Without registering this id the child click listener below would never fire for follow
        // buttons.
        adapter.addChildClickViewIds(R.id.tv_follow)
        adapter.addItemProvider(CircleItemDelegate()) //圈子
        adapter.addItemProvider(TopHotestTopicProvider()) //推荐话题
        adapter.addItemProvider(BannerDelegate())
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_follow) {
                // Assumes only circle rows contain a tv_follow view; any other row type carrying
                // that id would fail the cast.
                val wrapper = adapter.data[position]
                val item = wrapper.data as CircleItemData
                followClickUpdateHelper.followCircle(item, position)
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Refresh offset and top padding share one dimension, and clipToPadding is off, so rows
        // scroll through the padded band while the first row rests below it.
        binding?.refreshLayout?.setOffset(resolveDimen(R.dimen.convert_132px))
        binding?.tipsView?.setLayoutType(1)
        binding?.recyclerView?.clipToPadding = false
        binding?.recyclerView?.setPadding(0, resolveDimen(R.dimen.convert_132px), 0, 0)
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Report the scroll direction once the accumulated offset passes the threshold
                scrollOffset += dy
                // Example: dy of 120, 120 and 80 sums to 320 ≥ 300, which reports true and resets.
                // Then dy of -40 and -70 sums to -110 ≤ -100, which reports false. Mixed
                // directions cancel out because the sum is signed.
                if (scrollOffset >= scrollThreshold) {
                    scrollListener.invoke(true)

                    scrollOffset = 0
                } else if (scrollOffset <= -scrollThreshold / 3) {
                    scrollListener.invoke(false)

                    scrollOffset = 0
                }
            }
        })
    }

    override fun onItemClicked(wrapper: ViewDataWrapper, position: Int) {
        super.onItemClicked(wrapper, position)
        // Other data types get only the base-class handling.
        when (val data = wrapper.data) {
            is TopHotestTopicItem -> {
                //推荐话题
                PageRouter.instance.openTopicDetail(data.topicId, data.title, requireActivity())
            }
            is CircleItemData -> {
                //圈子
                PageRouter.instance.openCircleDetail(data.id, requireActivity())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper is bound before its results are observed, so follow taps have a fragment and
        // view model to work with.
        followClickUpdateHelper.bindFragment(this, followUpdateViewModel)
        // The view model is activity-scoped, so a selection made elsewhere in the activity reaches
        // this fragment, and a recreated view receives the current tab again.
        homeSquareViewModel.getSelectedTabLiveData().observe(viewLifecycleOwner) { tabBean ->
            onTabChanged(tabBean)
        }
        followClickUpdateHelper.resultLiveData.observe(viewLifecycleOwner) { followChange ->
            handleFollowUpdate(followChange)
        }
    }

    /**
     * Intentionally empty: feed loads here are started by onTabChanged, not by this hook.
     */
    override fun onLazyLoad() {
    }

    private fun handleFollowUpdate(followChange: FollowClickUpdateHelper.FollowChange) {
        // Failed follow attempts leave the adapter untouched.
        if (!followChange.success) return
        followChange.dispatchTo(adapter)
    }

    private fun onTabChanged(tab: HomeSquareTabBean) {
        // Resets position and shows loading before retargeting the feed, so the new tab's rows
        // start from the top.
        binding?.recyclerView?.scrollToPosition(0)
        binding?.tipsView?.showLoading()
        tabDataViewModel.feedData.setTabType(tab)
    }

    /**
     * Returns the same shared feed object that onTabChanged retargets.
     */
    override fun createRepository(): HomeFeedView {
        return tabDataViewModel.feedData
    }

    override fun usesPtrLayout(): Boolean {
        return true
    }

    /**
     * Replaces any earlier callback; only one listener is held.
     */
    fun setScrollListener(callback: (isScrollUp: Boolean) -> Unit) {
        this.scrollListener = callback
    }
}
