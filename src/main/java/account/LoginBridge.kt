/*
 * Keeps the access token and remember-me value in process-wide fields, reading each lazily from
 * PrefsUtil preferences, and runs the login flows. Every login method runs its action on the IO
 * dispatcher through CoroutineUtils.executeOnIo. When that action returns code 200 and a non-empty
 * token, the token goes through resolveResult as a second step. Otherwise the caller gets the
 * action's (code, message) pair.
 */
package account

import android.content.Context
import app.dispatch.CoroutineUtils
import app.prefs.PrefsUtil

internal object LoginBridge {
    @JvmField
    var rememberMe: String? = null

    @JvmField
    var accessToken: String? = null

    @JvmField
    var cachedTicket: String? = null

    @JvmField
    var cachedCount: Int = 0

    @JvmField
    var cachedName: String? = null

    @JvmField
    var enabled: Boolean = true

    @JvmStatic
    fun getAccessToken(context: Context): String? {
        // A blank cached value counts as missing, so preferences are read again. Once a non-blank
        // token is cached, preferences are no longer read, so a later change there is not seen
        // until this field is cleared.
        if (accessToken.isNullOrBlank()) {
            accessToken = PrefsUtil.getPrefs(context).getString("access_token", null)
        }
        return accessToken
    }

    @JvmStatic
    fun getRememberMe(context: Context): String? {
        if (rememberMe.isNullOrBlank()) {
            rememberMe = PrefsUtil.getPrefs(context).getString("remember_me", null)
        }
        return rememberMe
    }

    suspend fun loginWithPassword(
        context: Context,
        username: String,
        password: String,
        captcha: String
    ): Pair<Int, String?> {
        val result = CoroutineUtils.executeOnIo { LoginWithPasswordAction(context, username, password, captcha).invoke() }
        // Both conditions must hold: code 200 with an empty token falls to the else branch and
        // returns (200, message), not a token.
        return if (result.code == 200 && !result.token.isNullOrEmpty()) {
            context.resolveResult(result.token)
        } else {
            Pair(result.code, result.message)
        }
    }

    suspend fun loginWithSms(
        context: Context,
        username: String,
        sms: String
    ): Pair<Int, String?> {
        val result = CoroutineUtils.executeOnIo { LoginWithSmsAction(context, username, sms).invoke() }
        return if (result.code == 200 && !result.token.isNullOrEmpty()) {
            context.resolveResult(result.token)
        } else {
            Pair(result.code, result.message)
        }
    }

    /**
     * Second step, shared by all three login paths: it runs CarCodeConfig with the first token. On
     * success it returns (200, token from CarCodeConfig), not the token passed in.
     */
    suspend fun Context.resolveResult(token: String): Pair<Int, String?> {
        val result = CoroutineUtils.executeOnIo { CarCodeConfig(this, token).invoke() }
        return if (result.code == 200 && !result.token.isNullOrEmpty()) {
            Pair(200, result.token)
        } else {
            Pair(result.code, result.message)
        }
    }

    suspend fun requestSmsLogin(
        context: Context,
        username: String
    ): Pair<Int, String?> {
        val detail = CoroutineUtils.executeOnIo {
            RequestSmsLoginAction(context, username).invoke()
        }
        return when {
            // This is checked before the 200 case. Code 110001 with a non-empty detail returns the
            // detail text in place of the message.
            detail.code == 110001 && !detail.detail.isNullOrEmpty() -> {
                Pair(detail.code, detail.detail)
            }
            detail.code == 200 && !detail.token.isNullOrEmpty() -> {
                context.resolveResult(detail.token)
            }
            else -> {
                Pair(detail.code, detail.message)
            }
        }
    }
}
