/*
 * Uses Robolectric to check that a revoked token makes the home screen's first signed-in call
 * fail. The app must then clear the account and start home again with bottom_bar 5.
 */
package app.network2

import account2.AccountManager
import android.Manifest
import android.content.Intent
import android.os.Looper
import backend.StandInBackend
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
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

/** A 401 on a signed-in call (the session ended on the server) signs the user out and returns home. */
@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Calling shared() once before any test starts the backend.
            StandInBackend.shared()
        }
    }

    @Test
    fun unauthorizedCallSignsOutAndOpensMineTab() {
        val token = SignIn.asDemoUser()
        // Only the server forgets the token, so the app still treats the user as signed in and
        // sends it.
        StandInBackend.shared().data.revokeToken(token)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Drains the intents that sign-in started, so the later check sees only screens started
        // after this point.
        while (shadowOf(app).nextStartedActivity != null) Unit

        // Home loads the signed-in user's honour medal (a u/ path): the server answers 401.
        Robolectric.buildActivity(GaltaNorHomeActivity::class.java).setup()
        // Runs up to 250 rounds of an idle plus a 20 ms sleep, about 5 s in all, for the
        // asynchronous reply to sign the user out.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!AccountManager.isLoggedIn()) break
            Thread.sleep(20)
        }
        assertFalse(AccountManager.isLoggedIn())
        assertNull(AccountManager.getAccount())
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence stops at the first null, so this collects every intent started since
        // the drain.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any {
            it.component?.className == GaltaNorHomeActivity::class.java.name && it.getIntExtra("bottom_bar", 0) == 5
        })
    }
}
