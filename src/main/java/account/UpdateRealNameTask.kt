package account

import android.content.Context
import app.model.ResponseParser
import app.model.UpdateUserRealNameData
import config.AccountConfig
import org.json.JSONObject
import java.util.Locale
import app.util2.AppLogger as Logger

/**
 * Sends the real name and ID-card number for verification; the account server checks them and
 * keeps them with the account. Blocks on network I/O.
 */
class UpdateRealNameTask(
    private val context: Context,
    private val idName: String,
    private val idNumber: String,
) : () -> UpdateUserRealNameData {
    override fun invoke(): UpdateUserRealNameData {
        val token = LoginBridge.getAccessToken(context)
        if (token.isNullOrEmpty()) {
            return UpdateUserRealNameData(errors.ErrorCodes.TOKEN_MISSING.first, errors.ErrorCodes.TOKEN_MISSING.second + "token is null", false)
        }
        val map = hashMapOf(
            "access_token" to token,
            "account_belong" to AccountConfig.accountBelong,
            "lang" to Locale.getDefault().language + "_" + Locale.getDefault().country,
            "idName" to idName,
            "idNumber" to idNumber,
        )
        val response = http.NetworkUtils.post(AccountServer.url("/account/uc/oauth/memberplusinfo/updateusersatelliteinfo"), map, null)
        val body = response.body
        if (body.isNullOrEmpty()) {
            Logger.log("UpdateRealNameTask", "request error, result: $response")
            return UpdateUserRealNameData(errors.ErrorCodes.REQUEST_ERROR.first, errors.ErrorCodes.REQUEST_ERROR.second + response.message, false)
        }
        return try {
            val (code, message, payload) = ResponseParser.parse(context, JSONObject(body))
            UpdateUserRealNameData(code, message, code == 200 && payload != false)
        } catch (e: Exception) {
            Logger.log("UpdateRealNameTask", "analysis error, " + e.message)
            UpdateUserRealNameData(errors.ErrorCodes.PARSE_ERROR.first, errors.ErrorCodes.PARSE_ERROR.second + e.message, false)
        }
    }
}
