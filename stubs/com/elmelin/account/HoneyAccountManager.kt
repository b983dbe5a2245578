// Stand-in for the account SDK's entry (com.elmelin.account.HoneyAccountManager). The SDK keeps the
// signed-in account's token (letters and digits, issued by the account server: the stand-in
// backend's /account/... paths) in the account pages' preferences (account.LoginBridge); without
// one it hands back the intent of its sign-in page. User info and sign-out go to the account server.
package com.elmelin.account

import account.LoginBridge
import account.LoginState
import account.UserInfoHolder
import account.WechatRegistry
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.prefs.PrefsUtil
import config.AccountConfig
import helper.AccountHelper
import com.elmelin.account.data.UserBaseInfoData
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

object HoneyAccountManager {
    private const val BASE_URL_PROPERTY = "galtanor.baseUrl"
    private const val DEFAULT_BASE_URL = "https://gateway.service.example"

    private var application: Application? = null
    private var showWxLogin = false
    private var showPasswordLogin = true
    private var policyTypes: Pair<String, String>? = null
    private var logoutListener: (() -> Unit)? = null
    private var userId: String = ""
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(
        application: Application,
        brand: String,
        clientId: String,
        secret1: String,
        secret2: String,
        secret3: String,
        policyAppId: String,
        policyAppKey: String,
        wxAppId: String,
    ) {
        this.application = application
        AccountHelper.mApplication = application
        AccountConfig.accountBelong = brand
        AccountConfig.appId = clientId
        AccountConfig.mSecret = secret1
        WechatRegistry.registerWechat(application, wxAppId)
    }

    @JvmStatic
    fun bindPolicyType(serviceCategory: String, privacyCategory: String) {
        policyTypes = serviceCategory to privacyCategory
        AccountConfig.serviceCategory = serviceCategory
        AccountConfig.privacyCategory = privacyCategory
    }

    @JvmStatic
    fun setShowWxLogin(show: Boolean) {
        showWxLogin = show
    }

    @JvmStatic
    fun setShowPasswordLogin(show: Boolean) {
        showPasswordLogin = show
        AccountConfig.enablePasswordLogin = show
    }

    fun isShowWxLogin(): Boolean = showWxLogin

    @JvmStatic
    fun setLogoutListener(listener: () -> Unit) {
        logoutListener = listener
        AccountConfig.logoutListener = AccountConfig.LogoutListener { listener() }
    }

    /** The stored token, or (with no signed-in account) the sign-in page to open. */
    @JvmStatic
    fun getAuthToken(allowUi: Boolean, listener: OnAuthListener) {
        val app = application ?: return listener.onError(-1, "account sdk not initialised")
        val token = LoginBridge.getAccessToken(app)
        if (!token.isNullOrEmpty()) {
            listener.onSuccess(token)
            return
        }
        if (!allowUi) {
            listener.onError(401, "not signed in")
            return
        }
        val page = if (showPasswordLogin) "PasswordLoginActivity" else "VerificationCodeLoginActivity"
        listener.onHandleIntent(Intent().setClassName(app, "com.elmelin.account.view.$page"))
    }

    /** The signed-in account's nickname, avatar and phone, from the account server. */
    @JvmStatic
    fun getUserInfo(listener: OnGetUserInfoListener) {
        val app = application ?: return listener.onError(-1, "account sdk not initialised")
        val token = LoginBridge.getAccessToken(app)
        if (token.isNullOrEmpty()) {
            listener.onError(401, "not signed in")
            return
        }
        Thread {
            val result = try {
                request("GET", "/account/userinfo", token)
            } catch (e: Exception) {
                JSONObject().put("code", -1).put("msg", e.toString())
            }
            mainHandler.post {
                val data = result.optJSONObject("data")
                if (result.optInt("code") == 200 && data != null) {
                    userId = data.optString("uid")
                    listener.onSuccess(
                        UserBaseInfoData(userId, data.optString("nickname"), data.optString("icon"), data.optString("phone"))
                    )
                } else {
                    listener.onError(result.optInt("code"), result.optString("msg"))
                }
            }
        }.start()
    }

    @JvmStatic
    fun getUserId(): String = userId

    /** Signs out: the server forgets the token, the stored one is cleared, the listener is told. */
    @JvmStatic
    fun logout() {
        val app = application ?: return
        val token = LoginBridge.getAccessToken(app)
        LoginBridge.accessToken = null
        PrefsUtil.getPrefs(app).edit().remove("access_token").apply()
        userId = ""
        // What the account pages hold of the account goes with it.
        UserInfoHolder.userInfo = null
        LoginState.loginResult = null
        LoginState.loggedIn = false
        LoginState.thirdPartyBind = false
        LoginState.realNameInfo = null
        LoginState.selfModifyPassword = false
        if (!token.isNullOrEmpty()) {
            Thread {
                try {
                    request("POST", "/account/logout", token)
                } catch (e: Exception) {
                    // The server is not reachable; the token is dropped here anyway.
                }
            }.start()
        }
        logoutListener?.invoke()
    }

    @JvmStatic
    fun getAccountHomePageIntent(): Intent {
        val app = application ?: throw IllegalStateException("account sdk not initialised")
        return Intent().setClassName(app, "com.elmelin.account.view.AccountHomepageActivity")
    }

    private fun request(method: String, path: String, token: String): JSONObject {
        val base = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
        val connection = URL(base + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            if (method == "POST") {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write("{}".toByteArray()) }
            }
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            return if (text.isEmpty()) JSONObject().put("code", connection.responseCode) else JSONObject(text)
        } finally {
            connection.disconnect()
        }
    }
}
