/*
 * Unbinds the wechat account from the signed-in user and reports the outcome in
 * UnbindThirdPartyData. It posts the access token, type wechat and account_belong to the unbind
 * endpoint. The Boolean data part of the reply becomes the flag. Every path without one uses true,
 * including no token, no body, no data part and parse failures. Only a code-200 result clears
 * AccountStateCache.thirdPartyBind, undoing what the bind and info tasks set.
 */
package account

import android.content.Context
import config.AccountConfig
import org.json.JSONObject
import app.util2.AppLogger as Logger

class UnbindThirdPartyTask(private val context: Context) : () -> app.model.UnbindThirdPartyData {
    override fun invoke(): app.model.UnbindThirdPartyData {
        val accountBelong: String = AccountConfig.accountBelong
        val token: String? = LoginBridge.getAccessToken(context)
        val result: app.model.UnbindThirdPartyData
        if (!token.isNullOrEmpty()) {
            val map = HashMap<String, Any>().apply {
                put("access_token", token)
                put("type", "wechat")
                put("account_belong", accountBelong)
            }
            val response: http.NetworkResponse = http.NetworkUtils.post(AccountServer.url("/account/uc/oauth/third/outgoing/unbind"), map, null)
            result = response.body?.takeIf { it.isNotEmpty() }?.let {
                try {
                    val data = app.model.ResponseParser.parse(
                        context, JSONObject(it)
                    )
                    val dataData = data.third
                    if (dataData != null) {
                        // A data part that is not a Boolean makes the cast throw and falls into
                        // the parse-error branch below.
                        app.model.UnbindThirdPartyData(data.first, data.second, dataData as Boolean)
                    } else {
                        app.model.UnbindThirdPartyData(data.first, data.second, true)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Logger.log("UnbindThirdPartyData", "analysisUnbindThirdParty analysis error, " + e.message)
                    // When the exception message is null, the text "null" is appended.
                    app.model.UnbindThirdPartyData(errors.ErrorCodes.PARSE_ERROR.first, errors.ErrorCodes.PARSE_ERROR.second + e.message, true)
                }
            } ?: run {
                // An absent or empty body is reported as a request error carrying the response
                // message, and the whole response is logged.
                Logger.log("AccountAttributeStateBridge", "networkRequestUnbindThirdParty error, result: $response")
                app.model.UnbindThirdPartyData(errors.ErrorCodes.REQUEST_ERROR.first, errors.ErrorCodes.REQUEST_ERROR.second + response.message, true)
            }
            // A 200 reply clears the flag even when the data part says false, because only the
            // code is checked.
            if (result.code == 200) {
                AccountStateCache.thirdPartyBind = false
            }
        } else {
            result = app.model.UnbindThirdPartyData(errors.ErrorCodes.TOKEN_MISSING.first, errors.ErrorCodes.TOKEN_MISSING.second + "token is null", true)
        }
        return result
    }
}
