package account.ui

import account.RealNameInfoTask
import account.UserInfoRequest
import app.dispatch.CoroutineUtils
import com.elmelin.account.view.VerifiedSuccessActivity

/**
 * Reloads what the verified page shows: the account's base info (UserInfoHolder) and, when none is
 * cached yet, its real-name info (LoginState).
 */
class LoadUserInfoCoroutine(private val activity: VerifiedSuccessActivity) {
    suspend fun load() {
        val context = activity.applicationContext
        CoroutineUtils.executeOnIo(UserInfoRequest(context))
        CoroutineUtils.executeOnIo(RealNameInfoTask(context))
    }
}
