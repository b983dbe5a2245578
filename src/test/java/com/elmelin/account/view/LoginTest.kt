package com.elmelin.account.view

import account2.AccountManager
import account2.TokenStore
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.common.SdkInitHelper
import backend.AccountArea
import backend.StandInBackend
import captcha.CaptchaDialog
import com.cyderix.dreamcar.R
import com.elmelin.account.wxapi.WXEntryActivity
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Signing in from the login gate the mine tab opens: by password, by an SMS code after the captcha,
 * and the error paths (wrong password, empty password, captcha not passed).
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * JUnit runs this once before the class's tests, so the first StandInBackend.shared() call
     * happens outside any test body.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * A getter, so each use fetches data from StandInBackend.shared() again instead of keeping a
     * value from construction.
     */
    private val data get() = StandInBackend.shared().data

    /**
     * Runs before every test so each starts signed out whatever the previous test left; logout is
     * called only when someone is signed in.
     */
    @Before
    fun signedOut() {
        // The splash has been agreed to (it sets up the account SDK); nobody is signed in.
        SdkInitHelper.initSdk(RuntimeEnvironment.getApplication())
        // Notifications were allowed before, so the home screen asks for nothing on its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        if (AccountManager.isLoggedIn()) AccountManager.logout()
    }

    @Test
    fun passwordLoginFromMineTabShowsUser() {
        // home is the opener that later receives the login result; gate is the intent the mine tab
        // started for the login page.
        val (home, gate) = openMineTab()
        // Built from gate so the page carries the extras home put on it.
        val screen = Robolectric.buildActivity(PasswordLoginActivity::class.java, gate).setup().get()
        screen.mCbAgreement.isChecked = true
        screen.phoneInput.setText(AccountArea.DEMO_PHONE)
        screen.passwordInput.setText(AccountArea.DEMO_PASSWORD)
        assertTrue(screen.loginLayout.isEnabled)
        screen.loginButton.performClick()
        // The screen finishing means the sign-in went through; its result then goes back to home,
        // which updates the mine tab header.
        waitFor { screen.isFinishing }
        deliverResult(home, gate, screen)

        waitFor { home.findViewById<TextView>(R.id.tv_info).text.toString() == "梦想车主" }
        val token = TokenStore.getCachedToken()!!
        // The cached token must map back, in the backend, to the demo user's uid and not merely
        // exist.
        assertEquals(data.userByPhone(AccountArea.DEMO_PHONE)!!.get("uid").asLong, data.userForToken(token))
        assertEquals(home.getString(R.string.LOGIN_SUCCESS), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongPasswordShowsErrorAndStoresNoToken() {
        val (home, gate) = openMineTab()
        val screen = Robolectric.buildActivity(PasswordLoginActivity::class.java, gate).setup().get()
        screen.mCbAgreement.isChecked = true
        screen.phoneInput.setText(AccountArea.DEMO_PHONE)
        screen.passwordInput.setText("wrong-password")
        screen.loginButton.performClick()
        // The error view filling is the sign the backend's refusal has reached the screen.
        waitFor { screen.passwordErrorView.text.isNotEmpty() }

        assertEquals("账号或密码错误", screen.passwordErrorView.text.toString())
        assertFalse(screen.isFinishing)
        // Login stays enabled after a refusal so the user can try again.
        assertTrue(screen.loginLayout.isEnabled)
        // Leaving the screen ends the gate's sign-in without a user.
        screen.onBackPressedDispatcher.onBackPressed()
        deliverResult(home, gate, screen)
        // With no token cached and the header still showing the login text, a refused attempt
        // leaves the app signed out.
        assertNull(TokenStore.getCachedToken())
        assertEquals(home.getString(R.string.login), home.findViewById<TextView>(R.id.tv_info).text.toString())
    }

    @Test
    fun emptyPasswordOrBadNumberKeepsLoginOff() {
        val (home, gate) = openMineTab()
        val screen = Robolectric.buildActivity(PasswordLoginActivity::class.java, gate).setup().get()
        // The agreement box is never ticked here, so the button's state follows the inputs alone:
        // a phone with no password keeps it off.
        screen.phoneInput.setText(AccountArea.DEMO_PHONE)
        assertFalse(screen.loginButton.isEnabled)
        screen.passwordInput.setText("x")
        // Any non-empty password, even one character, turns it on while the phone number is
        // accepted.
        assertTrue(screen.loginButton.isEnabled)
        // A three-digit number is refused: the button goes off again and the phone error text
        // appears.
        screen.phoneInput.setText("238")
        assertFalse(screen.loginButton.isEnabled)
        assertEquals(screen.getString(R.string.phone_number_error), screen.phoneErrorView.text.toString())
        screen.onBackPressedDispatcher.onBackPressed()
        deliverResult(home, gate, screen)
    }

    @Test
    fun smsCodeLoginAfterCaptcha() {
        val (home, gate) = openMineTab()
        val passwordScreen = Robolectric.buildActivity(PasswordLoginActivity::class.java, gate).setup().get()
        // The code-login link starts its page for a result, which is popped here and built like
        // the others.
        passwordScreen.findViewById<View>(R.id.tv_verification_code_login).performClick()
        val codeLogin = shadowOf(passwordScreen).nextStartedActivityForResult.intent
        val codeScreen = Robolectric.buildActivity(VerificationCodeLoginActivity::class.java, codeLogin).setup().get()
        codeScreen.mCbAgreement.isChecked = true
        codeScreen.findViewById<TextView>(R.id.et_phone).text = AccountArea.DEMO_PHONE
        // The SMS row held before asking, possibly null, so the wait below can tell a freshly sent
        // code from an old one.
        val before = smsCode(AccountArea.DEMO_PHONE)

        // Makes the next captcha challenge pass; captchaNotPassedSendsNoCode leaves this out to
        // see the refusal.
        CaptchaDialog.passNextChallenge()
        codeScreen.findViewById<View>(R.id.btn_get_verification_code).performClick()
        // The confirm page is started for a result only after the request goes through, so the
        // test waits for it before popping it.
        waitFor { shadowOf(codeScreen).peekNextStartedActivityForResult() != null }
        val confirm = shadowOf(codeScreen).nextStartedActivityForResult.intent
        val confirmScreen = Robolectric.buildActivity(VerificationCodeConfirmActivity::class.java, confirm).setup().get()
        // Compares by identity, so a new row counts even when it holds the same code as the old
        // one.
        waitFor { smsCode(AccountArea.DEMO_PHONE).let { it != null && it !== before } }

        val code = smsCode(AccountArea.DEMO_PHONE)!!.get("code").asString
        // A wrong code that always differs from the real one: if the real code is 000000 it sends
        // 111111, otherwise 000000.
        confirmScreen.mEtCode.setText(if (code == "000000") "111111" else "000000")
        confirmScreen.mBtnLogin.performClick()
        waitFor { confirmScreen.findViewById<TextView>(R.id.tv_message).text.isNotEmpty() }
        assertEquals("验证码错误", confirmScreen.findViewById<TextView>(R.id.tv_message).text.toString())

        confirmScreen.mEtCode.setText(code)
        confirmScreen.mBtnLogin.performClick()
        waitFor { confirmScreen.isFinishing }
        // Results go back up the chain in start order: confirm to code page, code page to password
        // page, password page to home; each page is expected to finish only once its child's
        // result arrives, as the asserts in between check.
        deliverResult(codeScreen, confirm, confirmScreen)
        assertTrue(codeScreen.isFinishing)
        deliverResult(passwordScreen, codeLogin, codeScreen)
        assertTrue(passwordScreen.isFinishing)
        deliverResult(home, gate, passwordScreen)

        val uid = data.userByPhone(AccountArea.DEMO_PHONE)!!.get("uid").asLong
        // Waits until the account manager holds this user's uid, then checks that the cached token
        // maps to the same uid in the backend.
        waitFor { AccountManager.getUserId() == uid }
        assertEquals(uid, data.userForToken(TokenStore.getCachedToken()))
    }

    @Test
    fun captchaNotPassedSendsNoCode() {
        val (home, gate) = openMineTab()
        val passwordScreen = Robolectric.buildActivity(PasswordLoginActivity::class.java, gate).setup().get()
        passwordScreen.findViewById<View>(R.id.tv_verification_code_login).performClick()
        val codeLogin = shadowOf(passwordScreen).nextStartedActivityForResult.intent
        val codeScreen = Robolectric.buildActivity(VerificationCodeLoginActivity::class.java, codeLogin).setup().get()
        codeScreen.mCbAgreement.isChecked = true
        codeScreen.findViewById<TextView>(R.id.et_phone).text = AccountArea.DEMO_PHONE
        val error = codeScreen.findViewById<TextView>(R.id.tv_phone_error_msg)

        codeScreen.findViewById<View>(R.id.btn_get_verification_code).performClick()
        // Without passNextChallenge the challenge fails, and the code page shows the refusal under
        // the phone field.
        waitFor { error.text.isNotEmpty() }
        assertEquals("captcha not passed", error.text.toString())
        // Intents without a component are ignored; what must not appear is an explicit screen,
        // such as the confirm page, started for a result.
        assertNull(shadowOf(codeScreen).nextStartedActivityForResult?.takeIf { it.intent.component != null })
        // Nothing finishes on its own here, so both pages are closed by hand and the password
        // page's result is delivered to home.
        codeScreen.finish()
        passwordScreen.finish()
        deliverResult(home, gate, passwordScreen)
    }

    @Test
    fun wechatLoginTellsOnlyThisApp() {
        // A random 11-digit phone as in the other tests; the uid goes into the code, so uid 42
        // gives wx42login.
        val uid = data.addUser("136" + (10000000..99999999).random(), "wx123456", "微信登录")
        val code = "wx" + uid + "login"
        // Seeds the binding row so the backend can map this code to the uid before the reply
        // arrives.
        data.add("wechatBindings", JsonObject().apply { addProperty("uid", uid); addProperty("code", code); addProperty("nickName", "微信用户") })
        val (home, gate) = openMineTab()
        val screen = Robolectric.buildActivity(PasswordLoginActivity::class.java, gate).setup().get()
        // WeChat answers the auth request by opening WXEntryActivity.
        Robolectric.buildActivity(WXEntryActivity::class.java, BindWechatTest().wechatReply(code, "state_wx_login")).setup()
        // The password page finishing shows the login reply reached it.
        waitFor { screen.isFinishing }
        // Takes the last broadcast with the completion action; last throws if none was sent, which
        // fails the test.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.action == "com.elmelin.account.action.wechat.login.complete" }
        deliverResult(home, gate, screen)
        waitFor { AccountManager.getUserId() == uid }
        // The broadcast's package is the app's own, so it is delivered only to this app.
        assertEquals(screen.packageName, sent.`package`)
    }

    /** Opens the home screen and taps the mine tab; its login gate opens the sign-in page. */
    private fun openMineTab(): Pair<GaltaNorHomeActivity, Intent> {
        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.ll_tab_mine).performClick()
        // The login page is started for a result and may arrive after the click returns, so the
        // test waits before popping it.
        waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }
        val gate = shadowOf(home).nextStartedActivityForResult.intent
        // While signed out, the mine tab must open the password login page; any other screen fails
        // here.
        assertEquals(PasswordLoginActivity::class.java.name, gate.component?.className)
        return home to gate
    }

    /** Hands the finished page's result to the page that started it. */
    private fun deliverResult(opener: Activity, intent: Intent, page: Activity) {
        // receiveResult passes the page's result code and data to the opener, and idling the main
        // looper runs the opener's handling before the caller asserts.
        shadowOf(opener).receiveResult(intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Locks data while scanning smsCodes and returns the first row for the phone, or null when
     * there is none.
     */
    private fun smsCode(phone: String): JsonObject? =
        synchronized(data) { data.list("smsCodes").firstOrNull { it.get("phone").asString == phone } }

    /**
     * Idles the main looper and checks up to 250 times with 20 ms sleeps, about five seconds, then
     * throws AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }
}
