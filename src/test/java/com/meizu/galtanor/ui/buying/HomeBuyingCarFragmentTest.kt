/*
 * Checks the home screen's buying tab for a signed-out visitor, for a user with a deposit order,
 * and for a sign-in that happens while the tab is already open. openHome grants the notification
 * permission, starts the home activity and waits for the fragment tagged "buying" to have a view.
 * The tests then watch which part of the tab is shown: the order card in_car_tab or the model list
 * recycler_buying_car. They follow the card's links into ConfirmOrderActivity or
 * CarBuyingPreviewActivity. One test seeds the banner cache and restores it in finally, because
 * the cache outlives the test.
 */
package com.meizu.galtanor.ui.buying

import account2.AccountManager
import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.banner.CarOrderUtils
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.order.ConfirmOrderActivity
import com.meizu.myplusbase.net.bean.BannerBean
import com.meizu.myplusbase.net.bean.BannerPosition
import com.meizu.galtanor.ui.order.OrderScreens
import com.meizu.galtanor.ui.order.OrderScreens.texts
import com.meizu.galtanor.ui.order.OrderScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The buying tab, the home screen's default tab. */
@RunWith(RobolectricTestRunner::class)
class HomeBuyingCarFragmentTest {

    companion object {
        /** Before the app starts, so that its ApiClient is pointed at the stand-in backend. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.StandInBackend.shared()
        }
    }

    private fun openHome(): Pair<GaltaNorHomeActivity, View> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java)).setup().get()
        var tab: View? = null
        // The fragment is added asynchronously, so its view is looked up again on every round
        // until it exists.
        waitUntil("the buying tab") { tab = home.supportFragmentManager.findFragmentByTag("buying")?.view; tab != null }
        return home to tab!!
    }

    @Test
    fun theTabShowsTheSignedInUsersOrderCardWhichLeadsToConfirmation() {
        OrderScreens.signInNewUser()
        // depositOrder places an order for the given SKU for the signed-in user; its blue colour
        // is what the card's texts are checked for.
        val orderSn = OrderScreens.depositOrder("DC01-STD-C-BLUE-W-19-I-BLACK")
        val (home, tab) = openHome()
        val card = tab.findViewById<View>(R.id.in_car_tab)

        // Both conditions are needed: the card can be shown before its texts arrive from the
        // backend.
        waitUntil("the order card") { card.isShown && texts(card).any { it.contains("深海蓝") } }
        // With an order the model list is hidden; the signed-out test checks the opposite.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.recycler_buying_car).visibility)

        card.findViewById<TextView>(R.id.tv_order_now).performClick()
        val next = OrderScreens.waitForStart(home, ConfirmOrderActivity::class.java)
        // The confirmation gets both the order number and the order's SKU from the card.
        assertEquals(orderSn, next.getStringExtra("orderSn"))
        assertEquals("DC01-STD-C-BLUE-W-19-I-BLACK", next.getStringExtra("skuId"))
    }

    @Test
    fun theOrderCardsPriceOpensItsConfigurationWithNoOrderBar() {
        OrderScreens.signInNewUser()
        OrderScreens.depositOrder("DC01-STD-C-BLUE-W-19-I-BLACK")
        val (home, tab) = openHome()
        val card = tab.findViewById<View>(R.id.in_car_tab)
        waitUntil("the order card") { card.isShown && texts(card).any { it.contains("深海蓝") } }

        // The price row opens the configuration view of the order's SKU rather than the editable
        // configuration screen.
        card.findViewById<View>(R.id.lin_sale_price).performClick()
        val next = OrderScreens.waitForStart(home, CarBuyingPreviewActivity::class.java)
        val preview = Robolectric.buildActivity(CarBuyingPreviewActivity::class.java, next).setup().get()
        waitUntil("the configuration") { "深海蓝" in texts(preview.window.decorView) }
        val shown = texts(preview.window.decorView)
        assertTrue(preview.getString(R.string.configuration_details) in shown)
        // Opened from an order, the preview hides the order button, the price details and the
        // edit-config entry, and keeps only the configuration details.
        assertFalse(preview.findViewById<View>(R.id.btn_order).isShown)
        assertFalse(preview.getString(R.string.config_price_details) in shown)
        assertFalse(preview.getString(R.string.buying_edit_config) in shown)
    }

    @Test
    fun signingInOnTheOpenTabShowsTheUsersOrderCard() {
        // An 11-digit phone unique within the run: a nanoTime remainder of 42 gives "13600000042".
        val phone = "136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        // A known password is needed here because the same account signs in twice, unlike
        // signInNewUser's accounts.
        OrderScreens.data.addUser(phone, "buying1234", "购车用户")
        testsupport.SignIn.asUser(phone, "buying1234")
        OrderScreens.depositOrder("DC01-STD-C-BLUE-W-19-I-BLACK")
        // The order is made while signed in, then the user signs out, so the tab opens in its
        // signed-out state.
        AccountManager.logout()
        val (_, tab) = openHome()
        waitUntil("the signed-out list") { tab.findViewById<View>(R.id.recycler_buying_car).isShown }

        // Signing in after the tab is open, so the card must appear from the tab reacting to the
        // sign-in, not from its first load.
        testsupport.SignIn.asUser(phone, "buying1234")
        val card = tab.findViewById<View>(R.id.in_car_tab)
        waitUntil("the order card") { card.isShown && texts(card).any { it.contains("深海蓝") } }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.recycler_buying_car).visibility)
    }

    @Test
    fun signedOutTheTabShowsTheModelsAndNoCard() {
        // Signs out whatever account an earlier test left signed in, since the account state lasts
        // across tests in the JVM.
        if (AccountManager.isLoggedIn()) AccountManager.logout()
        val (_, tab) = openHome()
        val list = tab.findViewById<View>(R.id.recycler_buying_car)

        // The layout shows every entry at first; the backend's big-order state hides "book now".
        waitUntil("the big-order state") {
            tab.findViewById<View>(R.id.tv_order_book_now).visibility == View.GONE &&
                tab.findViewById<View>(R.id.tv_order_car_now).visibility == View.VISIBLE && list.isShown
        }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.in_car_tab).visibility)
    }

    @Test
    fun aLogoPositionWithNoImagesKeepsTheTitles() {
        // The start caches the banners as the backend lists them: here the logo's position holds no image.
        if (AccountManager.isLoggedIn()) AccountManager.logout()
        // One banner entry for the logo position with an empty image list, cached before the home
        // activity starts and reads it.
        CarOrderUtils.saveBannerInfo(listOf(BannerBean(BannerPosition.TEST_HOME_LOGO.value, emptyList())))
        try {
            val (_, tab) = openHome()
            waitUntil("the titles in place of the logo") {
                tab.findViewById<View>(R.id.img_logo)?.visibility == View.GONE &&
                    tab.findViewById<View>(R.id.tv_buying_car_title)?.visibility == View.VISIBLE
            }
        } finally {
            // Clears the cache even on failure so later tests start without this banner.
            CarOrderUtils.saveBannerInfo(emptyList())
        }
    }
}
