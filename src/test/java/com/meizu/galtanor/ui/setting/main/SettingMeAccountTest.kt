/*
 * Robolectric tests of the settings screen's account rows, run against the shared backend started
 * once per class. The logout test signs in, taps logout and confirms in the dialog. It then
 * checks, in order, the local sign-in state, that the screen is finishing and that the backend no
 * longer knows the token. The cancellation test checks the row is hidden when signed out. It then
 * signs in, registers an activity for the cancellation page so the view intent resolves, and
 * checks the intent the row starts.
 */
package com.meizu.galtanor.ui.setting.main

import account2.AccountManager
import account2.TokenStore
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.common.SdkInitHelper
import backend.StandInBackend
import com.cyderix.dreamcar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SignIn

/** The account rows of the settings screen: logout and account cancellation. */
@RunWith(RobolectricTestRunner::class)
class SettingMeAccountTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun logoutClearsTokenAndEndsSession() {
        // The demo user's token is kept, to check later that the backend has forgotten it.
        val token = SignIn.asDemoUser()
        val settings = Robolectric.buildActivity(SettingMeActivity::class.java).setup().get()
        assertTrue(settings.findViewById<View>(R.id.tv_logout).isEnabled)

        settings.findViewById<View>(R.id.tv_logout).performClick()
        // Idling runs the posted work that shows the confirm dialog, so the fragment can then be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("CommonConfirmChooseDialog") as DialogFragment
        // The confirm view is tapped inside the dialog's own view; the next idle lets the logout
        // finish on the main looper.
        dialog.requireView().findViewById<View>(R.id.confirmMessage).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(TokenStore.getCachedToken())
        assertFalse(AccountManager.isLoggedIn())
        assertTrue(settings.isFinishing)
        // The account server forgets the token too.
        val data = StandInBackend.shared().data
        // Polls up to 100 times, 20 ms apart, since the backend hears of the logout through
        // another thread; the assert after the loop fails if it never does.
        for (i in 0 until 100) {
            if (data.userForToken(token) == null) break
            Thread.sleep(20)
        }
        assertNull(data.userForToken(token))
    }

    @Test
    fun accountCancellationOpensBrowserOnlyWhenSignedIn() {
        // SDK setup runs before AccountManager is queried. Logging out then starts the signed-out
        // check from a known state, whatever earlier tests left.
        SdkInitHelper.initSdk(RuntimeEnvironment.getApplication())
        if (AccountManager.isLoggedIn()) AccountManager.logout()
        val signedOut = Robolectric.buildActivity(SettingMeActivity::class.java).setup().get()
        assertEquals(View.GONE, signedOut.findViewById<View>(R.id.lin_account_cancellation).visibility)

        SignIn.asDemoUser()
        val cancelPage = Uri.parse("https://account.flyme.cn/user/cancel")
        // Registers an activity that answers a view intent for the page, so the package manager
        // can resolve the intent the row starts.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, cancelPage),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } },
        )
        // A new screen is built after signing in, because the first one was set up while signed
        // out.
        val settings = Robolectric.buildActivity(SettingMeActivity::class.java).setup().get()
        val row = settings.findViewById<View>(R.id.lin_account_cancellation)
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()

        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(cancelPage, opened.data)
    }
}
