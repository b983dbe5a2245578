/*
 * Robolectric tests that create orders at the backend, open the order list screens and check that
 * each screen lists the new order and that tapping its row starts the right next screen with the
 * orderSn extra. The companion starts the shared backend once per class, before any activity is
 * built. signIn gives every test a fresh user, so a list only holds that test's orders. recycler
 * and texts walk the view tree. tapRowOf keeps idling the main looper until the adapter holds the
 * order and its row is bound, then taps the row and reads the intent Robolectric recorded.
 */
package com.meizu.galtanor.ui.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BuyingArea
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.order.OrderScreens.waitUntil
import com.meizu.myplusbase.net.bean.OrderRecordBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import store.item.model.ViewDataWrapper

/** My orders (/mine/order), the order records (/order/all/record, /order/wishlist/record) and the equity centre. */
@RunWith(RobolectricTestRunner::class)
class OrderListsTest {

    companion object {
        /** Before the app starts, so that its ApiClient is pointed at the stand-in backend. */
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            backend.StandInBackend.shared()
        }
    }

    @Before
    fun signIn() {
        // Runs before each test, so orders made by one test never show in another test's lists;
        // the returned uid is not needed here.
        OrderScreens.signInNewUser()
    }

    /**
     * Depth-first search that checks a view before its children and returns the first RecyclerView
     * it finds, or null when the tree has none; the tests use that first hit as the order list.
     */
    private fun recycler(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) recycler(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Collects the text of every TextView under view in tree order, hidden ones included, unlike
     * OrderScreens.texts, which skips views that are not visible.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for the row holding [orderSn], taps it and returns the screen it opens. */
    private fun tapRowOf(screen: Activity, orderSn: String): Intent {
        // The !! fails the test at once if the screen has no list.
        val list = recycler(screen.window.decorView)!!
        var position = -1
        // Both conditions are needed: the order can be in the adapter data before the RecyclerView
        // has bound a view holder for its position, and findViewHolderForAdapterPosition returns
        // null until then.
        waitUntil("the row of $orderSn") {
            val rows = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            // The safe casts skip items that are not a ViewDataWrapper around an OrderRecordBean,
            // so indexOfFirst gives -1 until the order arrives.
            position = rows.indexOfFirst { ((it as? ViewDataWrapper)?.data as? OrderRecordBean)?.orderSn == orderSn }
            position >= 0 && list.findViewHolderForAdapterPosition(position) != null
        }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // Checks that the bound row shows the expected model text before it is tapped.
        assert(texts(row).any { it.contains("标准续航版") })
        row.performClick()
        // Robolectric records started activities instead of launching them; this takes the first
        // recorded intent, which is the screen the tap opened.
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun myOrdersListsANewOrderAndOpensItsDetail() {
        // The order is made at the backend before the screen is built, so the screen's first load
        // already includes it.
        val orderSn = OrderScreens.smallOrder()
        val screen = Robolectric.buildActivity(MineOrderActivity::class.java).setup().get()

        val next = tapRowOf(screen, orderSn)

        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals(orderSn, next.getStringExtra("orderSn"))
    }

    @Test
    fun orderRecordsSendAnUnconfirmedDepositOrderToConfirmation() {
        // A deposit order that has not been confirmed; this test expects the records list to send
        // it to ConfirmOrderActivity rather than to the detail screen.
        val orderSn = OrderScreens.depositOrder()
        val screen = Robolectric.buildActivity(OrderRecordActivity::class.java).setup().get()

        val next = tapRowOf(screen, orderSn)

        assertEquals(ConfirmOrderActivity::class.java.name, next.component!!.className)
        assertEquals(orderSn, next.getStringExtra("orderSn"))
    }

    @Test
    fun wishlistRecordsListTheDepositOrder() {
        val orderSn = OrderScreens.depositOrder()
        val screen = Robolectric.buildActivity(WishlistRecordActivity::class.java).setup().get()
        val list = recycler(screen.window.decorView)!!
        // Only the adapter data is checked and no row is tapped, so a bound view holder is not
        // needed here.
        waitUntil("the wish order") {
            (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
                .any { ((it as? ViewDataWrapper)?.data as? OrderRecordBean)?.orderSn == orderSn }
        }
    }

    @Test
    fun theEquityCentreShowsThePaidOrdersCar() {
        // This order's sku is the one whose car the equity centre is expected to show below.
        val orderSn = OrderScreens.depositOrder("DC01-LR-C-WHITE-W-19-I-BLACK")
        // Creates a payment for the order, and the next line marks its paySerialNo as paid
        // straight in the backend data, so no payment screen is involved.
        val pay = OrderScreens.post("/order/vehicle/pay/payCreate", JsonObject().apply { addProperty("orderSn", orderSn) })
        BuyingArea.markPaid(OrderScreens.data, pay.getAsJsonObject("data").get("paySerialNo").asString)
        // As the dcapp://equity/center link opens it.
        val link = Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.meizu.galtanor.ui.home.GaltaNorHomeActivity::class.java)
            .putExtra("calling_uri", "dcapp://equity/center")
        // The home activity reads the calling_uri extra and starts the equity centre; waitForStart
        // passes over any other screens it starts first.
        val home = Robolectric.buildActivity(com.meizu.galtanor.ui.home.GaltaNorHomeActivity::class.java, link).setup().get()
        val next = OrderScreens.waitForStart(home, EquityCenterActivity::class.java)
        // The recorded intent is built into a real activity, since Robolectric does not launch it.
        val screen = Robolectric.buildActivity(EquityCenterActivity::class.java, next).setup().get()

        // Polled, because the page fills in the car only after its answers arrive on the main
        // looper.
        waitUntil("the paid car") { screen.findViewById<TextView>(R.id.tv_car_title).text.toString() == "梦想 01" }
        waitUntil("the benefits") { texts(screen.window.decorView).contains("终身免费充电") }
    }
}
