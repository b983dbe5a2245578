/*
 * Receives WeChat SDK callbacks. On create and on each new intent, it shows a loading dialog and
 * passes the intent to the registered WeChat API, finishing if there is no API or the API does not
 * accept the intent. onResp sends successful auth responses to a login or bind coroutine, chosen
 * by the state string, while denial, cancel, other errors and other response types close the
 * activity. onActivityResult handles request code 4 when it carries a remember_me token: it stores
 * the token, resolves a result, and then either broadcasts completion inside the app package or
 * shows a toast. The show and dismiss helpers guard the shared lateinit dialog.
 */
package com.elmelin.account.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.CoroutineUtils
import app.prefs.PrefsUtil
import app.wxlogin.wxLoginCheck
import app.wxlogin.wxLoginResultHandler
import account.LoginBridge
import account.WechatRegistry
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.cyderix.dreamcar.R.style as ResourceStyle
import com.cyderix.dreamcar.R.string as AppStrings
import logout.LoadingDialog
import app.util2.AppLogger as Logger

/**
 * 微信回调Activity
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog must be set up before any helper runs, because reading the lateinit property
        // earlier throws.
        loadingDialog = LoadingDialog(this, ResourceStyle.loadingDialog).apply {
            message = getString(AppStrings.loadingMessage)
            setup()
            this.setCancelable(true)
        }
        showLoading()
        val intent = intent
        val handlerSuccess = WechatRegistry.wechatApi?.handleIntent(intent, this)
        // A missing API yields null, which also fails this check and finishes the activity.
        if (handlerSuccess != true) {
            Logger.error("WXEntryActivity", "onCreate Illegal parameter")
            finish()
        }
    }

    /**
     * 新intent处理
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see the newest one.
        setIntent(intent)
        showLoading()
        val handlerSuccess = WechatRegistry.wechatApi?.handleIntent(intent, this)
        if (handlerSuccess != true) {
            Logger.error("WXEntryActivity", "onCreate Illegal parameter")
            finish()
        }
    }

    override fun onReq(baseResp: BaseReq) {
        //不处理
    }

    override fun onResp(baseResp: BaseResp) {
        // Only type 1 is handled, and the SendAuth.Resp cast below depends on that.
        if (baseResp.getType() == 1) {
            when (baseResp.errCode) {
                0 -> {
                    Logger.info("WXEntryActivity", "auth success")
                    val authResp = baseResp as SendAuth.Resp
                    // Any other state matches no branch, so the dialog stays up and the activity
                    // is not finished here.
                    when (authResp.state) {
                        "state_wx_login" -> {
                            val code = authResp.code
                            CoroutineUtils.launch { wxLoginResultHandler(this, code) }
                        }

                        "state_wx_bind" -> {
                            val code = authResp.code
                            CoroutineUtils.launch { wxLoginCheck(this, code) }
                        }
                    }
                }
                //发送被拒绝
                -4 -> {
                    Logger.info("WXEntryActivity", "auth denied")
                    dismissLoading()
                    finish()
                }
                //取消
                -2 -> {
                    Logger.info("WXEntryActivity", "user cancel")
                    dismissLoading()
                    finish()
                }
                //其他错误
                else -> {
                    Logger.info("WXEntryActivity", "login fail")
                    dismissLoading()
                    finish()
                }
            }
        } else {
            Logger.error("WXEntryActivity", "onResp error, baseResp.type = ${baseResp.getType()}")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a non-OK result or missing data closes the activity, while an OK
        // result with an empty token leaves it open.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            val rememberMe = data.getStringExtra("remember_me")
            if (!rememberMe.isNullOrEmpty()) {
                showLoading()
                CoroutineUtils.launch {
                    val code: Int
                    val msg: String?
                    LoginBridge.rememberMe = rememberMe
                    // The token is kept in memory and in preferences before the result is
                    // resolved.
                    PrefsUtil.saveString(applicationContext, "remember_me", rememberMe)
                    // with(LoginBridge) brings resolveResult into scope for the Context, and it
                    // returns a pair of code and message.
                    val result = with(LoginBridge) { applicationContext.resolveResult(rememberMe) }
                    dismissLoading()
                    code = result.first
                    msg = result.second
                    if (code == 200) {
                        // Setting the package limits delivery to receivers inside this app.
                        sendBroadcast(Intent("com.elmelin.account.action.wechat.login.complete").apply {
                            setPackage(packageName)
                            putExtra("code", code)
                            putExtra("message", msg)
                        })
                        finish()
                    } else {
                        //登录失败
                        Logger.error("WXEntryActivity", "login error: code$code, $msg")
                        Toast.makeText(this@WXEntryActivity, msg, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving its window.
        dismissLoading()
    }

    fun dismissLoading() {
        // Cancelling is skipped when the dialog is not showing.
        if (!loadingDialog.isShowing) {
            return
        }
        loadingDialog.cancel()
    }

    fun showLoading() {
        // This avoids showing the dialog on an activity that is already closing, for example when
        // a new intent arrives after finish.
        if (isFinishing) {
            return
        }
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }
}
