// Stand-in for the captcha SDK (Geetest): the dialog, its settings, its callback, its error and its
// loading view. The real dialog asks a person to solve a puzzle for the challenge the app fetched
// from its server; this stand-in cannot tell a person apart, so a shown challenge fails
// (onFailed) unless a test has called passNextChallenge(): then it is answered the way the SDK's
// success path answers, with the challenge, a validate value and a seccode (onDialogResult).
package captcha

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import geetest.GeetestNode
import org.json.JSONObject
import java.security.MessageDigest

/** The SDK's callback; every step of a captcha run is reported here. */
abstract class CaptchaCallback {
    abstract fun onDialogReady(p0: String?)
    abstract fun onReceiveCaptchaCode(p0: Int)
    abstract fun onStatistics(p0: String?)
    abstract fun onClosed(p0: Int)
    abstract fun onSuccess(p0: String?)
    abstract fun onFailed(p0: CaptchaError?)
    /** The flow was started: the app hands over the challenge (setResponseData) and shows the dialog. */
    abstract fun onButtonClick()
    /** The person passed: a JSON object with geetest_challenge, geetest_validate and geetest_seccode. */
    abstract fun onDialogResult(p0: String?)
}

class CaptchaError(val errorCode: String, val message: String?) {
    override fun toString() = "CaptchaError(errorCode=$errorCode, message=$message)"
}

/** The loading spinner the dialog shows while the challenge loads. */
class LoadingView2(context: Context) : ImageView(context) {
    private var viewWidth = 0
    private var viewHeight = 0

    fun setIconRes(resId: Int) = setImageResource(resId)

    fun setLoadViewWidth(width: Int) {
        viewWidth = width
    }

    fun setLoadViewHeight(height: Int) {
        viewHeight = height
    }
}

/**
 * Only callback and responseData are read by this stub's dialog; the timeouts, node, language,
 * offsets and loading view are stored and never used, unlike the SDK, which applies them to its
 * own requests and display.
 */
class CaptchaConfig {
    var apiVersion = 1
        private set
    var showLoading = true
        private set
    var cancelable = true
        private set
    var language: String? = null
        private set
    var connectTimeout = 10_000
        private set
    var readTimeout = 10_000
        private set
    var apiNode = GeetestNode.NODE_CHINA
        private set
    var loadingView: LoadingView2? = null
        private set
    var offsetX = 0
        private set
    var offsetY = 0
        private set
    var callback: CaptchaCallback? = null
        private set
    /** The challenge the app's server handed out: {gt, challenge, success}. */
    var responseData: JSONObject? = null
        private set

    fun setApiVersion(version: Int) { apiVersion = version }
    fun setShowLoading(show: Boolean) { showLoading = show }
    fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }
    fun setLanguage(language: String?) { this.language = language }
    fun setConnectTimeout(timeout: Int) { connectTimeout = timeout }
    fun setReadTimeout(timeout: Int) { readTimeout = timeout }
    fun setApiNode(node: GeetestNode) { apiNode = node }
    fun setLoadingView(view: LoadingView2?) { loadingView = view }
    fun setOffsetX(offset: Int) { offsetX = offset }
    fun setOffsetY(offset: Int) { offsetY = offset }
    fun setCallback(callback: CaptchaCallback) { this.callback = callback }
    fun setResponseData(data: JSONObject?) { responseData = data }
}

class CaptchaDialog(private val activity: Activity) {
    private var config: CaptchaConfig? = null

    /** Whether a challenge is on screen. */
    var isShowing = false
        private set

    fun setConfig(config: CaptchaConfig?) {
        this.config = config
    }

    /** The challenge has been fetched: starts the flow, which asks the app for it (onButtonClick). */
    fun showResult() {
        config?.callback?.onButtonClick()
    }

    /** Shows the challenge held in the config's response data. */
    fun show() {
        // Every callback here runs synchronously inside show(), before it returns, whereas the SDK
        // reports them later, after the person has acted on the dialog.
        val config = config ?: return
        val callback = config.callback ?: return
        val challenge = config.responseData?.optString("challenge").orEmpty()
        if (challenge.isEmpty()) {
            callback.onFailed(CaptchaError("-1", "no captcha challenge"))
            return
        }
        isShowing = true
        callback.onDialogReady("0")
        if (!passNext) {
            isShowing = false
            callback.onFailed(CaptchaError("-2", "captcha not passed"))
            return
        }
        passNext = false
        callback.onReceiveCaptchaCode(1)
        // The SDK gets validate from its own servers once the puzzle is solved; this stub takes
        // the first 32 hex digits of the challenge's SHA-256, so a given challenge always yields
        // the same validate and seccode.
        val validate = sha256(challenge).take(32)
        callback.onDialogResult(JSONObject().apply {
            put("geetest_challenge", challenge)
            put("geetest_validate", validate)
            put("geetest_seccode", "$validate|jordan")
        }.toString())
    }

    /** Ends the loading state after the result was taken. */
    fun dismissLoading() {
        isShowing = false
    }

    fun close() {
        if (isShowing) config?.callback?.onClosed(0)
        isShowing = false
        config = null
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        @Volatile
        private var passNext = false

        /** A test's own call: the next challenge shown is answered as passed. */
        @JvmStatic
        fun passNextChallenge() {
            passNext = true
        }
    }
}
