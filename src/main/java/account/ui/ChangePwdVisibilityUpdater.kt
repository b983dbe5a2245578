/*
 * Fetches the account's password status off the main thread and shows the change-password label
 * only when the request does not report both code 200 and an existing password.
 */
package account.ui

import android.view.View
import app.dispatch.CoroutineUtils
import com.elmelin.account.view.AccountHomepageActivity
import account.SelfModifyPasswordTask
import com.cyderix.dreamcar.R.string as AppStrings

internal class ChangePwdVisibilityUpdater(private val activity: AccountHomepageActivity) {

    suspend fun update() {
        val selfModifyPasswordData = CoroutineUtils.executeOnIo(
            SelfModifyPasswordTask(activity.applicationContext)
        )
        // Code 200 with a password hides the label but keeps its layout space, while any other
        // code or a missing password also resets the label text.
        if (selfModifyPasswordData.code == 200 && selfModifyPasswordData.hasPassword) {
            activity.mTvChangePwd.visibility = View.INVISIBLE
        } else {
            activity.mTvChangePwd.visibility = View.VISIBLE
            activity.mTvChangePwd.text = activity.resources.getString(AppStrings.changePwdText)
        }
    }
}
