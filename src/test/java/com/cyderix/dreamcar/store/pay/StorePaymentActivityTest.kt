/*
 * Tests paying for a store order with points. One path runs buy-now from the goods detail into
 * checkout, submits there, and pays on StorePaymentActivity. The other path opens the payment
 * screen directly with an OrderInfo4Pay extra, as checkout would. The pay helper taps submit and
 * returns the next started Intent, asserting it targets StoreOrderDetailActivity. Results are read
 * back as the order's status and the user's point balance through StoreFixture.
 */
package com.cyderix.dreamcar.store.pay

import android.content.Intent
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.StoreFixture
import com.cyderix.dreamcar.store.order.StoreOrderDetailActivity
import com.cyderix.dreamcar.store.buyNow
import com.cyderix.dreamcar.store.nextStarted
import com.cyderix.dreamcar.store.open
import com.cyderix.dreamcar.store.openDetail
import com.cyderix.dreamcar.store.visibleTexts
import com.cyderix.dreamcar.store.waitUntil
import com.meizu.myplusbase.net.bean.OrderInfo4Pay
import com.meizu.myplusbase.net.bean.StorePaymentPageFrom
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Paying with points (/store/payment), opened from checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class StorePaymentActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Builds the payment screen as checkout would, with page_from STORE_CHECK_OUT and the order
     * and its points in OrderInfo4Pay.
     */
    private fun open(orderSn: String, points: Int): StorePaymentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StorePaymentActivity::class.java)
            .putExtra("order_info_4_pay", OrderInfo4Pay(orderSn, points))
            .putExtra("page_from", StorePaymentPageFrom.STORE_CHECK_OUT)
        return Robolectric.buildActivity(StorePaymentActivity::class.java, intent).setup().get()
    }

    /** Pays and returns the screen opened next (the order detail, on success and failure alike). */
    private fun pay(screen: StorePaymentActivity): Intent {
        screen.findViewById<TextView>(R.id.btn_submit_order).performClick()
        var next: Intent? = null
        // Payment runs asynchronously; the poll keeps the first Intent started after the tap.
        waitUntil("the order detail opens") { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(StoreOrderDetailActivity::class.java.name, next!!.component?.className)
        return next!!
    }

    @Test
    fun payingFromCheckoutSpendsThePointsAndTheOrderShowsPaid() {
        val uid = StoreFixture.signIn("13900070021")
        // An address is added so checkout can show one; the test waits for it before submitting.
        StoreFixture.addAddress(uid)
        // Read before buying so the spend is checked as a difference rather than an absolute
        // balance.
        val before = StoreFixture.balance(uid)
        val checkout = open<android.app.Activity>(buyNow(openDetail(StoreFixture.addGoods("测试保温杯 支付", 700).first), "测试保温杯 支付"))
        waitUntil("the address shows", { visibleTexts(checkout.window.decorView) }) {
            visibleTexts(checkout.window.decorView).any { it.startsWith("张三") }
        }
        checkout.findViewById<TextView>(R.id.btn_submit_order).performClick()
        val screen = open<StorePaymentActivity>(nextStarted(checkout))
        // The payment screen shows the goods price of 700 as the total.
        assertEquals("700", screen.findViewById<TextView>(R.id.tv_total_point).text.toString())

        val next = pay(screen)
        val orderSn = next.getStringExtra("order_sn")!!
        // After paying, the order has status 1 and the balance is exactly 700 lower.
        assertEquals(1, StoreFixture.status(orderSn))
        assertEquals(before - 700, StoreFixture.balance(uid))
        val detail = open<StoreOrderDetailActivity>(next)
        waitUntil("the order shows paid", { visibleTexts(detail.window.decorView) }) {
            // The detail must show the same order number together with the awaiting-shipment text.
            detail.findViewById<TextView>(R.id.tv_order_num).text.toString() == orderSn && "待发货" in visibleTexts(detail.window.decorView)
        }
    }

    @Test
    fun tooFewPointsIsRefusedAndNothingIsSpent() {
        val uid = StoreFixture.signIn("13900070022")
        val orderSn = StoreFixture.placeOrder(uid, StoreFixture.addGoods("测试保温杯 积分不足", 700))
        // Set after placing the order, and below its 700 points.
        StoreFixture.setBalance(uid, 200)

        pay(open(orderSn, 700))
        // The order keeps status 0 and the balance stays 200, so a refused payment spends nothing
        // even though the detail still opens.
        assertEquals(0, StoreFixture.status(orderSn))
        assertEquals(200, StoreFixture.balance(uid))
    }
}
