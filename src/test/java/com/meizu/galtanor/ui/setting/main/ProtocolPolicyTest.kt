/*
 * Robolectric tests of the agreements screen. Each test builds ProtocolPolicyActivity, taps one
 * document row and checks the result: either the intent Robolectric recorded for the next screen,
 * or the latest toast. The backend is started once per class. The offline test removes the active
 * network before building the page, then builds the recorded NoNetworkActivity to check which
 * document title it shows.
 */
package com.meizu.galtanor.ui.setting.main

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Agreements (/setting/protocol/policy, from the mine tab): each row opens its document, or the no-network page. */
@RunWith(RobolectricTestRunner::class)
class ProtocolPolicyTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Runs a new activity through its whole start-up each time, so a tap in one test meets no
     * state left by another.
     */
    private fun open() = Robolectric.buildActivity(ProtocolPolicyActivity::class.java).setup().get()

    @Test
    fun privacyPolicyOpensItsPageInTheWebScreen() {
        val page = open()
        page.findViewById<View>(R.id.lin_user_privacy_policy).performClick()
        // Peeking leaves the intent in the queue for the next line to take.
        waitUntil("the web page") { shadowOf(page).peekNextStartedActivity() != null }
        val next = shadowOf(page).nextStartedActivity
        assertEquals("file:////android_asset/pp_8.html", next.getStringExtra("load_url"))
        assertEquals(page.getString(R.string.privacy_policy_name), next.getStringExtra("web_title"))
    }

    @Test
    fun documentWithoutAPageShowsTheRetryToast() {
        val page = open()
        page.findViewById<View>(R.id.lin_user_info).performClick()
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "未知错误，请稍后重试" }
    }

    @Test
    fun offlineOpensTheNoNetworkPageForThatDocument() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null active network info is what the screen is expected to treat as offline when the row
        // is tapped.
        shadowOf(cm).setActiveNetworkInfo(null)
        val page = open()
        page.findViewById<View>(R.id.lin_user_agreement).performClick()
        // Read at once, without waiting, so this path must record the start during the click
        // itself.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(NoNetworkActivity::class.java.name, next.component?.className)
        assertEquals("up", next.getStringExtra("type"))

        // The recorded intent and its extras are used to build the no-network screen, so its title
        // comes from what the agreements screen passed.
        val noNetwork = Robolectric.buildActivity(NoNetworkActivity::class.java, next).setup().get()
        assertEquals(page.getString(R.string.user_agreement_name), noNetwork.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
