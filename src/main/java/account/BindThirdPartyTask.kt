/*
 * Binds a wechat third-party account to the signed-in user. Invoking it reads the account config
 * and the stored access token, posts them with the caller's code to the bind endpoint, and turns
 * the reply into an ApiResponse. Failures come back inside that response rather than as
 * exceptions: a missing token skips the request, an absent or empty body gives a request error,
 * and an exception while parsing gives a parse error. Only a result with code 200 sets the shared
 * AccountStateCache bind flag, which other tasks also read and write.
 */
package account

import android.content.Context
import config.AccountConfig
import org.json.JSONObject
import java.util.Locale
import app.util2.AppLogger as Logger

class BindThirdPartyTask(private val context: Context, private val code: String): () -> app.model.ApiResponse {
    override fun invoke(): app.model.ApiResponse {
        val accountBelong: String = AccountConfig.accountBelong
        val appId: String = AccountConfig.appId
        val token: String? = LoginBridge.getAccessToken(context)
        // Built from the default locale, so language en and country US give en_US, and a locale
        // with no country gives en_.
        val lang: String = Locale.getDefault().language + "_" + Locale.getDefault().country
        var data: app.model.ApiResponse
        // An empty token counts the same as a null one, so no request is sent without a usable
        // token.
        if (!token.isNullOrEmpty()) {
            val map = HashMap<String, Any>().apply {
                put("code", code)
                put("access_token", token)
                put("type", "wechat")
                put("account_belong", accountBelong)
                put("appid", appId)
                put("lang", lang)
            }
            val response: http.NetworkResponse = http.NetworkUtils.post(AccountServer.url("/account/uc/oauth/third/outgoing/bind"), map, null)
            // A null or empty body skips parsing and falls through to the run block below. The
            // JSONObject constructor throws on text that is not a JSON object, and the catch
            // handles that.
            data = response.body?.takeIf { it.isNotEmpty() }?.let {
                try {
                    val result = app.model.ResponseParser.parse(
                        context, JSONObject(it)
                    )
                    val resultData = result.third
                    if (resultData != null) {
                        // The cast throws ClassCastException when the data part is not a
                        // JSONObject, and the catch turns that into a parse error.
                        val jsonObject: JSONObject = resultData as JSONObject
                        if (jsonObject.has("nickName")) {
                            jsonObject.getString("nickName")
                        }
                        if (jsonObject.has("refId")) {
                            jsonObject.getString("refId")
                        }
                        if (jsonObject.has("userId")) {
                            jsonObject.getString("userId")
                        }
                        app.model.ApiResponse(result.first, result.second)
                    } else {
                        app.model.ApiResponse(result.first, result.second)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Logger.log("BindThirdPartyData", "BindThirdPartyData analysis error, " + e.message)
                    app.model.ApiResponse(
                        errors.ErrorCodes.PARSE_ERROR.first,
                        errors.ErrorCodes.PARSE_ERROR.second + e.message
                    )
                }
            } ?: run {
                Logger.log("AccountAttributeStateBridge", "networkRequestBindThirdParty error, result: $response")
                app.model.ApiResponse(
                    errors.ErrorCodes.REQUEST_ERROR.first,
                    errors.ErrorCodes.REQUEST_ERROR.second + response.message
                )
            }
            // Only success updates the cache. A failure leaves the previous bind flag as it was.
            if (data.code == 200) {
                AccountStateCache.thirdPartyBind = true
            }
        } else {
            data = app.model.ApiResponse(
                errors.ErrorCodes.TOKEN_MISSING.first,
                errors.ErrorCodes.TOKEN_MISSING.second + "token is null"
            )

        }
        return data
    }
}
