/*
 * Tests test-drive booking on the home screen's drive tab, checking results against the backend
 * data reached through OrderScreens. openDriveTab starts home on tab 2 and waits for the fragment
 * tagged "drive". pickStore walks the store picker through province, city and store, and drives
 * reads the user's stored bookings straight from the data. The tests book with the code the
 * backend recorded and check the success page, the stored booking and the bookings list. They also
 * check that an empty phone books nothing, and that rotating the test drive page keeps a single
 * form fragment.
 */
package com.meizu.galtanor.ui.testdrive

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.home.drive.HomeTestDriveFragment
import com.meizu.galtanor.ui.home.drive.order.TestDriveOrderListActivity
import com.meizu.galtanor.ui.home.drive.order.TestDriveOrderSuccessActivity
import com.meizu.galtanor.ui.home.drive.storepicker.StorePickerDialog
import com.meizu.galtanor.ui.order.OrderScreens
import com.meizu.galtanor.ui.order.OrderScreens.tapRow
import com.meizu.galtanor.ui.order.OrderScreens.texts
import com.meizu.galtanor.ui.order.OrderScreens.waitUntil
import com.meizu.galtanor.ui.setting.main.TestDriveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Booking a test drive on the home screen's drive tab, and the bookings list. */
@RunWith(RobolectricTestRunner::class)
class TestDriveBookingTest {

    companion object {
        /** Before the app starts, so that its ApiClient is pointed at the stand-in backend. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.StandInBackend.shared()
        }
    }

    /** The home screen on its drive tab (bottom_bar 2); location is not granted, so the tab asks for it. */
    private fun openDriveTab(): Pair<GaltaNorHomeActivity, View> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java).putExtra("bottom_bar", 2)).setup().get()
        var tab: View? = null
        // The drive fragment is looked up by tag on every poll, because it may be added only after
        // setup returns.
        waitUntil("the drive tab") { tab = home.supportFragmentManager.findFragmentByTag("drive")?.view; tab != null }
        return home to tab!!
    }

    /**
     * Searches the fragment tree depth first, because the picker may sit in a child fragment
     * manager. Only added fragments are descended into, since reading childFragmentManager on a
     * fragment with no host throws.
     */
    private fun find(manager: FragmentManager): StorePickerDialog? = manager.fragments.firstNotNullOfOrNull { f: Fragment ->
        f as? StorePickerDialog ?: if (f.isAdded) find(f.childFragmentManager) else null
    }


    /** Opens the store picker from the store field and picks the West Lake store through province and city. */
    private fun pickStore(home: GaltaNorHomeActivity, tab: View) {
        tab.findViewById<View>(R.id.rl_drive_store).performClick()
        var picker: StorePickerDialog? = null
        // Waits for the dialog's view as well as the fragment, because the rows are tapped inside
        // that view.
        waitUntil("the store picker") { picker = find(home.supportFragmentManager); picker?.view != null }
        val view = picker!!.requireView()
        // Each tap fills the next list, so the order is province, then city, then store; the same
        // area list is tapped twice, first for province and then for city.
        tapRow(view.findViewById(R.id.rv_list_area), "浙江省")
        tapRow(view.findViewById(R.id.rv_list_area), "杭州市")
        tapRow(view.findViewById(R.id.rv_list_store), "梦想汽车 杭州西湖店")
        waitUntil("the picked store") { tab.findViewById<TextView>(R.id.et_store).text.toString() == "梦想汽车 杭州西湖店" }
    }

    private fun drives(uid: Long): List<JsonObject> =
        synchronized(OrderScreens.data) { OrderScreens.data.list("testDrives").filter { it.get("uid").asLong == uid } }

    @Test
    fun aBookingAtThePickedStoreEndsAtTheSuccessPageAndIsListed() {
        val uid = OrderScreens.signInNewUser()
        val (home, tab) = openDriveTab()
        pickStore(home, tab)
        // Builds an 11-digit number from "135" and the last 8 digits of nanoTime, padded with
        // zeros. For example, nanoTime ending in 00012345 gives 13500012345, so each run books
        // with a fresh phone.
        val phone = "135" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        tab.findViewById<EditText>(R.id.et_drive_test_phone_num).setText(phone)
        tab.findViewById<View>(R.id.ctv_sms_code).performClick()
        var code: String? = null
        waitUntil("the code to be sent") {
            // Takes the last code the backend stored for this phone, so the code entered is the
            // one the backend will accept.
            code = synchronized(OrderScreens.data) { OrderScreens.data.list("testDriveVCodes").lastOrNull { it.get("phone").asString == phone }?.get("code")?.asString }
            code != null
        }
        tab.findViewById<EditText>(R.id.et_vCode).setText(code)

        tab.findViewById<View>(R.id.btn_order).performClick()
        // The terms are not ticked yet: the privacy dialog asks first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        val next = OrderScreens.waitForStart(home, TestDriveOrderSuccessActivity::class.java)
        // The extra must carry the picked store's phone, which ties the success page to the
        // picker's choice.
        assertEquals("0571-1000003", next.getStringExtra("store_tel"))
        // single fails if the booking was stored twice or not at all.
        val drive = drives(uid).single()
        assertEquals("S003", drive.get("belongShopCode").asString)
        assertEquals(phone, drive.get("phone").asString)

        // The bookings, as the dcapp://test-driver/order link opens them.
        val link = Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java).putExtra("calling_uri", "dcapp://test-driver/order")
        val linkHome = Robolectric.buildActivity(GaltaNorHomeActivity::class.java, link).setup().get()
        val toList = OrderScreens.waitForStart(linkHome, TestDriveOrderListActivity::class.java)
        val list = Robolectric.buildActivity(TestDriveOrderListActivity::class.java, toList).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_list_order)
        waitUntil("the booking in the list") {
            // The list is not in a window that lays it out, so it is measured and laid out by hand
            // on each poll to make the RecyclerView create its rows.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
            rows.childCount > 0 && texts(rows.getChildAt(0)).any { it.contains("西湖店") }
        }
    }

    @Test
    fun anEmptyPhoneIsRefusedAndNothingIsBooked() {
        val uid = OrderScreens.signInNewUser()
        val (home, tab) = openDriveTab()
        pickStore(home, tab)
        // With the terms ticked, the privacy dialog does not come in the way, so the tap reaches
        // the phone check.
        tab.findViewById<android.widget.CheckBox>(R.id.cb_test_drive_policy).isChecked = true

        tab.findViewById<View>(R.id.btn_order).performClick()
        waitUntil("the phone toast") { ShadowToast.getTextOfLatestToast() == home.getString(R.string.please_enter_the_correct_mobile) }

        assertEquals(home.getString(R.string.please_enter_the_correct_mobile), ShadowToast.getTextOfLatestToast())
        // The user is new, so no earlier test's booking can appear; an empty list shows nothing
        // was booked.
        assertTrue(drives(uid).isEmpty())
    }

    /** The test drive page from the "me" tab, rotated: it still holds a single booking form. */
    @Test
    fun theDrivePageHoldsOneFormAfterRotation() {
        OrderScreens.signInNewUser()
        val controller = Robolectric.buildActivity(TestDriveActivity::class.java).setup()
        // The land qualifier is added before recreate, so the new instance starts with a landscape
        // configuration, as after a rotation.
        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Counts the form fragments after recreation; a restored fragment plus a newly added one
        // would make the count 2.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is HomeTestDriveFragment })
    }
}
