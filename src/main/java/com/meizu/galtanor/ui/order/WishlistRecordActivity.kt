/*
 * Lists the user's wishlist records as a paged feed, and deletes or refreshes them on request over
 * EventBus. The page base class pulls rows from the feed that recordViewModel supplies and draws
 * each one through a WishOrderProvider that holds this activity. From onCreate to onDestroy the
 * activity receives every String posted on the default EventBus. A plain refresh string reloads
 * the list. A JSON OrderKey of type refreshTabOrder starts a delete through orderInfoModel, and a
 * successful delete posts the refresh string back to the bus.
 */
package com.meizu.galtanor.ui.order

import android.os.Bundle
import androidx.activity.viewModels
import app.media.OrderKey
import app.net.callback.ResultCallback
import app.wishlist.WishOrderProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyderix.dreamcar.R
import com.google.gson.Gson
import com.meizu.galtanor.ui.common.page.BasePageSupportActivity
import com.meizu.myplusbase.widgets.ThemeTitleBar
import home.feed.HomeFeedView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import store.item.model.ViewDataWrapper

/**
 * 心愿单记录：未支付的配置单，可预览、支付、修改或删除。
 */
@Route(path = "/order/wishlist/record")
class WishlistRecordActivity : BasePageSupportActivity() {

    private val recordViewModel by viewModels<WishlistRecordViewModel>()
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
        titleBar.setTitle(R.string.wishlist_record_title)
        titleBar.setIconClickCallback { finish() }
    }

    override fun createRepository(): HomeFeedView = recordViewModel.feedView()

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(WishOrderProvider(this))
    }

    /**
     * Taps on a whole row do nothing here.
     */
    override fun onItemClicked(item: ViewDataWrapper, position: Int) {}

    /** The delete request that WishOrderProvider posts from its popup. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishAction(event: String) {
        if (event == "refreshCarBuyingTab") {
            startRefresh()
            return
        }
        // Any other String on the bus also arrives here; text that is not valid JSON makes Gson
        // throw, runCatching turns that into null, and the event is dropped.
        val key = runCatching { Gson().fromJson(event, OrderKey::class.java) }.getOrNull() ?: return
        // Keys of any other type are ignored, and so is a key without an orderBigId.
        if (key.type != "refreshTabOrder") return
        val orderBigId = key.orderBigId ?: return
        orderInfoModel.deleteWish(orderBigId, object : ResultCallback<String> {
            override fun onSuccess(result: String?) {
                // This post comes back into onWishAction through the same subscription and
                // restarts the list, so the deleted record drops out of the page.
                EventBus.getDefault().post("refreshCarBuyingTab")
            }

            override fun onFailure(msg: String?) {
                // A null failure message shows no toast.
                msg?.let { showToast(it) }
            }
        })
    }
}
