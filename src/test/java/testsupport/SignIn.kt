/*
 * Gives tests a signed-in user through the real login screens. Before that, it clears what earlier
 * tests in the same JVM left behind: open activities, a pending login job, a signed-in account and
 * the tap guard's last tap time. asUser must run on a Robolectric main looper. It returns only
 * after the login screen and its host page are destroyed and a token is cached.
 */
package testsupport

import account.login.LoginGate
import account2.AccountManager
import account2.TokenStore
import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.banner.ActivityStackTracker
import app.common.SdkInitHelper
import backend.AccountArea
import backend.StandInBackend
import com.elmelin.account.view.PasswordLoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import java.lang.ref.WeakReference

/**
 * Signs a user in the way the app does: the login gate asks the account SDK for a token, the SDK
 * opens its password-login screen, the screen signs in against the account server, and the gate's
 * LoginManager keeps the token in TokenStore and stores the user. Call from a Robolectric test.
 */
object SignIn {

    /** Signs the demo user (seeded by the backend) in; returns the token TokenStore then holds. */
    fun asDemoUser(): String = asUser(AccountArea.DEMO_PHONE, AccountArea.DEMO_PASSWORD)

    fun asUser(phone: String, password: String): String {
        StandInBackend.shared()
        // Runs first, so screens left by earlier tests do not react to the SDK setup, logout or
        // login below.
        closeEarlierTestsScreens()
        // What the splash does once the privacy terms are agreed: it sets up the account SDK.
        SdkInitHelper.initSdk(RuntimeEnvironment.getApplication())
        // A user still signed in from an earlier test signs out first, as on the settings screen.
        if (AccountManager.isLoggedIn()) AccountManager.logout()
        // A login an earlier test started and never finished keeps the gate's job; its page would
        // have been destroyed with the process, which cancels the job.
        LoginGate::class.java.getDeclaredField("loginJob").apply { isAccessible = true }
            .let { (it.get(null) as? kotlinx.coroutines.Job)?.cancel(); it.set(null, null) }
        val hostPage = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = hostPage.get()
        var finished = false
        // The second callback sets finished, which the wait below polls; the first does nothing
        // here.
        LoginGate.startLoginFlow(host, {}, { finished = true })
        // peek leaves the intent in the queue, so the next line can still take it.
        waitFor("the login screen to open") { shadowOf(host).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(host).nextStartedActivityForResult

        val screenPage = Robolectric.buildActivity(PasswordLoginActivity::class.java, opened.intent).setup()
        val screen = screenPage.get()
        screen.mCbAgreement.isChecked = true
        screen.phoneInput.setText(phone)
        screen.passwordInput.setText(password)
        screen.loginButton.performClick()
        waitFor("the password screen to sign in") { screen.isFinishing }
        // Fails with the phone number and the screen's password error text when the screen
        // finished without RESULT_OK.
        check(shadowOf(screen).resultCode == Activity.RESULT_OK) { "sign-in of $phone failed: ${screen.passwordErrorView.text}" }

        // Hands the screen's result code and intent to the host as the result for the intent it
        // started, which lets the gate's flow go on and finish.
        shadowOf(host).receiveResult(opened.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitFor("the login gate to finish") { finished }
        // Both pages close, so the test's own screens are the top ones again.
        screenPage.pause().stop().destroy()
        hostPage.pause().stop().destroy()
        // Fails with the phone number in the message if no token was cached.
        return checkNotNull(TokenStore.getCachedToken()) { "sign-in of $phone stored no token" }
    }

    /**
     * Screens that earlier tests left open would all answer this sign-in (each home screen reloads
     * its lists and opens a points account); the process that held them would have ended, so they
     * are destroyed first. This test's own screens (of its Application) stay.
     */
    private fun closeEarlierTestsScreens() {
        val current = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val refs = ActivityStackTracker::class.java.getDeclaredField("activityRefs").apply { isAccessible = true }
            .get(null) as List<WeakReference<Activity>>
        // Only activities from another Application object, not yet destroyed, are closed;
        // Robolectric creates a new Application for each test. Errors from destroying these
        // activities are ignored through runCatching.
        refs.mapNotNull { it.get() }.filter { it.application !== current && !it.isDestroyed }
            .forEach { runCatching { ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        // The app's one tap guard keeps the time of the last tap, and this test's clock starts again.
        val tapGuard = Class.forName("app.util2.ViewUtil")
        // The guard is a Kotlin object: its static INSTANCE field supplies the receiver on which
        // the lastClickTime field is reset to 0.
        tapGuard.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(tapGuard.getField("INSTANCE").get(null), 0L)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 250 rounds of idling the looper and sleeping 20 ms, about five seconds in total,
        // then an AssertionError that names what was awaited.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
