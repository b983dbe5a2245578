/*
 * A function object that, when invoked, asks HoneyAccountManager for an auth token, passing true
 * and a fresh AuthListener to receive the error, intent or success callback.
 */
package com.meizu.galtanor.ui.setting.main

import android.content.Intent
import com.elmelin.account.HoneyAccountManager
import com.elmelin.account.OnAuthListener

object AuthTokenAction : () -> Unit {
    override fun invoke() {
        HoneyAccountManager.getAuthToken(true, AuthListener())
    }

    class AuthListener : OnAuthListener {
        override fun onError(code: Int, errorMsg: String) {
        }

        override fun onHandleIntent(intent: Intent) {
        }

        override fun onSuccess(token: String?) {
        }
    }
}
