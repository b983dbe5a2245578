/*
 * Shows a paged list of store orders for one order status, which is read from the fragment
 * arguments, on top of the shared page fragment base. setupAdapter registers the order item
 * provider, a spacing decoration and a pay-button handler that opens the payment route. A tap on a
 * whole row opens the order detail route instead. observeEvents links the app-wide order refresh
 * flow to a forced repository reload, and turns action view model events into progress and toast
 * calls. createRepository passes the status into StoreOrderPager, so each fragment instance pages
 * only its own status.
 */
package com.cyderix.dreamcar.store.order

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.banner.launchCollect
import app.util.getStringRes
import app.util.navigateTo
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.myplusbase.net.bean.OrderInfo4Pay
import com.meizu.myplusbase.net.bean.StoreOrderBean
import com.meizu.myplusbase.utils.dimenPx as dimenToPx
import com.meizu.myplusbase.utils.dp as dpToPx
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.order.StoreOrderActionViewModel.UiEvent
import app.event.OrderRefreshEvents
import home.feed.HomeFeedView
import app.storeorder.StoreOrderItemProvider
import store.StoreOrderPager
import store.item.model.ViewDataWrapper

class StoreOrderListFragment : BasePageSupportFragment() {
    private val viewModelLazy = createViewModelLazy(StoreOrderActionViewModel::class, { viewModelStore })
    /**
     * Read once on first use; a missing arguments bundle or key yields status 0.
     */
    private val orderStatusLazy = lazy {
        arguments?.getInt("order_status") ?: 0
    }

    private val actionViewModel get() = viewModelLazy.value
    private val orderStatus get() = orderStatusLazy.value

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(StoreOrderItemProvider())
        binding?.tipsLayout?.setLayoutType(1)

        // Adds the decoration only when the list has none, so running setup again does not stack
        // offsets on every item.
        val itemDecorationCount = binding?.recyclerView?.itemDecorationCount ?: 0
        if (itemDecorationCount <= 0) {
            binding?.recyclerView?.addItemDecoration(customItemDecoration)
        }
        adapter.addChildClickViewIds(R.id.tv_store_pay)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            ((adapter.data[position] as? ViewDataWrapper)?.data as? StoreOrderBean)?.let {
                when (view.id) {
                    R.id.tv_store_pay -> {
                        navigateTo("/store/payment") {
                            withParcelable(
                                "order_info_4_pay",
                                OrderInfo4Pay(it.orderSn, it.points ?: 0)
                            )
                        }
                    }
                }
            }
        }
    }

    private val customItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Offsets start at a 12dp top gap with common horizontal padding on both sides.
            val position = parent.getChildAdapterPosition(view)
            val itemViewType = adapter.getItemViewType(position)
            outRect.top = 12.dpToPx()
            outRect.left = dimenToPx(R.dimen.galtanor_common_padding_horizon)
            outRect.right = dimenToPx(R.dimen.galtanor_common_padding_horizon)
            // Every item type except 1321 gets the larger top gap.
            if (itemViewType != 1321) {
                outRect.top = 24.dpToPx()
            }
        }
    }

    override fun showEmptyState() {
        super.showEmptyState()
        binding?.tipsLayout?.showEmptyContent(
            getStringRes(R.string.store_order_page_empty),
            R.drawable.galtanor_state_no_order
        )
    }

    override fun observeEvents() {
        super.observeEvents()
        // Any order refresh broadcast forces a reload through refresh(true) for as long as the
        // lifecycle scope lives.
        OrderRefreshEvents.refreshFlow().launchCollect(lifecycleScope) {
            viewModel.repository.refresh(true)
        }
        // Action events from the shared view model drive loading and toast feedback for this page.
        actionViewModel.events.observe(getLifecycleOwner()) {
            handleAction(it)
        }
    }

    private fun handleAction(action: UiEvent) {
        when (action) {
            is UiEvent.LoadingEvent -> showProgress()
            is UiEvent.ShowToast -> showToast(action.message)
            is UiEvent.HideLoadingEvent -> hideProgress()
            // Dismiss and any other event types are deliberately ignored here.
            UiEvent.DismissEvent -> {}
            else -> {}
        }
    }

    /**
     * Opens order detail keyed by orderSn; rows holding other data types do nothing.
     */
    override fun onItemClicked(wrapper: ViewDataWrapper, position: Int) {
        (wrapper.data as? StoreOrderBean)?.let {
            navigateTo("/store/order/detail") {
                withString("order_sn", it.orderSn)
            }
        }
    }

    override fun createRepository(): HomeFeedView {
        // The status captured from the arguments filters what the pager loads.
        return StoreOrderPager(orderStatus)
    }

    override fun usesPtrLayout(): Boolean {
        return true
    }
}
