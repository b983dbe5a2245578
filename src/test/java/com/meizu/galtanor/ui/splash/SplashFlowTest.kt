/*
 * Covers two splash paths after the first consent. Declining the privacy dialog must finish the
 * splash, start nothing, and leave every stored grant false. With consent stored and the cached ad
 * time cleared, the splash must show the backend's banner with a skip countdown, cache a new ad
 * time, and start home when skip is tapped.
 */
package com.meizu.galtanor.ui.splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.privacy.PrivacyConsent
import backend.StandInBackend
import com.blankj.utilcode.util.SPUtils
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The splash beyond the first agreement: declining, and the splash banner served by the backend. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Unlike the looper helpers in the other tests, idle only runs tasks that are already due and
     * never moves the clock forward. The countdown therefore does not tick down while polling. It
     * gives up quietly after 150 rounds.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun decliningPrivacyClosesSplashWithoutHome() {
        // Saved with false as the second argument, unlike the banner test below, so the splash
        // opens its privacy dialog first.
        PrivacyConsent.saveGrants(listOf("pp", "up"), false, false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(splash.isFinishing)
        assertNull("declining opens no screen", shadowOf(splash).nextStartedActivity)
        // Every grant pair's second value must be false after declining.
        assertTrue(PrivacyConsent.getGrantPairs().none { it.second })
    }

    @Test
    fun servedSplashBannerShowsSkipThatGoesHome() {
        PrivacyConsent.saveGrants(listOf("pp", "up"), true, false)
        // A time of 0 clears the cached ad time, so the later check for a value above 0 shows the
        // splash stored a new one.
        SPUtils.getInstance("LOCAL_TIME").put("time", 0L)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val skip = splash.findViewById<View>(R.id.lin_skip)
        idleUntil { skip.visibility == View.VISIBLE }

        // One more idle after skip appears lets work posted along with it run before the countdown
        // text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, skip.visibility)
        val countdown = splash.findViewById<TextView>(R.id.tv_skip).text.toString()
        // Only the unit suffix is checked, so any number of remaining seconds passes.
        assertTrue(countdown, countdown.endsWith(" s"))
        assertTrue("the ad time is cached", SPUtils.getInstance("LOCAL_TIME").getLong("time") > 0)

        skip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(GaltaNorHomeActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }
}
