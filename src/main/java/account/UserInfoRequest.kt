package account

import android.content.Context
import android.graphics.BitmapFactory
import app.model.ResponseParser
import app.model.UserInfoData
import config.AccountConfig
import org.json.JSONObject
import java.net.URL
import app.util2.AppLogger as Logger

/**
 * Loads the signed-in account's nickname, phone and avatar from the account server and keeps the
 * answer in UserInfoHolder. Blocks on network I/O.
 */
class UserInfoRequest(private val context: Context) : () -> UserInfoData {
    override fun invoke(): UserInfoData {
        val token = LoginBridge.getAccessToken(context)
        if (token.isNullOrEmpty()) {
            return UserInfoData(errors.ErrorCodes.TOKEN_MISSING.first, errors.ErrorCodes.TOKEN_MISSING.second + "token is null")
        }
        val map = hashMapOf("access_token" to token, "account_belong" to AccountConfig.accountBelong)
        val response = http.NetworkUtils.post(AccountServer.url("/account/userinfo"), map, null)
        val body = response.body
        if (body.isNullOrEmpty()) {
            Logger.log("UserInfoRequest", "request error, result: $response")
            return UserInfoData(errors.ErrorCodes.REQUEST_ERROR.first, errors.ErrorCodes.REQUEST_ERROR.second + response.message)
        }
        val data = try {
            val (code, message, payload) = ResponseParser.parse(context, JSONObject(body))
            val json = payload as? JSONObject
            if (json == null) {
                UserInfoData(code, message)
            } else {
                val icon = json.optString("icon").takeIf { it.isNotEmpty() }
                UserInfoData(code, message, json.optString("nickname"), json.optString("phone"), icon, icon?.let(::loadIcon))
            }
        } catch (e: Exception) {
            Logger.log("UserInfoRequest", "analysis error, " + e.message)
            UserInfoData(errors.ErrorCodes.PARSE_ERROR.first, errors.ErrorCodes.PARSE_ERROR.second + e.message)
        }
        if (data.code == 200) {
            UserInfoHolder.userInfo = data
        }
        return data
    }

    /** The avatar picture, or null when it cannot be loaded. */
    private fun loadIcon(url: String) = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}
