/*
 * Asks for the third-party account to be unbound and, only on code 200, calls
 * BindThirdPartyActivity.showBoundState; other codes change nothing on screen.
 */
package account.ui

import app.dispatch.CoroutineUtils
import com.elmelin.account.view.BindThirdPartyActivity
import account.UnbindThirdPartyTask

internal class ThirdPartyUnbindHandler(private val activity: BindThirdPartyActivity) {

    suspend fun handle() {
        val unbindInfo = CoroutineUtils.executeOnIo(
            UnbindThirdPartyTask(activity)
        )
        if (unbindInfo.code == 200) {
            BindThirdPartyActivity.showBoundState(activity)
        }
    }
}
