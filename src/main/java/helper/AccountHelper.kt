/*
 * mApplication is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException. logoutListener reads AccountConfig on every call.
 */
package helper

import android.app.Application
import config.AccountConfig

/** What the account pages hold of the app: the application (set when the account SDK starts) and its sign-out listener. */
object AccountHelper {
    lateinit var mApplication: Application

    val logoutListener: AccountConfig.LogoutListener?
        get() = AccountConfig.logoutListener
}
