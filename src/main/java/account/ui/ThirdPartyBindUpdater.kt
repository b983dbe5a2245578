/*
 * Loads the linked third-party account; on code 200 it keeps the response's extra value as the
 * bound user name and styles the name, arrow and WeChat label as bound, and any other code hands
 * off to BindThirdPartyActivity.showBoundState.
 */
package account.ui

import android.view.View
import app.dispatch.CoroutineUtils
import com.elmelin.account.view.BindThirdPartyActivity
import account.ThirdAccountInfoTask
import com.cyderix.dreamcar.R.drawable as AppResources
import com.cyderix.dreamcar.R.color as ColorIds
import com.cyderix.dreamcar.R.string as AppStrings

internal class ThirdPartyBindUpdater(private val activity: BindThirdPartyActivity) {

    suspend fun update() {
        val thirdAccount = CoroutineUtils.executeOnIo(
            ThirdAccountInfoTask(activity)
        )
        if (thirdAccount.code == 200) {
            // The name is stored on the activity first, and the label text is then read back from
            // that field.
            activity.bindUserName = thirdAccount.extra
            activity.mUserName.visibility = View.VISIBLE
            activity.mUserName.text = activity.bindUserName
            activity.mArrow.setImageResource(AppResources.boundArrow)
            // One colour id serves both the name and the status label so they match.
            val boundColor = ColorIds.boundText
            activity.mUserName.setTextColor(activity.resources.getColor(boundColor))
            activity.mIsBindWeChat.setText(AppStrings.weChatBound)
            activity.mIsBindWeChat.setTextColor(activity.resources.getColor(boundColor))
        } else {
            BindThirdPartyActivity.showBoundState(activity)
        }
    }
}
