/*
 * Shows a web page whose address arrives in the "url" intent extra, and lets page script call into
 * this activity through a bridge registered as "androidJs". onCreate reads the extras, configures
 * the WebView and calls loadPage, which either loads the URL or inflates a retry view when no
 * network is available. Through the bridge, page script triggers showCredentialConfirm,
 * showBindPhoneResult, showLoading and showSslErrorDialog, whose dialog buttons lead to
 * finishWithResult or settle a pending SSL error. Several branches compare url case-insensitively
 * with fixed page addresses, and onDestroy tears down the WebView and cancels any dialog still
 * showing.
 */
package com.elmelin.account.view

import account.LoginBridge
import account.LoginState
import account.UserInfoHolder
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.elmelin.account.utils.webview.JsToAndroidBridge
import com.elmelin.account.view.webhelper.JsToAndroidHandler
import config.AccountConfig
import dialog.AppAlertDialog
import app.dispatch.CoroutineUtils
import logout.DialogFactory
import logout.LoadingDialog
import app.net.NetworkUtils
import app.prefs.PrefsUtil
import com.cyderix.dreamcar.R.layout as LayoutIds
import com.cyderix.dreamcar.R.id as ResourceId
import com.cyderix.dreamcar.R.style as ResourceStyle
import com.cyderix.dreamcar.R.string as StringIds
import app.util.DarkModeHelper as DarkModeUtil
import app.util.StatusBarHelper
import account.ui.AccountWebViewClient

class WebActivity : BaseCompatActivity() {
    /**
     * Nullable so onDestroy can drop it before destruction; the methods that use !! assume they
     * run between onCreate and onDestroy.
     */
    var webView: WebView? = null
    /**
     * Assigned only after the extra is checked to be non-empty; every page-specific branch below
     * compares this value with fixed addresses.
     */
    lateinit var url: String
    /**
     * Defaults to true when the "enable_js" extra is absent.
     */
    private var jsEnabled = false
    lateinit var loadingDialog: LoadingDialog
    private var confirmDialog: AppAlertDialog? = null
    private var choiceDialog: AppAlertDialog? = null
    private var sslDialog: AppAlertDialog? = null
    /**
     * Stays null until the first offline load; once it is non-null, the error view is never
     * inflated a second time.
     */
    private var errorViewStub: ViewStub? = null
    private var bindSuccessDialog: AppAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarLight(this, false)
        setContentView(LayoutIds.activity_web)
        // A missing or empty extra closes the screen before any view setup, so the url field is
        // never assigned in that case.
        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        this.url = url
        val title = intent.getStringExtra("title")
        setTitle(title?:"")
        jsEnabled = intent.getBooleanExtra("enable_js", true)
        // The first message is the loading string; showLoading replaces it only with a non-empty
        // message.
        loadingDialog = LoadingDialog(this, ResourceStyle.loading)
        loadingDialog.message = getString(StringIds.loading)
        loadingDialog.refreshMessage()
        loadingDialog.setCancelable(true)
        webView = findViewById<WebView>(ResourceId.web_view)
        webView?.apply {
            webViewClient = AccountWebViewClient(this@WebActivity)
            webChromeClient = WebChromeClient()
            // 添加 JS 桥接器
            addJavascriptInterface(JsToAndroidBridge(JsToAndroidHandler(this@WebActivity)), "androidJs")
        }

