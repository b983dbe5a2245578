/*
 * Follows a signed-in user with no order from the home screen's buying tab into the configuration
 * screen, then into its preview. openFromBuyingTab starts the home activity, waits for the
 * "buying" fragment to show its order-now entry, taps it and builds CarBuyingConfigActivity from
 * the intent that tap started, so the extras are those of the real flow. The test compares prices
 * by their digits only, picks the blue colour from the colour list and checks that the SKU passed
 * to the preview, and the preview's price, follow that choice.
 */
package com.meizu.galtanor.ui.buying

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.order.OrderScreens
import com.meizu.galtanor.ui.order.OrderScreens.texts
import com.meizu.galtanor.ui.order.OrderScreens.waitUntil
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Configuring a car (/buying/dading/config) as the buying tab's "order now" opens it, then its preview. */
@RunWith(RobolectricTestRunner::class)
class CarBuyingConfigActivityTest {

    companion object {
        /** Before the app starts, so that its ApiClient is pointed at the stand-in backend. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.StandInBackend.shared()
        }
    }

    /**
     * Drops every non-digit character, so a price like "¥219,800" compares as "219800" whatever
     * currency sign or separators the layout adds.
     */
    private fun digits(text: CharSequence) = text.filter { it.isDigit() }.toString()

    /** A user with no order taps "order now" on the buying tab: the configuration opens. */
    private fun openFromBuyingTab(): CarBuyingConfigActivity {
        // Granted before the home activity is built, so its start already holds the notification
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java)).setup().get()
        var tab: View? = null
        // The fragment and its view appear only after the home activity has loaded, so the lookup
        // is repeated inside the wait and the last view found is kept in tab.
        waitUntil("the big order to be open") {
            tab = home.supportFragmentManager.findFragmentByTag("buying")?.view
            tab?.findViewById<View>(R.id.tv_order_car_now)?.visibility == View.VISIBLE
        }
        tab!!.findViewById<View>(R.id.tv_order_car_now).performClick()
        // Returns the intent the home activity started once it names CarBuyingConfigActivity.
        val next = OrderScreens.waitForStart(home, CarBuyingConfigActivity::class.java)
        return Robolectric.buildActivity(CarBuyingConfigActivity::class.java, next).setup().get()
    }

    @Test
    fun aColourChangesThePriceAndThePreviewGetsThatSku() {
        // A new user has no order, which is what makes the tab show its order-now entry.
        OrderScreens.signInNewUser()
        val config = openFromBuyingTab()
        val price = config.findViewById<TextView>(R.id.tv_price)
        // 219800 is the price the default SKU's configuration shows before any choice.
        waitUntil("the default sku's price") { digits(price.text) == "219800" }

        val colours = config.findViewById<RecyclerView>(R.id.rv_look)
        var blue: View? = null
        waitUntil("the colours") {
            // The list is measured and laid out by hand at 2000×400 so the RecyclerView creates
            // view holders that can be found by position.
            colours.measure(0, 0); colours.layout(0, 0, 2000, 400)
            // If no item has code "C-BLUE" yet, indexOfFirst gives -1,
            // findViewHolderForAdapterPosition(-1) gives null and the wait simply goes on.
            val position = (colours.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
                .indexOfFirst { (it as BuyingCarSkuBean.VehicleOptionItemBean).code == "C-BLUE" }
            blue = colours.findViewHolderForAdapterPosition(position)?.itemView
            blue != null
        }
        blue!!.performClick() // the blue swatch
        // Choosing blue moves the price from 219800 to 224800 and changes the colour name shown.
        waitUntil("the blue sku's price") { digits(price.text) == "224800" }
        assertEquals("深海蓝", config.findViewById<TextView>(R.id.tv_color_name).text.toString())

        config.findViewById<View>(R.id.btn_order).performClick()
        val next = OrderScreens.waitForStart(config, CarBuyingPreviewActivity::class.java)
        // The preview gets the whole SKU bean as a serializable extra, and its skuId carries the
        // chosen colour code C-BLUE.
        assertEquals("DC01-STD-C-BLUE-W-19-I-BLACK", (next.getSerializableExtra("currentSku") as BuyingCarSkuBean.VehicleSkuBean).skuId)
        val preview = Robolectric.buildActivity(CarBuyingPreviewActivity::class.java, next).setup().get()
        // Searches every visible text of the preview window, since the price is not read from one
        // fixed view.
        waitUntil("the preview's price") { texts(preview.window.decorView).any { digits(it) == "224800" } }
    }
}
