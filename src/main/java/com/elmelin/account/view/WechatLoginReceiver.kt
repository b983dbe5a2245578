/*
 * Receives the broadcast for a finished WeChat login and passes the token from its "message" extra
 * to the activity's finishWithResult.
 */
package com.elmelin.account.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WechatLoginReceiver(private val activity: BaseLoginActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if ("com.elmelin.account.action.wechat.login.complete" != intent.action) return

        val errorCode = intent.getIntExtra("code", -1)
        val accessToken = intent.getStringExtra("message")

        // Any other code, including the default of -1, is ignored.
        if (errorCode == 200) {
            val resultIntent = Intent().apply {
                putExtra("access_token", accessToken)
            }
            activity.finishWithResult(resultIntent)
        }
    }
}
