/*
 * Shows the user's orders in one RecyclerView whose rows come from a multi-type adapter, and opens
 * the matching page when a row or its pay button is tapped. Rows reach the screen along one path:
 * every trigger calls `viewModel.loadOrders`, and each `orderItems` emission replaces the
 * adapter's whole list. Loads are triggered by the first bind, a pull-to-refresh,
 * `OrderRefreshEvents` and an EventBus "refreshOrder" string. `onCreate` runs injection, EventBus
 * registration, `initViews` and then `bindObservers`, and the initial load starts at the end of
 * that sequence. `onDestroy` undoes the registration and cancels the `OrderCountdown` timer.
 */
package com.meizu.galtanor.ui.order

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.banner.OrderCountdown
import app.banner.launchCollect
import app.event.OrderRefreshEvents
import app.storeorder.StoreOrderItemProvider
import app.util.navigateFromActivity
import app.util.registerEventBus
import app.util.unregisterEventBus
import app.wishlist.MineOrderTitleProvider
import app.wishlist.OrderItemProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.ActivityMineOrderBinding
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.net.bean.OrderInfo4Pay
import com.meizu.myplusbase.net.bean.OrderRecordBean
import com.meizu.myplusbase.net.bean.StoreOrderBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dp
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.order.StoreOrderActionViewModel
import store.item.model.ViewDataWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mine/order")
class MineOrderActivity : BaseUiComponentBindingActivity<ActivityMineOrderBinding>() {

    private val viewModel: MineOrderViewModel by viewModels()

    private val storeOrderActionViewModel: StoreOrderActionViewModel by viewModels()

    /**
     * Shared by the click listeners, the observers and `itemDecoration`, which reads view types
     * from it to space rows.
     */
    private val adapter = ViewDataWrapperMultiAdapter()

