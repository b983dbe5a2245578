/*
 * Queries real-name information and, when it succeeds with a non-empty ID number, gives the
 * verified label its verified text and colour.
 */
package account.ui

import android.view.View
import app.dispatch.CoroutineUtils
import com.elmelin.account.view.AccountHomepageActivity
import account.RealNameInfoTask
import com.cyderix.dreamcar.R.color as ColorIds
import com.cyderix.dreamcar.R.string as AppStrings

internal class NameVerifiedUpdater(private val activity: AccountHomepageActivity) {

    suspend fun update() {
        val nameInfo = CoroutineUtils.executeOnIo(
            RealNameInfoTask(activity.applicationContext)
        )
        // A null or empty idNumber counts as unverified even with code 200; that path sets only
        // visibility, so the label keeps whatever text and colour it had.
        if (nameInfo.code == 200 && !nameInfo.idNumber.isNullOrEmpty()) {
            activity.mTvNameVerified.visibility = View.VISIBLE
            activity.mTvNameVerified.text = activity.application.getString(AppStrings.nameVerified)
            activity.mTvNameVerified.setTextColor(activity.resources.getColor(ColorIds.verifiedText))
        } else {
            activity.mTvNameVerified.visibility = View.VISIBLE
        }
    }
}
