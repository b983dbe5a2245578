/*
 * Checks that the bottom_bar extra picks the home screen's first tab: for each value 1 to 5 it
 * builds a new home activity with that extra, runs the main looper until it is idle, then looks at
 * the fragment manager. Among the fragments tagged as tabs, exactly one must still be attached,
 * and it must be of the expected class.
 */
package com.meizu.galtanor.ui.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.StandInBackend
import com.cyderix.dreamcar.store.home.HomeStoreFragment
import com.meizu.galtanor.ui.home.buying.HomeBuyingCarFragment
import com.meizu.galtanor.ui.home.discover.HomeDiscoverFragment
import com.meizu.galtanor.ui.home.drive.HomeTestDriveFragment
import com.meizu.galtanor.ui.home.member.main.MeFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The `bottom_bar` extra of the home screen (1-5) picks the tab it opens on. */
@RunWith(RobolectricTestRunner::class)
class HomeBottomBarTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun bottomBarSelectsTab() {
        val expected = listOf(
            1 to HomeDiscoverFragment::class.java,
            2 to HomeTestDriveFragment::class.java,
            3 to HomeBuyingCarFragment::class.java,
            4 to HomeStoreFragment::class.java,
            5 to MeFragment::class.java,
        )
        // Location and notifications were allowed earlier, so no permission request interrupts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        for ((bar, fragment) in expected) {
            val intent = Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java)
                .putExtra("bottom_bar", bar)
            // setup() takes the activity through create, start and resume, as a real launch would.
            val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java, intent).setup().get()
            // Idling the main looper lets pending fragment transactions commit before the
            // fragments are read.
            shadowOf(Looper.getMainLooper()).idle()
            val tabs = listOf("discover", "drive", "buying", "store", "mine")
            // Other tab fragments may exist but be detached, and fragments without a tab tag are
            // ignored, so only the tab on show is left.
            val shown = home.supportFragmentManager.fragments.filter { it.tag in tabs && !it.isDetached }
            // The bar value is the failure message, so a failure names which extra chose the wrong
            // tab.
            assertEquals("bottom_bar=$bar", listOf(fragment), shown.map { it.javaClass })
        }
    }
}
