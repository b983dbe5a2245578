/*
 * Sends a logout request confirmed by an SMS code, together with the cached access token, and
 * returns an SmsLogoutResult. Token lookup, request building and failure handling follow the
 * password logout flow. Every failure path sets the third value to true.
 */
package account

import android.content.Context
import config.AccountConfig
import app.error.ErrorCodes
import app.util2.AppLogger as Logger
import app.model.ResponseParser
import app.model.SmsLogoutResult
import app.net.NetworkUtils
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

internal class SmsLogoutAction(
    private val appContext: Context,
    private val captcha: String
) : () -> SmsLogoutResult {
    override fun invoke(): SmsLogoutResult {
        val belong = AccountConfig.belong
        val context = appContext
        val token = LoginBridge.getAccessToken(context)
        // Locale tag is language and country joined by an underscore, e.g. "en_US".
        val lang = "${Locale.getDefault().language}_${Locale.getDefault().country}"

        // No request is sent without a token.
        if (token.isNullOrEmpty()) {
            return SmsLogoutResult(ErrorCodes.TOKEN_NULL.first, "${ErrorCodes.TOKEN_NULL.second}token is null", true)
        }

        val data = HashMap<String?, Any?>().apply {
            put("account_belong", belong)
            // The captcha is sent under the key "vcode".
            put("vcode", captcha)
            put("access_token", token)
            put("lang", lang)
        }

        val response = NetworkUtils.post(AccountServer.url("/account/uc/oauth/outgoing/smscodelogout"), data, null)
        val body = response.body
        // A null or empty body is reported as REQUEST_FAILED, with response.errorMessage appended.
        if (body.isNullOrEmpty()) {
            Logger.log("LogoutBridge", "networkRequestLogoutToVerificationCode error, result: $response")
            return SmsLogoutResult(
                ErrorCodes.REQUEST_FAILED.first,
                ErrorCodes.REQUEST_FAILED.second + response.errorMessage,
                true
            )
        }

        return try {
            val (code, message, resultData) = ResponseParser.parse(context, JSONObject(body))
            if (resultData == null) {
                SmsLogoutResult(code, message, true)
            } else {
                // The parsed data itself is cast to Boolean, not read from a "result" key. If the
                // server returns an object here, the cast throws and the result becomes
                // PARSE_FAILED with true.
                SmsLogoutResult(code, message, resultData as Boolean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("LogoutToVerificationCodeData", "analysisIsLogoutToVerification analysis error, ${e.message}")
            SmsLogoutResult(ErrorCodes.PARSE_FAILED.first, ErrorCodes.PARSE_FAILED.second + e.message, true)
        }
    }
}
