/*
 * Pages all vehicle order records, routes a tap by the order's state, and reacts to EventBus
 * strings by refreshing the list or locking an order. The activity registers in onCreate and
 * unregisters in onDestroy, so events reach it only while it exists. A plain "refreshOrder"
 * reloads the list. Any other string is parsed as OrderKey JSON and acted on only when its type is
 * lockOrder.
 */
package com.meizu.galtanor.ui.order

import android.os.Bundle
import androidx.activity.viewModels
import app.media.OrderKey
import app.net.callback.ResultCallback
import app.util.navigateFromActivity
import app.wishlist.OrderItemProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyderix.dreamcar.R
import com.google.gson.Gson
import com.meizu.galtanor.ui.common.page.BasePageSupportActivity
import com.meizu.myplusbase.net.bean.OrderRecordBean
import com.meizu.myplusbase.net.bean.PostLockedOrderRequest
import com.meizu.myplusbase.widgets.ThemeTitleBar
import home.feed.HomeFeedView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import store.item.model.ViewDataWrapper

/**
 * 全部车辆订单记录，行与点击同"我的订单"里的车辆订单。
 */
@Route(path = "/order/all/record")
class OrderRecordActivity : BasePageSupportActivity() {

    private val recordViewModel by viewModels<OrderRecordViewModel>()
    private val orderInfoModel by viewModels<OrderInfoModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setupTitleBar(titleBar: ThemeTitleBar) {
        titleBar.setTitle(R.string.order_record_title)
        titleBar.setIconClickCallback { finish() }
    }

    override fun createRepository(): HomeFeedView = recordViewModel.feedView()

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(OrderItemProvider(this))
    }

    override fun onItemClicked(item: ViewDataWrapper, position: Int) {
        val order = item.data as? OrderRecordBean ?: return
        // Status 2 with confirmOrder other than "1" goes to the confirm page, and every other
        // order goes to the detail; for example, status 2 with confirmOrder null opens the confirm
        // page.
        if (order.status == 2 && order.confirmOrder != "1") {
            navigateFromActivity("/order/confirm/order") {
                withString("skuId", order.itemSkuId)
                withString("orderSn", order.orderSn)
            }
        } else {
            navigateFromActivity("/order/detail") {
                withString("orderSn", order.orderSn)
                withString("skuId", order.itemSkuId)
            }
        }
    }

    /** The lock request that OrderItemProvider posts after its dialog is confirmed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderAction(event: String) {
        if (event == "refreshOrder") {
            startRefresh()
            return
        }
        // Strings that do not parse into an OrderKey are dropped, because runCatching keeps Gson's
        // exception from escaping the subscriber.
        val key = runCatching { Gson().fromJson(event, OrderKey::class.java) }.getOrNull() ?: return
        if (key.type != "lockOrder") return
        // On success the list reloads so the locked order shows its new state; on failure only the
        // message is shown.
        orderInfoModel.lockOrder(PostLockedOrderRequest(key.orderSn), object : ResultCallback<String> {
            override fun onSuccess(result: String?) {
                startRefresh()
            }

            override fun onFailure(msg: String?) {
                msg?.let { showToast(it) }
            }
        })
    }
}
