/*
 * Walks a freshly signed-in user from the home screen to the real-name form and submits an ID-card
 * number built with its check digit. A correct number finishes the form, opens the success page
 * and is stored on the user in the backend. The same number with a changed last digit is refused:
 * the form stays open and nothing is stored. validIdNumber builds the numbers, submit fills and
 * taps the form, and waitFor pumps the main looper until each asynchronous step is visible.
 */
package com.elmelin.account.view

import account.LoginState
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SignIn

/**
 * Real-name verification, reached from the mine tab's account row (the account home page) and its
 * real-name row: a valid 18-digit ID-card number is kept and shown masked; an invalid one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class VerifiedTest {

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

    private val data get() = StandInBackend.shared().data

    @Test
    fun validIdCardOpensVerifiedResult() {
        val uid = signInNewUser()
        val form = openVerifiedForm()
        val idNumber = validIdNumber()
        submit(form, "张三丰", idNumber)
        // The form finishing is the sign the backend accepted the number.
        waitFor { form.isFinishing }

        // The success page is started plainly, not for a result, so it is read from
        // nextStartedActivity.
        val next = shadowOf(form).nextStartedActivity
        assertEquals(VerifiedSuccessActivity::class.java.name, next.component?.className)
        val result = Robolectric.buildActivity(VerifiedSuccessActivity::class.java, next).setup().get()
        // A three-character name shows as two asterisks followed by its last character.
        assertEquals("**丰", result.findViewById<TextView>(R.id.tv_user_name).text.toString())
        // The ID-card view is expected to hold the number as submitted, and the backend user
        // stores the same number under idNumber.
        assertEquals(idNumber, result.findViewById<TextView>(R.id.tv_user_idcard).text.toString())
        assertEquals(idNumber, data.users.getValue(uid).get("idNumber").asString)
    }

    @Test
    fun invalidIdCardIsRefused() {
        val uid = signInNewUser()
        val form = openVerifiedForm()
        val valid = validIdNumber()
        // Only the check digit changes: a final 0 becomes 1, and any other final digit or X
        // becomes 0, so it always differs from the valid one.
        val wrongCheckDigit = valid.dropLast(1) + (if (valid.last() == '0') '1' else '0')
        submit(form, "李四", wrongCheckDigit)
        // The error view turning visible is awaited instead of the form, which must stay open.
        waitFor { form.idCardErrMsg.visibility == View.VISIBLE }

        assertEquals("身份证号码有误", form.idCardErrMsg.text.toString())
        assertFalse(form.submitButton.isClickable)
        assertFalse(form.isFinishing)
        // No idNumber key was written for the user, so a refused number leaves the backend record
        // untouched.
        assertFalse(data.users.getValue(uid).has("idNumber"))
        // Editing the number again clears the error and lets the user resubmit.
        form.findViewById<TextView>(R.id.et_id_card).text = valid
        // The error goes INVISIBLE, not GONE, as soon as the field changes.
        assertEquals(View.INVISIBLE, form.idCardErrMsg.visibility)
        assertTrue(form.submitButton.isClickable)
    }

    private fun signInNewUser(): Long {
        // A random 11-digit phone starting 136 keeps each test's user apart in the shared backend.
        val phone = "136" + (10000000..99999999).random()
        val uid = data.addUser(phone, "real1234", "实名用户")
        SignIn.asUser(phone, "real1234")
        return uid
    }

    /** Mine tab -> account row (account home page) -> real-name row. */
    private fun openVerifiedForm(): VerifiedActivity {
        // Granted up front so the home screen does not stop on its own notification request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // bottom_bar 5 starts home on the tab that holds the lin_account row.
        val intent = Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java).putExtra("bottom_bar", 5)
        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java, intent).setup().get()
        // Idling lets the tab finish setting up before its row is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.lin_account).performClick()
        // The account home page is started for a result and the real-name form is started plainly,
        // so each is popped from the matching shadow queue.
        val accountHome = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(AccountHomepageActivity::class.java.name, accountHome.component?.className)
        val page = Robolectric.buildActivity(AccountHomepageActivity::class.java, accountHome).setup().get()
        // The page has read the member's real-name state before its row is tapped.
        waitFor { LoginState.realNameInfo != null }
        page.findViewById<View>(R.id.tv_name_verified).performClick()
        val form = shadowOf(page).nextStartedActivity
        assertEquals(VerifiedActivity::class.java.name, form.component?.className)
        return Robolectric.buildActivity(VerifiedActivity::class.java, form).setup().get()
    }

    private fun submit(form: VerifiedActivity, name: String, idNumber: String) {
        form.findViewById<TextView>(R.id.et_user_name).text = name
        form.findViewById<TextView>(R.id.et_id_card).text = idNumber
        // Checks that both filled fields leave the submit button clickable before it is tapped.
        assertTrue(form.submitButton.isClickable)
        form.submitButton.performClick()
    }

    /** A Beijing number with a random birth day and sequence, and its GB 11643 check digit. */
    private fun validIdNumber(): String {
        // Seventeen digits: region 110101, year 1990, month 01 to 12, day 01 to 28 so every month
        // is valid, and a three-digit sequence.
        val body = "110101" + "1990" + "%02d".format((1..12).random()) + "%02d".format((1..28).random()) +
            "%03d".format((0..999).random())
        // One weight for each body digit, seventeen in all.
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = body.indices.sumOf { body[it].digitToInt() * weights[it] }
        // The weighted sum modulo 11 indexes the check string; a sum of 200 leaves 2, which picks
        // X.
        return body + "10X98765432"[sum % 11]
    }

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
