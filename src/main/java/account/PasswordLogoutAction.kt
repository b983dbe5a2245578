/*
 * Sends a logout request confirmed by password, together with the cached access token, and maps
 * the outcome to a LogoutResult. The request goes through NetworkUtils.post inside invoke. The
 * response is parsed with ResponseParser. Every failure path sets the third value to true.
 */
package account

import android.content.Context
import config.AccountConfig
import app.error.ErrorCodes
import app.util2.AppLogger as Logger
import app.model.LogoutResult
import app.model.ResponseParser
import app.net.NetworkUtils
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

internal class PasswordLogoutAction(
    private val appContext: Context,
    private val password: String
) : () -> LogoutResult {
    override fun invoke(): LogoutResult {
        val belong = AccountConfig.belong
        val context = appContext
        val token = LoginBridge.getAccessToken(context)
        // Locale tag is language and country joined by an underscore, e.g. "en_US".
        val lang = "${Locale.getDefault().language}_${Locale.getDefault().country}"

        // Without a token no request is sent.
        if (token.isNullOrEmpty()) {
            return LogoutResult(ErrorCodes.TOKEN_NULL.first, "${ErrorCodes.TOKEN_NULL.second}token is null", true)
        }

        val data = HashMap<String?, Any?>().apply {
            put("account_belong", belong)
            put("password", password)
            put("access_token", token)
            put("lang", lang)
        }

        val response = NetworkUtils.post(AccountServer.url("/account/uc/oauth/outgoing/passswordlogout"), data, null)
        val body = response.body
        // A null or empty body counts as a request failure, and the error message is the
        // REQUEST_FAILED prefix followed by response.errorMessage.
        if (body.isNullOrEmpty()) {
            Logger.log("LogoutBridge", "networkRequestLogoutToPassword error, result: $response")
            return LogoutResult(
                ErrorCodes.REQUEST_FAILED.first,
                ErrorCodes.REQUEST_FAILED.second + response.errorMessage,
                true
            )
        }

        return try {
            val (code, message, resultData) = ResponseParser.parse(context, JSONObject(body))
            if (resultData == null) {
                LogoutResult(code, message, true)
            } else {
                // If the data is not a JSONObject, the cast throws and the catch below returns
                // PARSE_FAILED.
                val json = resultData as JSONObject
                // A missing "result" key defaults to true. Only an explicit {"result":false}
                // yields false.
                val isLogout = if (json.has("result")) json.getBoolean("result") else true
                LogoutResult(code, message, isLogout)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("LogoutToPasswordData", "analysisIsLogoutToPasswordData analysis error, ${e.message}")
            LogoutResult(ErrorCodes.PARSE_FAILED.first, ErrorCodes.PARSE_FAILED.second + e.message, true)
        }
    }
}