    /**
     * Item providers are registered here, before `bindObservers` delivers any rows, so each view
     * type has a provider when data arrives.
     */
    fun initViews() {
        adapter.apply {
            addItemProvider(MineOrderTitleProvider())
            addItemProvider(StoreOrderItemProvider())
            addItemProvider(OrderItemProvider(this@MineOrderActivity))
        }

        binding.rvList.apply {
            // Guards against stacking a second copy of the spacing if this setup runs more than
            // once.
            if (itemDecorationCount <= 0) {
                addItemDecoration(itemDecoration)
            }
            // Inside `apply`, a bare `adapter` means the RecyclerView's property, so the qualified
            // `this` is needed to assign the activity's field.
            adapter = this@MineOrderActivity.adapter
        }
        binding.ivReturn.setOnClickListener {
            onBackPressed()
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val itemViewType = baseQuickAdapter.getItemViewType(i)
            val data = baseQuickAdapter.data[i]
            // Rows not wrapped in `ViewDataWrapper` ignore taps.
            if (data !is ViewDataWrapper) return@setOnItemClickListener
            when (itemViewType) {
                1900 -> {
                    // A type-1900 row at position 0 opens the all-records page, and one at any
                    // other position opens the store order list.
                    if (i == 0) {
                        navigateFromActivity("/order/all/record")
                    } else {
                        navigateFromActivity("/store/order/list")
                    }
                }

                1321 -> {
                    // A row whose payload is not a `StoreOrderBean` does nothing when tapped.
                    val order = data.getDataAs<StoreOrderBean?>() ?: return@setOnItemClickListener
                    navigateFromActivity("/store/order/detail") {
                        withString("order_sn", order.orderSn)
                    }
                }

                901 -> {
                    val order = data.getDataAs<OrderRecordBean?>() ?: return@setOnItemClickListener
                    // An order with status 2 goes to detail only when `confirmOrder` is "1". Any
                    // other status always goes to detail with the same two extras.
                    if (order.status == 2) {
                        // status 2: confirmed orders open the detail page, others the confirmation page
                        if (order.confirmOrder == "1") {
                            navigateFromActivity("/order/detail") {
                                withString("orderSn", order.orderSn)
                                withString("skuId", order.itemSkuId)
                            }
                        } else {
                            navigateFromActivity("/order/confirm/order") {
                                withString("skuId", order.itemSkuId)
                                withString("orderSn", order.orderSn)
                            }
                        }
                    } else {
                        navigateFromActivity("/order/detail") {
                            withString("orderSn", order.orderSn)
                            withString("skuId", order.itemSkuId)
                        }
                    }
                }
            }
        }
        binding.ptrLayout.apply {
            setOnPullRefreshListener {
                // `true` marks this as a forced reload. The spinner is stopped by the
                // `loadingFlow` collector, not here.
                viewModel.loadOrders(true)
            }
        }
        // Only child views registered here reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_store_pay)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position]
            // Pay taps are ignored unless the row carries a `StoreOrderBean`.
            val order = (data as? ViewDataWrapper)?.getDataAs<StoreOrderBean?>() ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_store_pay -> {
                    navigateFromActivity("/store/payment") {
                        withParcelable(
                            "order_info_4_pay", OrderInfo4Pay(
                                orderSn = order.orderSn,
                                points = order.points ?: 0
                            )
                        )
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMineOrderBinding {
        return ActivityMineOrderBinding.inflate(inflater)
    }

    fun bindObservers() {
        viewModel.orderItems.launchCollect(lifecycleScope) {
            // Each emission replaces the list with a mutable copy, so the adapter never holds the
            // flow's own list.
            adapter.setNewInstance(it.toMutableList())
        }
        viewModel.loadingFlow.launchCollect(lifecycleScope) {
            // When loading ends, the header is finished only if it is actually refreshing. This
            // covers both pull refreshes and loads started elsewhere.
            if (!it) {
                if (binding.ptrLayout.checkRefresh()) {
                    binding.ptrLayout.refreshComplete()
                }
            }
        }
        // Only these three events are handled, and any other event type is ignored.
        storeOrderActionViewModel.events.observe(getLifecycleOwner()) {
            when (it) {
                is StoreOrderActionViewModel.UiEvent.HideLoadingEvent -> hideProgress()
                is StoreOrderActionViewModel.UiEvent.DismissEvent -> dismissLoading()
                is StoreOrderActionViewModel.UiEvent.ShowToast -> showToast(it.message)
                else -> {}
            }
        }
        OrderRefreshEvents.refreshFlow().launchCollect(lifecycleScope) {
            viewModel.loadOrders(true)
        }
        // The first load omits the forced flag that every other trigger passes.
        viewModel.loadOrders()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router.ServiceLocator.getInstance().inject(this)
        // Paired with the unregister in `onDestroy`, so `onOrderRecordComplete` only receives
        // events while the activity is alive.
        registerEventBus(this)
        initViews()
        bindObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        // Stops the shared order timer so it does not keep running after the screen closes.
        OrderCountdown.cancelOrderTimer()
    }

    /**
     * Top gaps depend on the row's type and the type above it. A 1900 row gets 12dp below another
     * 1900 row and 24dp below any other type. Any other row gets 4dp below a 1900 row and no gap
     * otherwise. The first row uses the common horizontal padding instead.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            val itemViewType = adapter.getItemViewType(childAdapterPosition)
            if (childAdapterPosition == 0) {
                outRect.top = R.dimen.galtanor_common_padding_horizon.dimenPx
            } else {
                val perItemViewType = adapter.getItemViewType(childAdapterPosition - 1)
                when (itemViewType) {
                    1900 -> {
                        if (perItemViewType == 1900) {
                            outRect.top = 12.dp
                        } else {
                            outRect.top = 24.dp
                        }
                    }

                    else -> {
                        if (perItemViewType == 1900) {
                            outRect.top = 4.dp
                        }

                    }
                }
            }
            // The last row gets 24dp of bottom space so it clears the list's end.
            if (childAdapterPosition == adapter.itemCount - 1) {
                outRect.bottom = 24.dp
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderRecordComplete(event: String) {
        if (event == "refreshOrder") {
            viewModel.loadOrders(true)
        }
    }
}

/** The row's payload as [T], or null when it holds something else. */
private inline fun <reified T> ViewDataWrapper.getDataAs(): T? = data as? T
