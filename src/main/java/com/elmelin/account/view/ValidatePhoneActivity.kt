/*
 * Asks LoginNavigator for the code sign-in intent, adds the number as the "phone" extra and starts
 * it from the calling activity.
 */
package com.elmelin.account.view

import android.app.Activity
import logout.LoginNavigator

/**
 * An account whose password sign-in answers 403007 has to confirm its phone first: that is the
 * sign-in with a code sent to the phone, opened with the number filled in. Its result comes back
 * as request 9, which the sign-in pages pass on as their own.
 */
object ValidatePhoneActivity {
    fun start(activity: Activity, phone: String, password: String, detail: String?) {
        val intent = LoginNavigator.verificationCodeLoginIntent(activity).putExtra("phone", phone)
        // The result arrives in onActivityResult of the activity passed in; this object keeps no
        // state.
        activity.startActivityForResult(intent, 9)
    }
}
