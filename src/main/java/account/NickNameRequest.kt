package account

import android.content.Context
import app.model.ResponseParser
import app.model.UpdateNickNameData
import config.AccountConfig
import org.json.JSONObject
import app.util2.AppLogger as Logger

/** Changes the account's nickname on the account server; the held user info follows. Blocks on network I/O. */
class NickNameRequest(private val context: Context, private val nickName: String) : () -> UpdateNickNameData {
    override fun invoke(): UpdateNickNameData {
        val token = LoginBridge.getAccessToken(context)
        if (token.isNullOrEmpty()) {
            return UpdateNickNameData(errors.ErrorCodes.TOKEN_MISSING.first, errors.ErrorCodes.TOKEN_MISSING.second + "token is null", false)
        }
        val map = hashMapOf("access_token" to token, "account_belong" to AccountConfig.accountBelong, "nickname" to nickName)
        val response = http.NetworkUtils.post(AccountServer.url("/account/uc/oauth/member/outgoing/updateNickName"), map, null)
        val body = response.body
        if (body.isNullOrEmpty()) {
            Logger.log("NickNameRequest", "request error, result: $response")
            return UpdateNickNameData(errors.ErrorCodes.REQUEST_ERROR.first, errors.ErrorCodes.REQUEST_ERROR.second + response.message, false)
        }
        val data = try {
            val (code, message, _) = ResponseParser.parse(context, JSONObject(body))
            UpdateNickNameData(code, message, code == 200)
        } catch (e: Exception) {
            Logger.log("NickNameRequest", "analysis error, " + e.message)
            UpdateNickNameData(errors.ErrorCodes.PARSE_ERROR.first, errors.ErrorCodes.PARSE_ERROR.second + e.message, false)
        }
        if (data.success) {
            UserInfoHolder.userInfo = UserInfoHolder.userInfo?.copy(nickname = nickName)
        }
        return data
    }
}
