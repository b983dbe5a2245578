/*
 * Shows the circle tab on top of the discover tab's paged list, using the tab view model's banner
 * data and four circle item providers. Row taps open a circle's detail page, and follow-button
 * taps go to FollowClickUpdateHelper, whose successful results are dispatched back to the adapter.
 * EventBus more-click events open the full circle lists, and the subscription only lives between
 * onResume and onPause.
 */
package com.meizu.galtanor.ui.home.circles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.home.circles.CircleAllItemProvider
import app.home.circles.CircleAllTitleProvider
import app.home.circles.CircleHotProvider
import app.util.navigateFromFragment
import app.util.registerEventBus
import app.util.unregisterEventBus
import app.util2.ViewUtil
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.galtanor.ui.home.circles.adapter.CircleMineItemProvider
import com.meizu.galtanor.ui.home.discover.HomeDiscoverTabFragment
import com.meizu.myplusbase.net.bean.CircleItemData
import com.cyderix.dreamcar.R
import app.paging.PageViews
import app.event2.MoreClickEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import route.PageRouter
import store.item.model.ViewDataWrapper

class HomeCircleListFragment : HomeDiscoverTabFragment() {

    /**
     * Kept as the Lazy from viewModels(), scoped to this fragment; getFollowViewModel resolves it
     * on first use.
     */
    private val followViewModel: Lazy<FollowUpdateViewModel> = viewModels()

    private val followHelper = FollowClickUpdateHelper()

    /**
     * Runs on the main thread; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMoreClick(event: MoreClickEvent) {
        when (event.type) {
            "circle_mine_more" -> {
                navigateFromFragment("/circle/mine_all")
            }
            "circle_hot_more" -> {
                navigateFromFragment("/circle/list_all")
            }
        }
    }

    /**
     * The superclass handler runs first; rows of other view types are not handled here.
     */
    override fun onItemClicked(item: ViewDataWrapper, position: Int) {
        super.onItemClicked(item, position)
        when (item.viewType) {
            // view type of entries holding CircleItemData
            379 -> {
                val data = item.data as CircleItemData
                PageRouter.openCircleDetail(data.id, requireActivity())
            }
            else -> {
            }
        }
    }

    override fun usesPtrLayout(): Boolean {
        return true
    }

    override fun createRepository() = tabDataViewModel.bannerData

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PageViews {

        // Keeps the superclass binding and only recolours its root and its list from colour
        // resources.
        return super.createBinding(inflater, container).also { viewHolder ->

            viewHolder.root.run {
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bbs_page_background))
            }

            viewHolder.recyclerView.run {
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bbs_background_f5f5f5_000000))
            }
        }
    }

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        super.setupAdapter(adapter)
        adapter.run {
            addItemProvider(CircleHotProvider())
            addItemProvider(CircleMineItemProvider())
            addItemProvider(CircleAllItemProvider())
            addItemProvider(CircleAllTitleProvider())
            // Only tv_follow taps reach the child-click listener, which forwards them to
            // onItemChildClick together with this fragment.
            addChildClickViewIds(R.id.tv_follow)
            setOnItemChildClickListener { _, view, position ->
                onItemChildClick(this@HomeCircleListFragment, adapter, view, position)
            }
        }

        followHelper.run {
            bindFragment(this@HomeCircleListFragment, getFollowViewModel())
            // Observed with viewLifecycleOwner, so the observer is removed with the view rather
            // than the fragment.
            resultLiveData.observe(viewLifecycleOwner) {
                observeFollowUpdate(it, adapter)
            }
        }
    }

    private fun observeFollowUpdate(
        it: FollowClickUpdateHelper.FollowChange,
        adapter: BaseProviderMultiAdapter<ViewDataWrapper>
    ) {
        // Only successful follow changes are dispatched; failed ones leave the adapter untouched.
        if (it.success) {
            it.dispatchTo(adapter)
        }
    }

    private fun onItemChildClick(
        fragment: HomeCircleListFragment,
        adapter: BaseProviderMultiAdapter<ViewDataWrapper>,
        view: View,
        i: Int
    ) {
        // Repeated taps, as judged by ViewUtil.isRepeatClick, are ignored before any row lookup.
        if (ViewUtil.isRepeatClick(view)) {
            return
        }
        // i indexes adapter.data directly, so it must be the adapter position passed in by the
        // listener.
        val item = adapter.data[i] as ViewDataWrapper
        if (view.id == R.id.tv_follow) {
            when (item.viewType) {
                // view type of entries holding CircleItemData
                379 -> {
                    val card = item.data as CircleItemData
                    // The outcome arrives later through resultLiveData, which is observed in
                    // setupAdapter.
                    fragment.followHelper.followCircle(card, i)
                }
            }
        }
    }

    fun getFollowViewModel() = followViewModel.value

    override fun onResume() {
        super.onResume()

        // Registered here and removed in onPause, so more-click events posted while paused are not
        // delivered to this fragment.
        registerEventBus(this)

    }

    override fun onPause() {
        super.onPause()

        unregisterEventBus(this)
    }
}
