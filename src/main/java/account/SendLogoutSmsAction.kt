/*
 * Asks the account server to send a logout verification code by SMS, sending the cached access
 * token, device brand and locale. The parsed response is returned as
 * SendLogoutVerificationCodeData. Unlike the logout actions, a missing token, an empty body, a
 * parse error, null data and a missing "result" key all set the third value to false. Only an
 * explicit true from the server sets it to true.
 */
package account

import android.app.Activity
import config.AccountConfig
import app.device.DeviceInfo
import app.error.ErrorCodes
import app.util2.AppLogger as Logger
import app.model.ResponseParser
import app.model.SendLogoutVerificationCodeData
import app.net.NetworkUtils
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

internal class SendLogoutSmsAction(
    private val activity: Activity
) : () -> SendLogoutVerificationCodeData {
    override fun invoke(): SendLogoutVerificationCodeData {
        val belong = AccountConfig.belong
        val context = activity
        val token = LoginBridge.getAccessToken(context)
        // Locale tag is language and country joined by an underscore, e.g. "en_US".
        val lang = "${Locale.getDefault().language}_${Locale.getDefault().country}"

        // Returns before any network call when no token is cached.
        if (token.isNullOrEmpty()) {
            return SendLogoutVerificationCodeData(ErrorCodes.TOKEN_NULL.first, "${ErrorCodes.TOKEN_NULL.second}token is null", false)
        }

        val data = HashMap<String?, Any?>().apply {
            put("account_belong", belong)
            put("access_token", token)
            put("brand", DeviceInfo.brand)
            put("lang", lang)
            // Sent as a fixed integer on every request.
            put("vCodeTypeValue", 27)
        }

        val response = NetworkUtils.post(
            AccountServer.url("/account/uc/oauth/vcode/outgoing/sendSmsVCodeAndGetPhoneAndmatchRexWithoutPhone"),
            data,
            null
        )
        val body = response.body
        // A null or empty body is reported as REQUEST_FAILED, with response.errorMessage appended.
        if (body.isNullOrEmpty()) {
            Logger.log("LogoutBridge", "networkRequestLogoutToVerificationCode error, result: $response")
            return SendLogoutVerificationCodeData(
                ErrorCodes.REQUEST_FAILED.first,
                ErrorCodes.REQUEST_FAILED.second + response.errorMessage,
                false
            )
        }

        return try {
            val (code, message, resultData) = ResponseParser.parse(context, JSONObject(body))
            if (resultData == null) {
                SendLogoutVerificationCodeData(code, message, false)
            } else {
                // A data value that is not a JSONObject makes this cast throw, which ends in the
                // PARSE_FAILED branch.
                val json = resultData as JSONObject
                // A missing key defaults to false, the opposite of the password logout default.
                val result = if (json.has("result")) json.getBoolean("result") else false
                SendLogoutVerificationCodeData(code, message, result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("SendLogoutVerificationCodeData", "analysisIsSendLogoutVerificationCodeData analysis error, ${e.message}")
            SendLogoutVerificationCodeData(ErrorCodes.PARSE_FAILED.first, ErrorCodes.PARSE_FAILED.second + e.message, false)
        }
    }
}
