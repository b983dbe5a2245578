package app.model

import android.graphics.Bitmap

/**
 * Answer to a user-info request: nickname, phone and avatar address, and the avatar itself once
 * loaded (null when the account has none or it could not be loaded).
 */
data class UserInfoData(
    val code: Int,
    val message: String,
    val nickname: String? = null,
    val phone: String? = null,
    val icon: String? = null,
    val iconBitmap: Bitmap? = null,
)
