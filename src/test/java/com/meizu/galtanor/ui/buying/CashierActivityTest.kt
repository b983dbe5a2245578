/*
 * Exercises CashierActivity with the extras the reserve screen sends, across three payment
 * outcomes for a small order made directly in the backend. Each test taps pay, waits for the
 * backend's carPayments list to hold a payment for the order, lets the main looper deliver the
 * backend's answer, then plays the payment SDK's result into PayHelper.handler. Whether the
 * success page opens depends on both the SDK's status and the paid flag held by the backend, which
 * BuyingArea.markPaid sets. The order's status is read back from the backend after each outcome.
 */
package com.meizu.galtanor.ui.buying

import android.content.Intent
import android.os.Message
import android.widget.TextView
import backend.BuyingArea
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.order.OrderDetailActivity
import com.meizu.galtanor.ui.order.OrderScreens
import com.meizu.galtanor.ui.order.OrderScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pay.PayHelper

/** The cashier (/buying/cashier with the extras CarBuyingActivity puts) and its success page. */
@RunWith(RobolectricTestRunner::class)
class CashierActivityTest {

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
        OrderScreens.signInNewUser()
    }

    /**
     * The extras mirror what CarBuyingActivity puts; amount "500" is shown as "¥500" by the first
     * test.
     */
    private fun open(orderSn: String) = Robolectric.buildActivity(
        CashierActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CashierActivity::class.java)
            .putExtra("amount", "500").putExtra("orderSn", orderSn).putExtra("priceText", "219800")
            .putExtra("modelName", "标准续航版"),
    ).setup().get()

    /**
     * Taken under data's lock so the backend cannot change the list while it is filtered; returns
     * this order's payments only.
     */
    private fun payments(orderSn: String): List<JsonObject> =
        synchronized(OrderScreens.data) { OrderScreens.data.list("carPayments").filter { it.get("orderSn").asString == orderSn } }

    /** What PayHelper's handler gets back from Alipay's PayTask. */
    private fun alipayAnswers(status: String) {
        // The message carries what 1 and a map with the resultStatus key, and is handled on the
        // main looper, so the callers idle afterwards.
        PayHelper.handler.sendMessage(Message().apply { what = 1; obj = mapOf("resultStatus" to status) })
    }

    @Test
    fun payingCreatesAPaymentAndAConfirmedPaymentOpensTheSuccessPage() {
        // smallOrder creates an order with status 0 straight in the backend, without going through
        // the reserve screen.
        val orderSn = OrderScreens.smallOrder()
        val cashier = open(orderSn)
        assertEquals("¥500", cashier.findViewById<TextView>(R.id.tv_amount).text.toString())

        cashier.findViewById<TextView>(R.id.tv_pay_now).performClick()
        waitUntil("the payment to be created") { payments(orderSn).isNotEmpty() }
        // Ten rounds of idling plus 20 ms sleeps, because the backend's reply reaches the main
        // looper from another thread after the payment is recorded.
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) } // its answer reaches the cashier
        // single() also checks that exactly one payment was created for this order.
        val payment = payments(orderSn).single()
        assertEquals(1, payment.get("payTool").asInt) // no WeChat here: Alipay

        // The backend marks the payment paid first, so the cashier's check after the SDK answer
        // finds it confirmed.
        BuyingArea.markPaid(OrderScreens.data, payment.get("paySerialNo").asString)
        alipayAnswers("9000")

        val next = OrderScreens.waitForStart(cashier, BookingSuccessfulActivity::class.java)
        assertEquals(orderSn, next.getStringExtra("orderSn"))
        // Status goes from 0 to 1 once the paid payment has been confirmed.
        assertEquals(1, OrderScreens.status(orderSn))
    }

    @Test
    fun aSuccessAnswerTheServerDoesNotConfirmKeepsTheCashierOpen() {
        val orderSn = OrderScreens.smallOrder()
        val cashier = open(orderSn)
        cashier.findViewById<TextView>(R.id.tv_pay_now).performClick()
        waitUntil("the payment to be created") { payments(orderSn).isNotEmpty() }
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) } // its answer reaches the cashier

        // The same success status as in the first test, but the payment was never marked paid in
        // the backend.
        alipayAnswers("9000")
        // A fixed amount of idling, since nothing is expected to appear; the checks after it rely
        // on the cashier having had time to react.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertFalse(payments(orderSn).single().get("paid").asBoolean)
        assertEquals(0, OrderScreens.status(orderSn))
        // generateSequence stops at the first null, so this drains every intent the cashier
        // started.
        val started = generateSequence { shadowOf(cashier).nextStartedActivity }.toList()
        assertFalse(started.any { it.component?.className == BookingSuccessfulActivity::class.java.name })
    }

    @Test
    fun aFailedPaymentLeavesForTheOrderDetail() {
        val orderSn = OrderScreens.smallOrder()
        val cashier = open(orderSn)
        cashier.findViewById<TextView>(R.id.tv_pay_now).performClick()
        waitUntil("the payment to be created") { payments(orderSn).isNotEmpty() }
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) } // its answer reaches the cashier

        // A status other than the one the first test treats as success; the cashier leaves for the
        // order detail.
        alipayAnswers("4000")

        var next: Intent? = null
        waitUntil("the order detail") { shadowOf(cashier).nextStartedActivity?.also { next = it } != null }
        assertEquals(OrderDetailActivity::class.java.name, next!!.component!!.className)
        assertEquals(orderSn, next!!.getStringExtra("orderSn"))
        // The order stays at status 0 because nothing was paid.
        assertEquals(0, OrderScreens.status(orderSn))
    }
}
