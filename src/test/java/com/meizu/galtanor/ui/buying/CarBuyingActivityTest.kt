/*
 * Drives CarBuyingActivity, the reserve screen, against the backend that StandInBackend.shared()
 * starts for the class, once with the letter-of-intent box ticked and once without. Before each
 * test a fresh user signs in and RuntimeConfig gets the model codes the screen reads. Each test
 * then builds the activity, waits for the model name to arrive and taps pay. It checks both the
 * screen's reaction and the backend's carOrders list. Order counts are taken before the tap
 * because every test in the JVM shares the backend, which already holds earlier orders.
 */
package com.meizu.galtanor.ui.buying

import android.widget.CheckBox
import android.widget.TextView
import app.banner.RuntimeConfig
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.order.OrderScreens
import com.meizu.galtanor.ui.order.OrderScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Reserving with the small deposit: /buying/book/car as the buying tab opens it. */
@RunWith(RobolectricTestRunner::class)
class CarBuyingActivityTest {

    companion object {
        /** Before the app starts, so that its ApiClient is pointed at the stand-in backend. */
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            backend.StandInBackend.shared()
        }
    }

    /**
     * The signed-in user's id, set anew before every test and compared with the uid the backend
     * stores on the created order.
     */
    private var uid = 0L

    @Before
    fun signIn() {
        // signInNewUser returns the new account's uid, so each test owns an account with no
        // earlier orders.
        uid = OrderScreens.signInNewUser()
        // What the buying tab stores from vehicle/infos before it opens the screen.
        RuntimeConfig.config.firstValue = "DC01-STD"
        RuntimeConfig.config.secondValue = "DC01"
    }

    @Test
    fun reserveSubmitsSmallOrderAndOpensCashier() {
        // setup() runs create, start and resume, so the screen starts its model request at once.
        val screen = Robolectric.buildActivity(CarBuyingActivity::class.java).setup().get()
        val name = screen.findViewById<TextView>(R.id.tv_car_name)
        // Nothing is tapped until the loaded model name shows, so the clicks act on a screen that
        // already holds its backend data.
        waitUntil("the model to load") { name.text.toString() == "标准续航版" }
        // A relative count: the shared backend keeps orders made by earlier tests, so only the
        // increase is checked.
        val before = OrderScreens.data.list("carOrders").size

        screen.findViewById<CheckBox>(R.id.check_box).isChecked = true
        screen.findViewById<TextView>(R.id.tv_pay).performClick()

        var next: android.content.Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so it is kept in next the
        // first time it is non-null; the pay request finishes asynchronously, hence the wait.
        waitUntil("the cashier to open") { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(CashierActivity::class.java.name, next!!.component!!.className)
        // The cashier is handed the new order's number, which is used to read the stored order
        // back from the backend.
        val orderSn = next!!.getStringExtra("orderSn")!!
        val order = OrderScreens.order(orderSn)
        // A fresh order has status 0; CashierActivityTest shows it moving to 1 once paid.
        assertEquals(0, order.get("status").asInt)
        assertEquals("DC01-STD", order.get("modelCode").asString)
        assertEquals(uid, order.get("uid").asLong)
        // Exactly one order is added per tap, e.g. 3 before gives 4 after.
        assertEquals(before + 1, OrderScreens.data.list("carOrders").size)
    }

    @Test
    fun payWithoutTheLetterOfIntentIsRefused() {
        val screen = Robolectric.buildActivity(CarBuyingActivity::class.java).setup().get()
        val name = screen.findViewById<TextView>(R.id.tv_car_name)
        waitUntil("the model to load") { name.text.toString() == "标准续航版" }
        val before = OrderScreens.data.list("carOrders").size

        // The box is left unticked here, so the screen must refuse before anything reaches the
        // backend.
        screen.findViewById<TextView>(R.id.tv_pay).performClick()
        // Waits for any toast; its text is compared on the next line so that a wrong toast fails
        // with both texts shown.
        OrderScreens.waitUntil("a toast") { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(screen.getString(R.string.agree_book_letter), ShadowToast.getTextOfLatestToast())
        // Null means no activity was started, so the cashier never opened.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(before, OrderScreens.data.list("carOrders").size)
    }
}
