/*
 * Covers the store order list, the order detail and the pager behind the list. Orders are set up
 * through StoreFixture by signing in, adding goods, and placing or paying an order. A screen is
 * then built with Robolectric, and the test waits on visible text or backend order status through
 * waitUntil. Detail screens receive the order_sn extra. Pagination is checked directly on
 * StoreOrderPager by recording every PagingState its LiveData emits.
 */
package com.cyderix.dreamcar.store.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.StoreFixture
import com.cyderix.dreamcar.store.confirmDialog
import com.cyderix.dreamcar.store.nextStarted
import com.cyderix.dreamcar.store.open
import com.cyderix.dreamcar.store.visibleTexts
import com.cyderix.dreamcar.store.waitUntil
import com.meizu.myplusbase.net.bean.StoreOrderBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import paging.PagingState
import store.StoreOrderPager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Store orders: the list (/store/order/list, from dcapp://order/store-order) and the detail its rows open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class StoreOrderDetailActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Builds the detail for orderSn and returns only once tv_order_num shows that number, so
     * callers act on a loaded screen; a different number times out.
     */
    private fun detail(orderSn: String): StoreOrderDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoreOrderDetailActivity::class.java).putExtra("order_sn", orderSn)
        val screen = Robolectric.buildActivity(StoreOrderDetailActivity::class.java, intent).setup().get()
        waitUntil("the order shows", { visibleTexts(screen.window.decorView) }) {
            screen.findViewById<TextView>(R.id.tv_order_num).text.toString() == orderSn
        }
        return screen
    }

    /**
     * Returns the visible order-list fragment, or null while none is visible, so it can be polled
     * inside waitUntil.
     */
    private fun listRows(list: StoreOrderListActivity) = list.supportFragmentManager.fragments
        .filterIsInstance<StoreOrderListFragment>().firstOrNull { it.isVisible }

    @Test
    fun theLinkOpensTheListAndARowOpensTheOrder() {
        val uid = StoreFixture.signIn("13900070031")
        val orderSn = StoreFixture.placeOrder(uid, StoreFixture.addGoods("测试车贴 订单列表", 100))
        // Granted, so home asks for no permission first.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java)
            .putExtra("calling_uri", "dcapp://order/store-order")
        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java, intent).setup().get()
        val list = open<StoreOrderListActivity>(nextStarted(home))
        // Assigned inside the wait, so the row clicked is the one the successful poll found.
        var row: View? = null
        waitUntil("the first tab lists the order", { visibleTexts(list.window.decorView) }) {
            // The fragment or its view may not exist yet; the null chain keeps the poll false
            // until both do.
            val rv = listRows(list)?.view?.findViewById<RecyclerView>(R.id.rv_post_list)
            row = rv?.let { (0 until it.childCount).map { i -> it.getChildAt(i) } }
                ?.firstOrNull { "测试车贴 订单列表" in visibleTexts(it) }
            row != null
        }

        row!!.performClick()
        val next = nextStarted(list)
        assertEquals(StoreOrderDetailActivity::class.java.name, next.component?.className)
        // The row hands its order number to the detail as order_sn.
        assertEquals(orderSn, next.getStringExtra("order_sn"))
        val screen = open<StoreOrderDetailActivity>(next)
        waitUntil("the order shows", { visibleTexts(screen.window.decorView) }) {
            screen.findViewById<TextView>(R.id.tv_order_num).text.toString() == orderSn
        }
    }

    @Test
    fun orderPagesAreAskedForUntilAnEmptyOne() {
        val uid = StoreFixture.signIn("13900070034")
        // Stock of 20 leaves room for the eleven orders placed on the same goods.
        val goods = StoreFixture.addGoods("测试车贴 分页", 10, stock = 20)
        // Eleven orders fill a first page of ten plus one more, so page 2 holds one order and page
        // 3 none.
        val placed = (1..11).map { StoreFixture.placeOrder(uid, goods) }
        // The list's pager for its first tab, as StoreOrderListFragment makes it.
        val pager = StoreOrderPager(0)
        val states = mutableListOf<PagingState>()
        // observeForever needs no lifecycle owner; states keeps the whole emitted sequence for the
        // checks below.
        pager.getState().observeForever { states.add(it) }

        pager.refresh(false)
        waitUntil("page 1 loads") { states.any { it is PagingState.Loaded } }
        // A full first page of ten ends in Loaded with hasMore true.
        assertTrue((states.last() as PagingState.Loaded).hasMore)
        pager.reload()
        // reload asks for the next page, which is reported as an Inserted state rather than
        // Loaded.
        waitUntil("page 2 loads") { states.count { it is PagingState.Inserted } == 1 }
        (states.last() as PagingState.Inserted).let { assertEquals(listOf(10, 1, 1), listOf(it.insertIndex, it.dataSize, if (it.hasMore) 1 else 0)) }
        // Page 2 was inserted at index 10 with one item and still had hasMore; only an empty page
        // stops paging, so this third request is needed.
        pager.reload()
        waitUntil("page 3 loads") { states.count { it is PagingState.Inserted } == 2 }
        (states.last() as PagingState.Inserted).let { assertEquals(listOf(11, 0, 0), listOf(it.insertIndex, it.dataSize, if (it.hasMore) 1 else 0)) }
        // The empty page 3 ended paging, and the blocks list orders newest first, which is the
        // placed numbers reversed.
        assertEquals(placed.reversed(), pager.getBlocks().map { (it.data as StoreOrderBean).orderSn })
    }

    @Test
    fun cancellingAnOrderToPayCancelsItInTheBackend() {
        val uid = StoreFixture.signIn("13900070032")
        // Stock starts at 3; the order holds one unit until it is cancelled.
        val goods = StoreFixture.addGoods("测试车贴 取消", 100, stock = 3)
        val orderSn = StoreFixture.placeOrder(uid, goods)
        val screen = detail(orderSn)
        // A just-placed order shows the awaiting-payment text.
        assertTrue("待付款" in visibleTexts(screen.window.decorView))

        screen.findViewById<TextView>(R.id.tv_cancel_order).performClick()
        // The cancel click raises a confirmation, which confirmDialog answers.
        confirmDialog(screen)
        // Status 5 is what the backend records for the cancelled order.
        waitUntil("the backend cancels the order") { StoreFixture.status(orderSn) == 5 }
        // The stock the order held is back.
        assertEquals(3, StoreFixture.data.find("storeGoods", goods.first.toLong())!!
            .getAsJsonArray("skus")[0].asJsonObject.get("stock").asInt)
    }

    @Test
    fun confirmingReceiptOfAShippedOrderCompletesIt() {
        val uid = StoreFixture.signIn("13900070033")
        // shipped = true gives a paid order already shipped, for which the other button offers to
        // confirm receipt.
        val orderSn = StoreFixture.paidOrder(uid, StoreFixture.addGoods("测试车贴 收货", 100), shipped = true)
        val screen = detail(orderSn)
        val button = screen.findViewById<TextView>(R.id.tv_other_button)
        assertEquals(screen.getString(R.string.store_order_btn_confirm), button.text.toString())

        button.performClick()
        confirmDialog(screen)
        // Status 4 is what the backend records once receipt is confirmed.
        waitUntil("the backend completes the order") { StoreFixture.status(orderSn) == 4 }
    }
}
