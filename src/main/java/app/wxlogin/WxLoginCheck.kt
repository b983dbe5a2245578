/*
 * Runs the bind task for a result code through executeOnIo, then finishes the activity. On any
 * code other than 200 it first hides loading and toasts the message.
 */
package app.wxlogin

import account.BindThirdPartyTask
import android.widget.Toast
import app.dispatch.executeOnIo
import com.elmelin.account.wxapi.WXEntryActivity

suspend fun wxLoginCheck(activity: WXEntryActivity, resCode: String ) {
    var bindThirdPartyTask = BindThirdPartyTask(activity, resCode)
    var res = executeOnIo(bindThirdPartyTask)
    if (res.code==200) {
        activity.finish()
    } else {
        activity.dismissLoading()
        Toast.makeText(activity, res.message, Toast.LENGTH_LONG).show()
        activity.finish()
    }
}
