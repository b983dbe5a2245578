/*
 * Asks the server whether the signed-in user's password is self-modified and returns the answer as
 * the flag of a ChangePwdResponse. Only the access token and account_belong are posted, with no
 * locale. Every path without a real answer sets the flag to true: no token, no body, no data part
 * or a parse failure. Only a code-200 result copies the flag into
 * AccountStateCache.selfModifyPassword.
 */
package account

import android.content.Context
import config.AccountConfig
import org.json.JSONObject
import app.util2.AppLogger as Logger

class SelfModifyPasswordTask(private val context: Context) : () -> app.model.ChangePwdResponse {
    override fun invoke(): app.model.ChangePwdResponse {
        val accountBelong: String = AccountConfig.accountBelong
        val token: String? = LoginBridge.getAccessToken(context)
        val result: app.model.ChangePwdResponse
        if (!token.isNullOrEmpty()) {
            val map = HashMap<String, Any>().apply {
                put("access_token", token)
                put("account_belong", accountBelong)
            }
            val response: http.NetworkResponse = http.NetworkUtils.post(AccountServer.url("/account/uc/oauth/member/outgoing/isSelfModifyPassword"), map, null)
            result = response.body?.takeIf { it.isNotEmpty() }?.let {
                try {
                    val data = app.model.ResponseParser.parse(
                        context, JSONObject(it)
                    )
                    val dataData = data.third
                    if (dataData != null) {
                        // The data part must be a Boolean. Any other JSON value makes the cast
                        // throw, which gives a parse error with the flag set to true.
                        app.model.ChangePwdResponse(data.first, data.second, dataData as Boolean)
                    } else {
                        app.model.ChangePwdResponse(data.first, data.second, true)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Logger.log("IsSelfModifyPasswordData", "IsSelfModifyPassword analysis error, " + e.message)
                    app.model.ChangePwdResponse(errors.ErrorCodes.PARSE_ERROR.first, errors.ErrorCodes.PARSE_ERROR.second + e.message, true)
                }
            } ?: run {
                Logger.log("AccountAttributeStateBridge", "networkRequestIsSelfModifyPassword error, result: $response")
                app.model.ChangePwdResponse(errors.ErrorCodes.REQUEST_ERROR.first, errors.ErrorCodes.REQUEST_ERROR.second + response.message, true)
            }
            // A 200 reply with no data part still writes true into the cache, through the default
            // in the else branch.
            if (result.code == 200) {
                AccountStateCache.selfModifyPassword = result.flag
            }
        } else {
            result = app.model.ChangePwdResponse(errors.ErrorCodes.TOKEN_MISSING.first, errors.ErrorCodes.TOKEN_MISSING.second + "token is null", true)
        }
        return result
    }
}
