/*
 * Passes every request through unchanged, and when the reply is HTTP 401 while an account is
 * logged in, it shows a toast, sends the top activity to the home route and logs the account out.
 * The original response is always returned to the caller.
 */
package app.network2

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import account2.AccountManager
import com.cyderix.dreamcar.R.string as AppStrings
import app.util.navigateTo
import app.util2.AppLogger
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {

    companion object {

    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val origin = chain.request()
        val response = chain.proceed(origin)

        // Any exception from the logout path is only printed, so it never replaces the network
        // response.
        try {
            if (isUnauthorized(response.code)) {
                logoutToHome()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return response
    }


    fun logoutToHome() {
        AppLogger.info("TokenIllegalInterceptor", "token illegal, now logout2Home")

        ToastUtils.showShort(AppStrings.tokenIllegal)

        val activity = ActivityUtils.getTopActivity()
        navigateTo(activity, "/main/home") {
            withInt("bottom_bar", 5)
        }
        AccountManager.instance.logout()
    }

    /**
     * A 401 that arrives while isLoggedIn() is false does not trigger a second logout.
     */
    fun isUnauthorized(code: Int) = code == 401 && AccountManager.instance.isLoggedIn()
}
