/*
 * Tests adding a delivery address. The address row in settings opens the list, the list's add
 * button opens the editor, and pickRegion drives the editor's region picker dialog level by level.
 * Saves are checked in the backend's "addresses" records, filtered by the uid that
 * StoreFixture.signIn returns. The list is then reopened to check what it shows. Two more cases
 * cover an empty receiver, which is refused with a toast, and choose mode, which prefills the
 * user's default address.
 */
package com.meizu.galtanor.ui.address

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.StoreFixture
import com.cyderix.dreamcar.store.nextStarted
import com.cyderix.dreamcar.store.open
import com.cyderix.dreamcar.store.visibleTexts
import com.cyderix.dreamcar.store.waitUntil
import com.meizu.galtanor.ui.address.regionpicker.RegionPickerDialog
import com.meizu.galtanor.ui.setting.main.SettingMeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Delivery addresses: the list settings opens (/address/address_list) and its editor. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class AddressEditorActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Reads the backend's address records and keeps only this user's, so other tests' rows do not
     * count.
     */
    private fun addresses(uid: Long) = StoreFixture.data.list("addresses").filter { it.get("uid").asLong == uid }

    /** Taps the list's add button; returns the editor it opens. */
    private fun openEditorFrom(list: AddressListActivity): AddressEditorActivity {
        list.findViewById<TextView>(R.id.btn_add_address).performClick()
        val next = nextStarted(list)
        // Fails early if the add button opened anything but the editor.
        assertEquals(AddressEditorActivity::class.java.name, next.component?.className)
        return open(next)
    }

    private fun openList() = Robolectric.buildActivity(AddressListActivity::class.java).setup().get()

    /**
     * Taps the region field once, then for each name polls until the picker's list shows a row
     * containing it and clicks that row. Each name is searched for after the previous click, so
     * names go in order from province to district.
     */
    private fun pickRegion(editor: AddressEditorActivity, vararg names: String) {
        editor.findViewById<TextView>(R.id.tv_region).performClick()
        for (name in names) {
            // Set inside the polling lambda by its last successful check and read after the wait.
            var row: android.view.View? = null
            waitUntil("the picker lists $name") {
                val picker = editor.supportFragmentManager.fragments.filterIsInstance<RegionPickerDialog>().firstOrNull()
                val rv = picker?.view?.findViewById<RecyclerView>(R.id.rv_list_region)
                // Only rows the RecyclerView has laid out are its children, so a name must fall
                // within the visible height that the class's screen qualifiers give.
                row = rv?.let { (0 until it.childCount).map { i -> it.getChildAt(i) }.firstOrNull { c -> name in visibleTexts(c) } }
                row != null
            }
            row!!.performClick()
        }
    }

    @Test
    fun savingAnAddressStoresItAndTheListShowsIt() {
        // A distinct phone per test keeps each test's addresses apart.
        val uid = StoreFixture.signIn("13900070051")
        // Settings' address row opens the list.
        val settings = Robolectric.buildActivity(SettingMeActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.lin_address).performClick()
        val listIntent = nextStarted(settings)
        assertEquals(AddressListActivity::class.java.name, listIntent.component?.className)
        val editor = openEditorFrom(open(listIntent))
        editor.findViewById<EditText>(R.id.et_receiver).setText("李四")
        editor.findViewById<EditText>(R.id.et_phone).setText("13987654321")
        editor.findViewById<EditText>(R.id.et_address_desc).setText("科技园 6 栋")
        pickRegion(editor, "广东省", "深圳市", "南山区")
        // The region text is the three picked names joined by spaces.
        assertEquals("广东省 深圳市 南山区", editor.findViewById<TextView>(R.id.tv_region).text.toString())

        editor.findViewById<TextView>(R.id.tv_save).performClick()
        waitUntil("the editor saves and closes") { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // single fails unless this user has exactly one stored address.
        val stored = addresses(uid).single()
        assertEquals("李四", stored.get("recipient").asString)
        assertEquals("13987654321", stored.get("phone").asString)
        assertEquals("科技园 6 栋", stored.get("detail").asString)
        // Only the last picked name is stored as regionName.
        assertEquals("南山区", stored.get("regionName").asString)

        // A fresh list instance, so what it shows must come from the backend.
        val list = openList()
        waitUntil("the list shows the address", { visibleTexts(list.window.decorView) }) {
            // The list masks the phone: "13987654321" shows as "139****4321", keeping the first
            // three and last four digits.
            visibleTexts(list.window.decorView).let { "科技园 6 栋" in it && "李四 139****4321" in it }
        }
    }

    @Test
    fun anEmptyReceiverIsRefused() {
        val uid = StoreFixture.signIn("13900070052")
        // Counted before the save, to prove that the refused save adds nothing.
        val before = addresses(uid).size
        val editor = openEditorFrom(openList())
        editor.findViewById<EditText>(R.id.et_phone).setText("13987654321")
        editor.findViewById<EditText>(R.id.et_address_desc).setText("科技园 7 栋")

        editor.findViewById<TextView>(R.id.tv_save).performClick()
        // A fixed 20 rounds of idle and 10 ms sleep, because the test expects nothing to change
        // and so has no condition to wait for.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(editor.getString(R.string.address_save_receiver_is_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        assertEquals(before, addresses(uid).size)
        // Save stays enabled so the user can fix the form and try again.
        assertTrue(editor.findViewById<TextView>(R.id.tv_save).isEnabled)
    }

    @Test
    fun chooseModeFillsTheDefaultAddressWithItsFullPhone() {
        // The added address becomes this user's default, with receiver "张三" and phone
        // "13912345678", as the asserts below expect.
        StoreFixture.addAddress(StoreFixture.signIn("13900070053"))
        // The checkout's address row opens the editor this way when its order has no address yet.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddressEditorActivity::class.java)
            .putExtra("choose_mode", true)
        // Opened directly with choose_mode set to true, with no list in between.
        val editor = open<AddressEditorActivity>(intent)
        waitUntil("the form shows the default address", { visibleTexts(editor.window.decorView) }) {
            editor.findViewById<EditText>(R.id.et_receiver).text.toString() == "张三"
        }
        // Unlike the list, the form holds the full phone, unmasked.
        assertEquals("13912345678", editor.findViewById<EditText>(R.id.et_phone).text.toString())
    }
}
