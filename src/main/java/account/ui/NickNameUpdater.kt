/*
 * Submits a new nickname for the personal-info screen; on code 200 it closes any open dialog and
 * shows the name, and other codes put the server message under the input field.
 */
package account.ui

import android.view.View
import app.dispatch.CoroutineUtils
import com.elmelin.account.view.PersonalInfoActivity
import account.NickNameRequest
import com.cyderix.dreamcar.R.drawable as AppResources

internal class NickNameUpdater(
    private val activity: PersonalInfoActivity,
    private val nickName: String
) {

    suspend fun update() {
        val info = CoroutineUtils.executeOnIo(
            NickNameRequest(activity, nickName)
        )
        if (info.code == 200) {
            // Dismiss only a dialog that exists and is still showing.
            if (activity.dialog != null && activity.dialog!!.isShowing) {
                activity.dialog!!.dismiss()
            }
            // The label takes the locally supplied nickName, not a value from the response.
            activity.mTvName.text = nickName
        } else {
            // These lines run only on failure, so the error text and background are set
            // from info.message.
            activity.mTvErrorMsg.visibility = View.VISIBLE
            activity.mEdNickNameLay.background = activity.getDrawable(AppResources.nickNameErrorBackground)
            activity.mTvErrorMsg.text = info.message
        }
    }
}
