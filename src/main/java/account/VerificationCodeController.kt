/*
 * Runs the captcha step that comes before a verification code is sent. The constructor builds a
 * CaptchaDialog and a CaptchaConfig whose callback sends every outcome to the current listener,
 * always inside CoroutineUtils.launch. requestGeetest3 moves the work to IoExecutor, posts device
 * details to the geetest3 endpoint and parses the reply. Code 200 stores the data in responseData
 * and calls showResult, code 130001 reports success with empty captcha values, and any other code
 * reports an error and closes the dialog. onButtonClick copies responseData into the config before
 * showing the dialog. release clears all shared state, so later callbacks find null fields.
 */
package account

import android.app.Activity
import android.content.Context
import android.os.Build
import captcha.CaptchaCallback
import captcha.CaptchaConfig
import captcha.CaptchaDialog
import captcha.CaptchaError
import captcha.LoadingView2
import app.concurrent.IoExecutor
import config.AccountConfig
import app.device.DeviceInfo
import app.util.StatusBarHelper
import app.dispatch.CoroutineUtils
import errors.ErrorCodes
import geetest.GeetestNode
import app.util2.AppLogger as Logger
import app.model.Geetest3Result
import app.model.ResponseParser
import app.net.NetworkUtils
import org.json.JSONException
import org.json.JSONObject
import com.cyderix.dreamcar.R.drawable as AppResources
import kotlin.math.abs

private const val TAG = "VerificationCodeController"
private val URL_REQUEST_GEETEST3 get() = AccountServer.url("/account/oauth/new/sec/geetest3")

/**
 * The activity is used only to build the dialog and the loading view; no field keeps it.
 */
class VerificationCodeController(mActivity: Activity) {
    var dialog: CaptchaDialog? = null
    var captchaConfig: CaptchaConfig? = null
    var listener: VerificationListener? = null
    // Written by the coroutine after a reply with code 200 and read in onButtonClick; it is null
    // before the first successful request and after release.
    var responseData: JSONObject? = null

    init {
        // 初始化验证框与验证配置
        dialog = CaptchaDialog(mActivity)

        captchaConfig = CaptchaConfig()
        captchaConfig?.setApiVersion(1)
        captchaConfig?.setShowLoading(true)
        captchaConfig?.setCancelable(false)
        captchaConfig?.setLanguage(null)
        captchaConfig?.setConnectTimeout(10000)
        captchaConfig?.setReadTimeout(10000)
        captchaConfig?.setApiNode(GeetestNode.NODE_CHINA)
        val loadView = LoadingView2(mActivity)
        loadView.setIconRes(AppResources.loadingIcon)
        loadView.setLoadViewWidth(48)
        loadView.setLoadViewHeight(48)
        captchaConfig?.setLoadingView(loadView)
        // abs(0.0).toInt() is 0, so both offsets are zero.
        captchaConfig?.setOffsetY(abs(0.0).toInt())
        captchaConfig?.setOffsetX(0)
        captchaConfig?.setCallback(object : CaptchaCallback() {
            override fun onDialogReady(duration: String?) {
                Logger.debug(TAG, "onDialogReady, duration: $duration")
            }

            override fun onReceiveCaptchaCode(code: Int) {
                Logger.debug(TAG, "onReceiveCaptchaCode, code: $code")
            }

            override fun onStatistics(result: String?) {
                Logger.debug(TAG, "onStatistics, result: $result")
            }

            override fun onClosed(num: Int) {
                Logger.debug(TAG, "onClosed, num: $num")
            }

            override fun onSuccess(result: String?) {
                Logger.debug(TAG, "onSuccess, result: $result")
            }

            override fun onFailed(captchaError: CaptchaError?) {
                Logger.error(TAG, "onFailed, errorBean: $captchaError")
                CoroutineUtils.launch {
                    // With no error object, the network error code is turned into a string,
                    // because onError takes the code as a String.
                    if (captchaError == null) {
                        listener?.onError(
                            ErrorCodes.networkError.first.toString(),
                            ErrorCodes.networkError.second,
                        )
                    } else {
                        listener?.onError(captchaError.errorCode, captchaError.message)
                    }
                }
            }

            override fun onButtonClick() {
                Logger.debug(TAG, "onButtonClick")
                // Both guards return without showing anything; after release both fields are null,
                // so a late click does nothing.
                if (captchaConfig == null) {
                    return
                }
                if (dialog == null) {
                    return
                }
                // Hands the latest geetest3 reply to the config just before the dialog is shown.
                captchaConfig?.setResponseData(responseData)
                dialog?.show()
            }

            override fun onDialogResult(result: String?) {
                Logger.debug(TAG, "onDialogResult, result: $result")
                dialog?.dismissLoading()
                CoroutineUtils.launch {
                    // An empty or null result is reported as verified with three empty strings,
                    // the same signal the 130001 branch sends.
                    if (result.isNullOrEmpty()) {
                        Logger.warn(TAG, "onDialogResult complete, result: $result")
                        listener?.onVerified("", "", "")
                        return@launch
                    }

                    try {
                        val jsonObject = JSONObject(result)
                        // Missing keys become empty strings through optString, so only text that
                        // is not valid JSON reaches the onError branch.
                        val challenge = jsonObject.optString("geetest_challenge")
                        val validate = jsonObject.optString("geetest_validate")
                        val secCode = jsonObject.optString("geetest_seccode")
                        listener?.onVerified(challenge, validate, secCode)
                    } catch (e: JSONException) {
                        listener?.onError(
                            ErrorCodes.parseError.first.toString(),
                            ErrorCodes.parseError.second + e.message,
                        )
                    }
                }
            }
        })
        // The config is attached only after its callback is set, so the dialog receives the
        // finished configuration.
        dialog?.setConfig(captchaConfig)
    }

