/*
 * Gives the account pages a shared way to finish with a result. A non-empty access token in the
 * result intent is kept in LoginBridge and in preferences before the page closes.
 */
package com.elmelin.account.view

import account.LoginBridge
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.prefs.PrefsUtil

/**
 * Base of the account pages. They end by handing the page that opened the sign-in an intent that
 * carries the access token ("access_token"); the token is kept as the signed-in account's.
 */
abstract class BaseCompatActivity : AppCompatActivity() {

    /** Finishes with RESULT_OK and [data]; with no data the page counts as cancelled. */
    fun finishWithResult(data: Intent?) {
        // An empty or missing token changes nothing, but the result is still delivered.
        data?.getStringExtra("access_token")?.takeIf { it.isNotEmpty() }?.let { token ->
            LoginBridge.accessToken = token
            PrefsUtil.saveString(applicationContext, "access_token", token)
        }
        // Null data gives RESULT_CANCELED, and any intent gives RESULT_OK even without a token.
        setResult(if (data == null) RESULT_CANCELED else RESULT_OK, data)
        finish()
    }

    fun onLoginSuccess(data: Intent) = finishWithResult(data)
}