        // 支持强制深色模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The transparent background lets the window colour show through, and the darkening
            // flag follows the current system mode; onConfigurationChanged repeats these steps
            // when the mode changes.
            webView?.setBackgroundColor(Color.TRANSPARENT)
            val isDarkMode = DarkModeUtil.isDarkModeEnabled(this) // 判断是否为暗黑模式
            webView?.settings?.isAlgorithmicDarkeningAllowed = isDarkMode
        }

        webView?.settings?.apply {
            // Script execution follows the enable_js extra, while the other settings are the same
            // for every page.
            javaScriptEnabled = jsEnabled
            useWideViewPort = true
            // 支持缩放
            setSupportZoom(true)
            //不显示webview缩放按钮
            setDisplayZoomControls(false)
            // 设置缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            domStorageEnabled = true
            // 允许内容访问
            allowContentAccess = true
            // 缩放操作
            builtInZoomControls = true
            loadWithOverviewMode = true
            // 其他细节操作
            defaultTextEncodingName = "UTF-8"

            // 允许无需用户手势自动播放媒体
            mediaPlaybackRequiresUserGesture = false

            // 禁用文件访问
            allowFileAccess = false

            // 禁止跨域访问 file URL
            allowUniversalAccessFromFileURLs = false
        }

        // Runs after all settings are applied, so the first request already uses them.
        loadPage()
    }

    /**
     * Also called from the retry view. With a network it shows the WebView and hides the error
     * area; without one it hides the WebView.
     */
    fun loadPage() {
        // 判断是否有网络
        if (NetworkUtils.isNetworkAvailable(applicationContext)) {
            webView!!.visibility = View.VISIBLE
            errorViewStub?.visibility = View.GONE
            webView!!.loadUrl(url)
        } else {
            webView!!.visibility = View.GONE

            // Inflation happens only on the first offline attempt; later offline calls just hide
            // the WebView again.
            if (errorViewStub == null) {
                errorViewStub = findViewById(ResourceId.errorViewStub)
                errorViewStub!!.inflate()
                // Tapping the inflated error view repeats the whole network check, so the page
                // loads once connectivity returns.
                findViewById<View>(ResourceId.error_view).setOnClickListener { view ->
                    onErrorRetry(view)
                }
            }
        }
    }

    fun onErrorRetry(v: View?) {
        loadPage()
    }

    /**
     * All four arguments are string resource ids resolved here; the dialog reference is kept so
     * onChoiceCancel and onDestroy can close it.
     */
    fun showChoiceDialog(titleResId: Int, textResId: Int, firstBtnTextResId: Int, secondBtnTextResId: Int) {
        val title = resources.getString(titleResId)
        val text = resources.getString(textResId)
        val firstBtnText = resources.getString(firstBtnTextResId)
        val secondBtnText = resources.getString(secondBtnTextResId)
        choiceDialog = DialogFactory.createChoiceDialog(this, title, text, firstBtnText, secondBtnText, { v ->
            onChoiceConfirm(v)
        }, { v ->
            onChoiceCancel(v)
        })
        choiceDialog?.show()
    }

    fun onChoiceCancel(v: View?) {
        choiceDialog?.dismiss()
    }

    /**
     * Confirming leaves the screen with result code 0 instead of staying on the page.
     */
    fun onChoiceConfirm(v: View?) {
        setResult(DEFAULT_RESULT_CODE)
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 切换深色模式时，重新设置背景色和是否启用算法深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webView?.setBackgroundColor(Color.TRANSPARENT)
            val isDarkMode = DarkModeUtil.isDarkModeEnabled(this)
            webView?.settings?.isAlgorithmicDarkeningAllowed = isDarkMode
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Copying into a local and clearing the field first means any later code that checks
        // webView sees null, not a WebView being destroyed.
        val wv = webView
        if (wv != null) {
            // 先置空引用
            webView = null

            // 停止加载
            wv.stopLoading()
            wv.webChromeClient = null
            wv.setDownloadListener(null)

            // 从父布局移除
            if (wv.parent != null) {
                (wv.parent as ViewGroup).removeView(wv)
            }

            // 禁用 JS 并清理历史、视图及子 View
            wv.settings.javaScriptEnabled = false
            wv.clearHistory()
            wv.clearView()
            wv.removeAllViews()

            // 最后销毁 WebView
            wv.destroy()
        }

        // Each dialog is cancelled only if it was created and is still on screen.
        if (confirmDialog?.isShowing == true) confirmDialog?.cancel()
        if (choiceDialog?.isShowing == true) choiceDialog?.cancel()
        if (bindSuccessDialog?.isShowing == true) bindSuccessDialog?.cancel()
        if (sslDialog?.isShowing == true) sslDialog?.cancel()

    }

    /**
     * Back first walks the WebView history. Only when there is no earlier page does the
     * SetPassword address get special handling; any other key or page falls through to the default
     * behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 当按下返回键时
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null) {
            // 如果WebView可以返回上一页
            if (webView!!.canGoBack()) {
                // 让WebView返回上一页表单
                webView!!.goBack()
                return true
            }
        }

        // On the SetPassword page, back asks for confirmation instead of leaving. onChoiceConfirm
        // then finishes with result 0, and onChoiceCancel just closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && url.equals("https://uc-res.mzres.com/resources/uc/web/flyme-account-outgoing/#/SetPassword", ignoreCase = true)) {
            showChoiceDialog(StringIds.set_password_exit_title, StringIds.set_password_exit_message, StringIds.set_password_exit_confirm, StringIds.set_password_exit_cancel)
            return true
        }

        // 否则直接退出Activity
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Both SSL callbacks settle the handler that WebView supplied for the failing request: proceed
     * continues the load, cancel stops it.
     */
    fun onSslProceed(errorHandler: SslErrorHandler, v: View?) {
        errorHandler.proceed()
    }

    fun onSslCancel(errorHandler: SslErrorHandler, v: View?) {
        errorHandler.cancel()
    }

    /**
     * Called from the success dialog's button. On the SetPassword page it logs in with the new
     * password inside a coroutine; on other pages it returns phone and password to the caller in
     * the result intent.
     */
    fun onPasswordConfirmed(phone: String, password: String, message: Int, v: View?) {
        if (url.equals("https://uc-res.mzres.com/resources/uc/web/flyme-account-outgoing/#/SetPassword", ignoreCase = true)) {
            CoroutineUtils.launch {
                val result: Pair<Int, *> = LoginBridge.loginWithPassword(this@WebActivity, phone,password,"")
                var resultIntent: Intent? = null
                // Only status 200 produces an intent, carrying the second value as access_token;
                // any other status finishes with a null intent. For example, (200, "abc") gives
                // the extra access_token = "abc".
                if (200 == result.first) {
                    // 登录成功
                    resultIntent = Intent()
                    resultIntent.putExtra("access_token", result.second as String?)
                }
                finishWithResult(resultIntent)
            }
        } else {
            val intent = Intent()
            intent.putExtra("phone", phone)
            intent.putExtra("password", password)
            finishWithResult(intent)
        }
    }

    /**
     * 显示密码确认对话框
     */
    fun showCredentialConfirm(phone: String, password: String) {
        // Only the ChangePassword, SetPassword and ForgetPwd pages get past this check; from any
        // other page the call does nothing.
        if (!(url.equals("https://uc-res.mzres.com/resources/uc/web/flyme-account-outgoing/#/ChangePassword", ignoreCase = true) ||
                    url.equals("https://uc-res.mzres.com/resources/uc/web/flyme-account-outgoing/#/SetPassword", ignoreCase = true) ||
                    url.equals("https://uc-res.mzres.com/resources/uc/web/flyme-account-outgoing/#/ForgetPwd", ignoreCase = true))) {
            return
        }

        // 设置密码成功后清掉token
        val context: Context = applicationContext
        // Clears the cached token, ticket and user data, and marks the state as logged out with
        // password login. It then wipes preferences and notifies the configured logout listener,
        // if any, before the dialog appears.
        LoginBridge.accessToken = null
        LoginBridge.rememberMe = null
        LoginBridge.cachedTicket = null
        LoginBridge.cachedCount = 0
        UserInfoHolder.userInfo = null
        LoginState.passwordLogin = true
        LoginState.loginResult = null
        LoginState.loggedIn = false
        PrefsUtil.clearAll(context)
        val logoutListener = AccountConfig.logoutListener
        if (logoutListener != null) {
            logoutListener.onLogout()
        }

        // Picks the success text by page; for example, the ForgetPwd address gives
        // reset_password_successfully. The guard above lets only those three pages through, so one
        // branch always matches and message is never left at 0.
        var message = 0
        if (url.equals("https://uc-res.mzres.com/resources/uc/web/flyme-account-outgoing/#/ChangePassword", ignoreCase = true)) {
            message = StringIds.change_password_successfully
        } else if (url.equals("https://uc-res.mzres.com/resources/uc/web/flyme-account-outgoing/#/SetPassword", ignoreCase = true)) {
            message = StringIds.set_password_successfully
        } else if (url.equals("https://uc-res.mzres.com/resources/uc/web/flyme-account-outgoing/#/ForgetPwd", ignoreCase = true)) {
            message = StringIds.reset_password_successfully
        }

        val title = resources.getString(message)
        val btnText = resources.getString(StringIds.ok)

        confirmDialog = DialogFactory.createAlertDialog(this, title, null, null, btnText,
            null,
            { v ->
                onPasswordConfirmed(phone, password, message, v)
            }
        )
        // Not cancelable, so the only way out is the button, which always reaches
        // onPasswordConfirmed.
        confirmDialog?.setCancelable(false)
        confirmDialog?.show()
    }

    /**
     * 显示绑定手机成功提示
     */
    fun showBindPhoneResult() {
        // Only the ChangeBindPhone page shows a confirmation dialog before finishing; every other
        // page finishes at once with no result intent.
        if (url.equals("https://uc-res.mzres.com/resources/uc/web/flyme-account-outgoing/#/ChangeBindPhone", ignoreCase = true)) {
            val title = resources.getString(StringIds.change_bind_phone_successfully)
            val btnText = resources.getString(StringIds.ok)
            bindSuccessDialog = DialogFactory.createAlertDialog(this, title, null, null, btnText,
                null,
                { v -> onBindPhoneConfirmed(v) }
            )
            bindSuccessDialog?.show()
        } else {
            finishWithResult(null)
        }
    }

    fun onBindPhoneConfirmed(v: View?) {
        finishWithResult(null)
    }

    /**
     * Does nothing while the activity is finishing or the dialog is already showing, so repeated
     * calls never stack dialogs or change the text of a visible one.
     */
    fun showLoading(msg: String?) {
        if (isFinishing) {
            return
        }
        if (!loadingDialog.isShowing) {
            // A null or empty msg keeps the previous message.
            if (!msg.isNullOrEmpty()) {
                loadingDialog.message = msg
                loadingDialog.refreshMessage()
            }
            loadingDialog.show()
        }
    }

    fun showSslErrorDialog(errorHandler: SslErrorHandler) {
        val title = resources.getString(StringIds.ssl_alert_title)
        val cancelBtn = resources.getString(StringIds.cancel)
        val proceedBtn = resources.getString(StringIds.confirm)

        // Both button callbacks capture the handler, so whichever button is pressed decides the
        // pending request.
        sslDialog = DialogFactory.createAlertDialog(this, title, null, cancelBtn, proceedBtn,
            { v -> onSslCancel(errorHandler, v) },
            { v -> onSslProceed(errorHandler, v) }
        )
        sslDialog?.show()
    }
    companion object {
        /**
         * Result code passed to setResult when the user confirms leaving the SetPassword page.
         */
        const val DEFAULT_RESULT_CODE = 0
    }
}
