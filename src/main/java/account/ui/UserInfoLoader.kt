/*
 * Fetches the user profile and fills the account homepage with avatar, nickname and phone; any
 * code other than 200 returns early and leaves every view untouched.
 */
package account.ui

import app.dispatch.CoroutineUtils
import com.elmelin.account.view.AccountHomepageActivity
import account.UserInfoRequest
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.cyderix.dreamcar.R.drawable as AppResources

internal class UserInfoLoader(private val activity: AccountHomepageActivity) {

    suspend fun load() {
        val userInfo = CoroutineUtils.executeOnIo(
            UserInfoRequest(activity.applicationContext)
        )
        if (userInfo.code != 200) {
            return
        }
        // A present bitmap is wrapped as a circular RoundedBitmapDrawable; a null iconBitmap falls
        // back to the default avatar drawable.
        userInfo.iconBitmap?.let { icon ->
            val drawable = RoundedBitmapDrawableFactory.create(activity.resources, icon)
            drawable.isCircular = true
            activity.mIvAvatar.setImageDrawable(drawable)
        } ?: activity.mIvAvatar.setImageDrawable(
            activity.resources.getDrawable(AppResources.defaultAvatar)
        )
        activity.mTvNickName.text = userInfo.nickname
        // The same phone value fills both the account label and the bound-phone label.
        activity.mTvAccount.text = userInfo.phone
        activity.mTvBindPhone.text = userInfo.phone
    }
}
