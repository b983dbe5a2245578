/*
 * Handles a login result code by calling LoginBridge.requestSmsLogin and acting on the returned
 * code. On 200 it broadcasts the code and message and finishes. On 110001 it opens a bind-phone
 * web page and leaves the activity open. Any other code is logged and toasted, then the activity
 * finishes.
 */
package app.wxlogin

import account.LoginBridge
import android.content.Intent
import android.widget.Toast
import com.elmelin.account.view.WebActivity
import com.elmelin.account.wxapi.WXEntryActivity
import com.cyderix.dreamcar.R.string as AppStrings
import app.util2.AppLogger as Logger

private const val TAG = "WXEntryActivity"

 suspend fun wxLoginResultHandler(activity: WXEntryActivity, resCode: String) {
    val result = LoginBridge.requestSmsLogin(activity.applicationContext, resCode)
    activity.dismissLoading()
    if (result.first == 200) {
        val code = result.first
        val message = result.second
        val intent = Intent("com.elmelin.account.action.wechat.login.complete")
        // setPackage limits delivery of the broadcast to receivers in this app's package.
        intent.setPackage(activity.packageName)
        intent.putExtra("code", code)
        intent.putExtra("message", message)
        activity.sendBroadcast(intent)
        activity.finish()
    } else if (result.first == 110001) {
        val mIntent = Intent(activity, WebActivity::class.java)
        mIntent.putExtra("url", "https://static.example/account/web/outgoing/#/BindPhone")
        mIntent.putExtra("title", activity.resources.getString(AppStrings.bind_phone_title))
        // The activity is not finished here, so it remains to receive this page's result under
        // request code 4.
        activity.startActivityForResult(mIntent, 4)
    } else {
        val code = result.first
        val message = result.second
        Logger.error(TAG, "login error: code" + code + ", " + message)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
