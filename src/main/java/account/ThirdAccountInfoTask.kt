/*
 * Looks up the wechat account bound to the signed-in user and returns its nickname inside a
 * CodeMessageData. It posts the access token, type wechat and account_belong to the third-account
 * info endpoint. A missing token, an empty body or a parse exception each produce error data with
 * a null nickname. A code-200 reply sets AccountStateCache.thirdPartyBind to true, the same flag
 * BindThirdPartyTask sets and UnbindThirdPartyTask clears. Failures leave the flag alone.
 */
package account

import android.content.Context
import config.AccountConfig
import org.json.JSONObject
import app.util2.AppLogger as Logger

class ThirdAccountInfoTask(private val context: Context) : () -> app.model.CodeMessageData {
    override fun invoke(): app.model.CodeMessageData {
        val accountBelong: String = AccountConfig.accountBelong
        val token: String? = LoginBridge.getAccessToken(context)
        val data: app.model.CodeMessageData
        if (!token.isNullOrEmpty()) {
            val map = HashMap<String, Any>().apply {
                put("access_token", token)
                put("type", "wechat")
                put("account_belong", accountBelong)
            }
            val response: http.NetworkResponse = http.NetworkUtils.post(AccountServer.url("/account/uc/oauth/third/outgoing/getThirdAccountInfo"), map, null)
            data = response.body?.takeIf { it.isNotEmpty() }?.let {
                try {
                    val result = app.model.ResponseParser.parse(
                        context, JSONObject(it)
                    )
                    val resultData = result.third
                    if (resultData != null) {
                        // The cast throws when the data part is not a JSON object, and the catch
                        // turns that into a parse error.
                        val jsonObject: JSONObject = resultData as JSONObject
                        var nickName: String? = null
                        if (jsonObject.has("nickName")) {
                            // A reply without nickName leaves it null, while the code and message
                            // still pass through.
                            nickName = jsonObject.getString("nickName")
                        }
                        if (jsonObject.has("refId")) {
                            jsonObject.getString("refId")
                        }
                        if (jsonObject.has("userId")) {
                            jsonObject.getString("userId")
                        }
                        app.model.CodeMessageData(result.first, result.second, nickName)
                    } else {
                        app.model.CodeMessageData(result.first, result.second, null)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Logger.log("ThirdAccountInfoData", "analysisThirdAccountInfoData analysis error, " + e.message)
                    // The exception message is appended as is, so a null message adds the text
                    // null.
                    app.model.CodeMessageData(errors.ErrorCodes.PARSE_ERROR.first, errors.ErrorCodes.PARSE_ERROR.second + e.message, null)
                }
            } ?: run {
                Logger.log("AccountAttributeStateBridge", "networkRequestThirdAccountInfo error, result: $response")
                app.model.CodeMessageData(errors.ErrorCodes.REQUEST_ERROR.first, errors.ErrorCodes.REQUEST_ERROR.second + response.message, null)
            }
            // A successful lookup marks the account as bound in the shared cache, whatever
            // nickname came back.
            if (data.code == 200) {
                AccountStateCache.thirdPartyBind = true
            }
        } else {
            data = app.model.CodeMessageData(errors.ErrorCodes.TOKEN_MISSING.first, errors.ErrorCodes.TOKEN_MISSING.second + "token is null", null)
        }
        return data
    }
}
