/*
 * Tests checkout reached the way a user reaches it: product detail, buy, then exchange in the
 * package sheet. Each test signs in with its own phone number and adds its own goods, so orders,
 * stock and addresses do not mix between tests. Results are checked both on screen and in the
 * backend's stored data.
 */
package com.cyderix.dreamcar.store.checkout

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.StoreFixture
import com.cyderix.dreamcar.store.buyNow
import com.cyderix.dreamcar.store.nextStarted
import com.cyderix.dreamcar.store.open
import com.cyderix.dreamcar.store.openDetail
import com.cyderix.dreamcar.store.pay.StorePaymentActivity
import com.cyderix.dreamcar.store.visibleTexts
import com.cyderix.dreamcar.store.waitUntil
import com.meizu.galtanor.ui.community.CommunityScreens
import com.meizu.myplusbase.net.bean.OrderInfo4Pay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Checkout, opened from the product detail's buy action. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class StoreCheckoutActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Starts the shared backend once for the whole class.
            StandInBackend.shared()
        }
    }

    /** Checkout as the detail's buy action opens it. */
    private fun open(name: String, goods: Pair<Int, Long>): StoreCheckoutActivity = open(buyNow(openDetail(goods.first), name))

    /**
     * Returns this user's stored orders, whatever their status.
     */
    private fun ordersOf(uid: Long) = StoreFixture.data.list("storeOrders").filter { it.get("uid").asLong == uid }

    @Test
    fun submittingPlacesTheOrderAndOpensPayment() {
        val uid = StoreFixture.signIn("13900070011")
        StoreFixture.addAddress(uid)
        val goods = StoreFixture.addGoods("测试香氛 结算", 450)
        val checkout = open("测试香氛 结算", goods)
        // A text starting with the fixture address's recipient shows that the address row has
        // loaded.
        waitUntil("the address and goods show", { visibleTexts(checkout.window.decorView) }) {
            visibleTexts(checkout.window.decorView).let { "测试香氛 结算" in it && it.any { t -> t.startsWith("张三") } }
        }
        // One unit at 450 points makes a total of 450.
        assertEquals("Total: 450 points", checkout.findViewById<TextView>(R.id.tv_checkout_points).text.toString())

        checkout.findViewById<TextView>(R.id.btn_submit_order).performClick()
        val next = nextStarted(checkout)
        assertEquals(StorePaymentActivity::class.java.name, next.component?.className)
        // The payment screen receives the order as a parcelable extra, and its points match the
        // goods' price.
        val pay = next.getParcelableExtra<OrderInfo4Pay>("order_info_4_pay")!!
        assertEquals(450, pay.points)
        val order = StoreFixture.order(pay.orderSn!!)
        assertEquals(uid, order.get("uid").asLong)
        assertEquals(0, order.get("orderStatusTidy").asInt)
        // Stock started at addGoods' default of 10, so ordering one unit leaves 9.
        assertEquals(9, StoreFixture.data.find("storeGoods", goods.first.toLong())!!
            .getAsJsonArray("skus")[0].asJsonObject.get("stock").asInt)
    }

    @Test
    fun withoutAnAddressNothingIsSubmitted() {
        val uid = StoreFixture.signIn("13900070012")
        // Removes every address the user has in the backend, whatever earlier runs on this number
        // added.
        StoreFixture.data.list("addresses").removeIf { it.get("uid").asLong == uid }
        val checkout = open("测试香氛 无地址", StoreFixture.addGoods("测试香氛 无地址", 100))
        waitUntil("the goods show", { visibleTexts(checkout.window.decorView) }) { "测试香氛 无地址" in visibleTexts(checkout.window.decorView) }

        checkout.findViewById<TextView>(R.id.btn_submit_order).performClick()
        // About 200 ms of idle rounds give any submit request time to run before the checks.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The only visible reaction is a toast with the address prompt string.
        assertEquals(checkout.getString(R.string.store_address_selecte_tips), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(checkout).nextStartedActivity)
        assertFalse(checkout.isFinishing)
        // No order reached the backend either.
        assertEquals(0, ordersOf(uid).size)
    }

    @Test
    fun remarkTypedAtCheckoutIsStoredWithTheOrder() {
        StoreFixture.addAddress(StoreFixture.signIn("13900070013"))
        val checkout = open("测试香氛 备注", StoreFixture.addGoods("测试香氛 备注", 120))
        // Waits until the remarks row is in the layout.
        waitUntil("the summary row shows", { visibleTexts(checkout.window.decorView) }) { checkout.findViewById<View>(R.id.tv_checkout_remarks) != null }
        CommunityScreens.tap(checkout, checkout.findViewById(R.id.tv_checkout_remarks_title))
        var sheet: StoreCheckoutRemarkDialog? = null
        waitUntil("the remark sheet shows") {
            sheet = checkout.supportFragmentManager.fragments.filterIsInstance<StoreCheckoutRemarkDialog>().firstOrNull()
            sheet?.dialog?.isShowing == true
        }
        val root = sheet!!.requireView()
        root.findViewById<TextView>(R.id.et_checkout_remark).text = "请周末送达"
        // The remark is five characters long, so the counter shows 5.
        assertEquals("5", root.findViewById<TextView>(R.id.tv_checkout_remark_counter).text.toString())
        val confirm = root.findViewById<View>(R.id.ll_confirm)
        // Window coordinates of the confirm view, so that the events land on its centre.
        val at = IntArray(2).also { confirm.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        // A down event and then an up event at one point, dispatched through the sheet's root
        // view, go through the touch path rather than performClick.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            confirm.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + confirm.width / 2f, at[1] + confirm.height / 2f, 0))
        }
        waitUntil("the row shows the remark", { visibleTexts(checkout.window.decorView) }) {
            // Confirming copies the typed text into the checkout's remarks row.
            checkout.findViewById<TextView>(R.id.tv_checkout_remarks).text.toString() == "请周末送达"
        }

        CommunityScreens.tap(checkout, checkout.findViewById(R.id.btn_submit_order))
        val pay = nextStarted(checkout).getParcelableExtra<OrderInfo4Pay>("order_info_4_pay")!!
        // The submitted order stores the remark under userRemark.
        assertEquals("请周末送达", StoreFixture.order(pay.orderSn!!).get("userRemark").asString)
    }
}
