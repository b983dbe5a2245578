package account.ui

import account.LoginState
import account.RealNameInfoTask
import account.UpdateRealNameTask
import android.content.Intent
import android.view.View
import app.dispatch.CoroutineUtils
import com.elmelin.account.view.VerifiedActivity
import com.elmelin.account.view.VerifiedSuccessActivity
import com.cyderix.dreamcar.R.color as ColorIds
import com.cyderix.dreamcar.R.drawable as AppResources

/**
 * Submits the real name and ID-card number. Once verified, the fresh real-name info is loaded and
 * the success page replaces the form; otherwise the server's message shows under the ID-card field
 * and submit stays off until the next edit.
 */
class VerifyCoroutine(
    private val activity: VerifiedActivity,
    private val userName: String,
    private val idCard: String,
) {
    suspend fun verify() {
        val result = CoroutineUtils.executeOnIo(UpdateRealNameTask(activity.applicationContext, userName, idCard))
        if (result.code == 200 && result.success) {
            // The cached info predates the verification.
            LoginState.realNameInfo = null
            CoroutineUtils.executeOnIo(RealNameInfoTask(activity.applicationContext))
            activity.startActivity(Intent(activity, VerifiedSuccessActivity::class.java))
            activity.finish()
        } else {
            activity.idCardErrMsg.text = result.message
            activity.idCardErrMsg.visibility = View.VISIBLE
            activity.submitButton.background = activity.getDrawable(AppResources.btn_submit_disabled_bg)
            activity.submitButton.setTextColor(activity.resources.getColor(ColorIds.submit_text_disabled))
            activity.submitButton.isClickable = false
            activity.idCardErrShown = true
        }
    }
}