    // Clears the loading view reference, then drops the config, closes the dialog and clears
    // listener and responseData; after this, calls made through ?. on these fields do nothing.
    fun release() {
        captchaConfig?.setLoadingView(null)
        captchaConfig = null
        dialog?.close()
        dialog = null
        listener = null
        responseData = null
    }

    /**
     * 请求登录验证码
     */
    fun requestGeetest3(
        context: Context,
        phone: String,
        listener: VerificationListener,
    ) {
        // Returns at once; the listener is stored only when the executor runs the task.
        IoExecutor.executor.execute { runGeetest3Request(listener, context, phone) }
    }

    private fun runGeetest3Request(listener: VerificationListener, context: Context, phone: String) {
        // Replaces any earlier listener, so dialog callbacks and results from older requests reach
        // the most recent listener.
        this.listener = listener

        val accountBelong = AccountConfig.belong()
        // Unlike SendVerificationCodeAction, the map holds Any values and no Authorization header
        // is built.
        val params: HashMap<String, Any> = HashMap()
        params["account_belong"] = accountBelong
        params["package_name"] = context.packageName
        params["brand"] = DeviceInfo.brand()
        // The phone number is sent exactly as given, with no country prefix.
        params["x_auth_username"] = phone
        params["device_model"] = Build.MODEL ?: ""

        val headers: MutableMap<String, String> = HashMap()
        val firmware = StatusBarHelper.getProperty("ro.build.mask.id")
        headers["firmware"] = if (firmware.isNullOrEmpty()) DeviceInfo.firmware() else firmware
        headers["App-Version"] = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (_: Exception) {
            ""
        }

        val result = NetworkUtils.request(URL_REQUEST_GEETEST3, params, headers)
        // Error mapping mirrors SendVerificationCodeAction: an empty body gives networkError and a
        // parse exception gives parseError, both with null data.
        val geetest3Data = if (result.body.isNullOrEmpty()) {
            Logger.error("VerificationCodeBridge", "networkRequestGeetest3 fail, result: $result")
            val errorCode = ErrorCodes.networkError
            Geetest3Result(errorCode.first, errorCode.second + result.message, null)
        } else {
            try {
                val triple = ResponseParser.parse(context, JSONObject(result.body))
                val data = triple.third
                if (data == null) {
                    Geetest3Result(triple.first, triple.second, null)
                } else {
                    // A non-JSONObject data value makes this cast throw, and that ends up in the
                    // parse error branch.
                    Geetest3Result(triple.first, triple.second, data as JSONObject)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error("Geetest3Data", "analysis analysis error, " + e.message)
                val errorCode = ErrorCodes.parseError
                // An exception without a message still yields a parse error result.
                Geetest3Result(errorCode.first, errorCode.second + e.message, null)
            }
        }
        // Handling the result inside launch keeps listener and dialog calls in the same context as
        // the captcha callbacks.
        CoroutineUtils.launch {
            if (geetest3Data.code == 200) {
                responseData = geetest3Data.data
                dialog?.showResult()
            } else if (geetest3Data.code == 130001) {
                Logger.info(TAG, "requestGeetest3 complete, geetest3Data.code: 130001")
                // Uses the field rather than the parameter, so after release clears it no callback
                // is made.
                this.listener?.onVerified("", "", "")
            } else {
                Logger.error(TAG, "requestGeetest3 fail, geetest3Data.code: ${geetest3Data.code}")
                this.listener?.onError(geetest3Data.code.toString(), geetest3Data.message)
                dialog?.close()
            }
        }
    }
}
