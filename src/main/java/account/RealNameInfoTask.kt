/*
 * Fetches the user's real-name details (name, ID number, birth date, location, occupation and sex)
 * and keeps them in AccountStateCache for later calls. If a cached value is present it is returned
 * at once. Otherwise the token, account_belong and locale are posted to the satellite-info
 * endpoint, and a UserRealNameInfoData is built from the reply. A missing token, an empty body or
 * a parse exception each come back as error data rather than being thrown. Only a code-200 result
 * is stored, so error results are never cached and the next call tries the network again.
 */
package account

import android.content.Context
import config.AccountConfig
import org.json.JSONObject
import java.util.Locale
import app.util2.AppLogger as Logger

class RealNameInfoTask(private val context: Context) : () -> app.model.UserRealNameInfoData {
    override fun invoke(): app.model.UserRealNameInfoData {
        // Any cached value skips the request, even one whose fields are empty, so fresh data needs
        // the cache cleared first.
        val oldUserRealNameInfoData = AccountStateCache.realNameInfo
        if (oldUserRealNameInfoData != null) {
            return oldUserRealNameInfoData
        }
        val lang: String = Locale.getDefault().language + "_" + Locale.getDefault().country
        val accountBelong: String = AccountConfig.accountBelong
        val token: String? = LoginBridge.getAccessToken(context)
        val data: app.model.UserRealNameInfoData
        if (!token.isNullOrEmpty()) {
            val map = HashMap<String, Any>().apply {
                put("access_token", token)
                put("account_belong", accountBelong)
                put("lang", lang)
            }
            val response: http.NetworkResponse = http.NetworkUtils.post(AccountServer.url("/account/uc/oauth/memberplusinfo/getusersatelliteinfo"), map, null)
            data = response.body?.takeIf { it.isNotEmpty() }?.let {
                try {
                    val result = app.model.ResponseParser.parse(
                        context, JSONObject(it)
                    )
                    val resultData = result.third
                    if (resultData != null) {
                        val jsonObject: JSONObject = resultData as JSONObject
                        // These defaults cover absent keys. A reply without sex or birthdate gives
                        // 0 for both, and missing text fields stay null.
                        var sex = 0
                        var birthday: Long = 0
                        var user: String? = null
                        var identityNumber: String? = null
                        var address: String? = null
                        var occupation: String? = null
                        if (jsonObject.has("birthdate")) {
                            // getLong accepts a number or a numeric string. Any other value throws
                            // JSONException, and the whole result becomes a parse error that
                            // discards the fields already read.
                            birthday = jsonObject.getLong("birthdate")
                        }
                        if (jsonObject.has("idName")) {
                            user = jsonObject.getString("idName")
                        }
                        if (jsonObject.has("idNumber")) {
                            identityNumber = jsonObject.getString("idNumber")
                        }
                        if (jsonObject.has("location")) {
                            address = jsonObject.getString("location")
                        }
                        if (jsonObject.has("occupation")) {
                            occupation = jsonObject.getString("occupation")
                        }
                        if (jsonObject.has("sex")) {
                            sex = jsonObject.getInt("sex")
                        }
                        app.model.UserRealNameInfoData(
                            result.first,
                            result.second,
                            birthday,
                            user,
                            identityNumber,
                            address,
                            occupation,
                            sex)
                    } else {
                        // With no data part, the server's code and message are still kept, so a
                        // 200 reply without data is cached with empty details.
                        app.model.UserRealNameInfoData(result.first, result.second)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Logger.log("UserRealNameInfoData", "UserSatelliteInfoValue analysis error, " + e.message)
                    app.model.UserRealNameInfoData(errors.ErrorCodes.PARSE_ERROR.first, errors.ErrorCodes.PARSE_ERROR.second + e.message)
                }
            } ?: run {
                Logger.log("AccountAttributeStateBridge", "networkRequestIsNameVerify error, result: $response")
                app.model.UserRealNameInfoData(errors.ErrorCodes.REQUEST_ERROR.first, errors.ErrorCodes.REQUEST_ERROR.second + response.message)
            }
            if (data.code == 200) {
                AccountStateCache.realNameInfo = data
            }
        } else {
            data = app.model.UserRealNameInfoData(errors.ErrorCodes.TOKEN_MISSING.first, errors.ErrorCodes.TOKEN_MISSING.second + "token is null")
        }
        return data
    }
}
