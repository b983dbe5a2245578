/*
 * Feeds an account web page its start-up data once it has loaded. Each page start shows the
 * activity's loading indicator. When a page finishes on the same scheme, host and port as the
 * activity's configured URL, a JSON object of device, app, account and locale values is passed to
 * the page's `initFromJava` function. A few extra fields are added only for particular configured
 * URLs. Pages from any other origin just have the loading dialog dismissed, and SSL errors are
 * handed to the activity's dialog.
 */
package account.ui

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.prefs.PrefsUtil
import config.AccountConfig
import com.elmelin.account.view.WebActivity
import account.LoginBridge
import account.LoginState
import app.device.DeviceInfo
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

/**
 * 自定义的webViewClient
 */
class AccountWebViewClient(context: WebActivity) : WebViewClient() {
    /**
     * The hosting activity supplies the configured URL, the WebView, the loading dialog and the
     * SSL dialog for every callback.
     */
    private val activity: WebActivity

    init {
        activity = context
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.showLoading(null)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // If the callback's url is null, the WebView's current URL is checked instead. The
        // comparison is against `activity.url`, the configured page, not the page now showing.
        if (!isSameOrigin(url ?: view?.url, activity.url)) {
            activity.loadingDialog.cancel()
            return
        }
        val data: JSONObject = JSONObject()
        val context = activity.applicationContext
        val deviceInfo = HashMap<String, String>()
        deviceInfo["pkg"] = context.packageName
        deviceInfo["appver"] = "2.0.11"
        deviceInfo["osver"] = DeviceInfo.getOsVersion()
        deviceInfo["model"] = Build.MODEL ?: ""
        deviceInfo["brand"] = DeviceInfo.getBrand()
        deviceInfo["oaid"] = DeviceInfo.getOaid(context)
        for (entry in deviceInfo.entries) {
            data.put(entry.key, entry.value)
        }
        data.put("AppID", AccountConfig.appId())
        data.put("EN", DeviceInfo.getEn(activity.applicationContext))

        // A blank cached value falls back to the stored preference
        val phone = LoginBridge.cachedTicket.takeUnless { it.isNullOrBlank() } ?: PrefsUtil.getPrefs(context).getString("key_phone", null).also {
            // The preference value is written back to the cache, even when it is null. If both are
            // missing, `put` with null leaves no "phone" key.
            LoginBridge.cachedTicket = it
        }
        data.put("phone", phone)
        data.put("access_token", LoginBridge.getAccessToken(activity.applicationContext))
        // This gives a value such as "zh_CN". If the locale has no country, the result is "en_".
        data.put("lang", Locale.getDefault().language + "_" + Locale.getDefault().country)
        data.put("secret", AccountConfig.secret())
        data.put("account_belong", AccountConfig.accountBelong())

        // Matches only when the activity was opened with exactly this URL, fragment included. It
        // does not depend on the page that just finished.
        if (activity.url == "https://account-res.example/resources/uc/web/account-outgoing/#/BindPhone") {
            // Uses the same order as phone: a non-blank cached value first, then the stored
            // preference, which is then cached.
            val unionId = LoginBridge.cachedName.takeUnless { it.isNullOrBlank() } ?: PrefsUtil.getPrefs(activity.applicationContext).getString("key_union_id", null).also {
                LoginBridge.cachedName = it
            }
            data.put("unionid", unionId)
            data.put("type", "wechat")
        }

        // Only the change-password and set-password pages receive the self-modify flag.
        if (activity.url == "https://account-res.example/resources/uc/web/account-outgoing/#/ChangePassword" ||
            activity.url == "https://account-res.example/resources/uc/web/account-outgoing/#/SetPassword") {
            data.put("is_self_modify_password", LoginState.selfModifyPassword)
        }

        // The JSON text is placed directly as a JavaScript object literal argument. The `!!`
        // throws if the activity's WebView is null.
        activity.webView!!.loadUrl("javascript:initFromJava(" + data.toString() + ")")

        activity.loadingDialog.cancel()
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The handler is passed on without calling super, so the dialog in the activity decides
        // what happens to the load.
        activity.showSslErrorDialog(handler)
    }

    private fun isSameOrigin(pageUrl: String?, baseUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty() || baseUrl.isNullOrEmpty()) return false
        val page = Uri.parse(pageUrl)
        val base = Uri.parse(baseUrl)
        val scheme = page.scheme ?: return false
        val host = page.host ?: return false
        return scheme.equals(base.scheme, ignoreCase = true) &&
            host.equals(base.host, ignoreCase = true) &&
            page.port == base.port
    }
}
