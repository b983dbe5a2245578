/*
 * Checks that a place chosen on the location page is published with a dynamic post. The device's
 * position is simulated and location permissions are granted before the editor opens. The test
 * then opens the location page for a result and checks the nearby list. It searches by keyword,
 * taps a match and hands the page's result back to the editor. Publishing is confirmed by reading
 * the stored post's location from the backend.
 */
package com.meizu.galtanor.ui.edit

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStartedForResult
import com.meizu.galtanor.ui.edit.PublishScreens.deliverResult
import com.meizu.galtanor.ui.edit.PublishScreens.open
import com.meizu.galtanor.ui.edit.PublishScreens.openEditor
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.rowWith
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import com.meizu.galtanor.ui.location.LocationSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A dynamic post gets a place from the location page: places near the device, then a keyword search. */
@RunWith(RobolectricTestRunner::class)
class PostLocationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun chosenPlaceIsPublishedWithThePost() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted up front, so the page asks for nothing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The simulated GPS fix gives the location page a current device position to search near.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.2712; longitude = 113.5830; time = System.currentTimeMillis()
        })
        signInNewUser()
        val editor = openEditor("dynamic")
        // The title is unique, so the stored post can be found by it later.
        val title = "海边打卡 ${System.nanoTime()}"
        editor.findViewById<EditText>(R.id.et_title).setText(title)
        editor.findViewById<EditText>(R.id.et_content).setText("傍晚的海风很舒服。")
        pastTapGuard()
        editor.findViewById<View>(R.id.iv_location).performClick()

        val (started, _) = awaitStartedForResult(editor, LocationSelectActivity::class.java)
        val page = open(LocationSelectActivity::class.java, started)
        val list = page.findViewById<ViewGroup>(R.id.recyclerView)
        // Rows without a title view are left out, so the list holds only row titles, in display
        // order.
        fun titles() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }
        waitUntil("places near the device") { rowWith(list, "海滨公园") != null }
        // The first row is the hide-location choice, followed by the nearby places in the order
        // shown.
        assertEquals(listOf(page.getString(R.string.hide_location), "海滨公园", "海景酒店", "珠海大剧院"), titles())
        // The search starts when the keyboard's search action is sent, as the IME would send it.
        page.findViewById<EditText>(R.id.et_search).apply { setText("大剧院"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Waits until the list is replaced: the match is present and a nearby place is gone.
        waitUntil("the places matching the keyword") { rowWith(list, "珠海大剧院") != null && rowWith(list, "海滨公园") == null }
        pastTapGuard()
        // Tapping a row sets the page's result, which deliverResult then passes back to the
        // editor.
        rowWith(list, "珠海大剧院")!!.performClick()
        deliverResult(editor, started, page)
        assertEquals("珠海大剧院", editor.findViewById<TextView>(R.id.tv_location).text.toString())

        pastTapGuard()
        editor.findViewById<View>(R.id.tv_confirm).performClick()
        // Other posts may have a JSON-null title, hence takeUnless before asString.
        waitUntil("the post to be stored") { rows("posts") { it.get("title")?.takeUnless { t -> t.isJsonNull }?.asString == title }.isNotEmpty() }
        // The stored post holds the chosen place as a location object with its name and address.
        val location = rows("posts") { it.get("title")?.takeUnless { t -> t.isJsonNull }?.asString == title }.single().getAsJsonObject("location")
        assertEquals("珠海大剧院", location.get("name").asString)
        assertEquals("情侣路野狸岛", location.get("address").asString)
    }
}
