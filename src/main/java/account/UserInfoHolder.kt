package account

import app.model.UserInfoData

/** The signed-in account's base info as last loaded (UserInfoRequest); null until loaded and after sign-out. */
object UserInfoHolder {
    @JvmField
    var userInfo: UserInfoData? = null
}
