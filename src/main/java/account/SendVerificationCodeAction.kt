/*
 * Builds and sends a signed request for an SMS verification code, then turns the server reply into
 * a SendCodeResult. An instance is a function object: calling it puts config, device, locale and
 * captcha values into form params, adds firmware, app version and an Authorization header signed
 * over those params, and waits for NetworkUtils.request to return. An empty body becomes a network
 * error, an exception while parsing becomes a parse error, and otherwise the parsed code and
 * message are returned, plus vCodeRex and downServiceNumber when the reply carries data.
 */
package account

import android.content.Context
import android.os.Build
import config.AccountConfig
import app.device.DeviceInfo
import app.util.StatusBarHelper
import errors.ErrorCodes
import app.util2.AppLogger as Logger
import app.model.ResponseParser
import app.model.SendCodeResult
import app.net.NetworkUtils
import org.json.JSONObject
import sign.Signer
import java.util.Locale

private val URL_SEND_VCODE get() = AccountServer.url("/account/oauth/new/sms/vcode")

/**
 * The three captcha values are the ones VerificationCodeController passes to its listener's
 * onVerified; invoke returns only after the request has finished.
 */
class SendVerificationCodeAction(val context: Context, val phone: String, val challenge: String, val validate: String, val secCode: String, val codeType: String) : () -> SendCodeResult {
    override fun invoke(): SendCodeResult {
        val appId = AccountConfig.appId()
        val secret = AccountConfig.mSecret
        val accountBelong = AccountConfig.belong()
        // Language and country joined by an underscore, so a Chinese mainland locale gives
        // "zh_CN".
        val language = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().country
        val params: MutableMap<String, String> = HashMap()
        params["account_belong"] = accountBelong
        params["package_name"] = context.packageName
        params["brand"] = DeviceInfo.brand()
        params["device_model"] = Build.MODEL ?: ""
        params["vcode_type"] = codeType
        // The number is sent with a fixed "0086:" prefix, so "<phone>" becomes "0086:<phone>".
        params["x_auth_username"] = "0086:$phone"
        params["geetest_challenge"] = challenge
        params["geetest_validate"] = validate
        params["geetest_seccode"] = secCode
        params["lang"] = language
        val headers: MutableMap<String, String> = HashMap()
        val firmware = StatusBarHelper.getProperty("ro.build.mask.id")
        // Uses DeviceInfo.firmware() when the system property is null or empty.
        headers["firmware"] = if (firmware.isNullOrEmpty()) DeviceInfo.firmware() else firmware
        // Falls back to an empty version string if the package lookup throws.
        headers["App-Version"] = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (_: Exception) {
            ""
        }
        // The signature covers this params map, so it has to be computed after every param is set;
        // a param added later would be sent but not signed.
        val auth = Signer.getAuthorization(URL_SEND_VCODE, appId, secret, params)
        headers["Authorization"] = auth
        val result = NetworkUtils.request(URL_SEND_VCODE, params, headers)
        // A null or empty body gives the network error code, with the request's message appended
        // to its text.
        val sendCodeResult = if (result.body.isNullOrEmpty()) {
            Logger.error("VerificationCodeBridge", "networkRequestSendVerificationCode fail, result: $result")
            val errorCode = ErrorCodes.networkError
            SendCodeResult(errorCode.first, errorCode.second + result.message)
        } else {
            try {
                val triple = ResponseParser.parse(context, JSONObject(result.body))
                val data = triple.third
                if (data == null) {
                    SendCodeResult(triple.first, triple.second)
                } else {
                    // If data is not a JSONObject, this cast throws, and the catch below turns
                    // that into a parse error result.
                    val jsonObject = data as JSONObject
                    // optString returns an empty string when a key is missing, so both extra
                    // fields are never null.
                    val vCodeRex = jsonObject.optString("vCodeRex")
                    val downServiceNumber = jsonObject.optString("downServiceNumber")
                    SendCodeResult(triple.first, triple.second, vCodeRex, downServiceNumber)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(
                    "SendLoginVerificationCodeData",
                    "SendLoginVerificationCodeData analysis error, " + e.message
                )
                val errorCode = ErrorCodes.parseError
                SendCodeResult(errorCode.first, errorCode.second + e.message)
            }
        }
        return sendCodeResult
    }
}
