/*
 * Exposes the methods marked with JsApiMethod to page JavaScript, and each one logs and then
 * forwards to the hosting WebActivity, which is held only through a weak reference. Every call
 * looks the activity up through getWebActivity, so calls that arrive after the activity has been
 * collected, is finishing or is destroyed are dropped without error. The login and remember-me
 * calls end the activity with a result. The other calls set the title, toggle the loading dialog
 * or pass usage events to EventLogger.
 */
package com.elmelin.account.view.webhelper

import android.content.Intent
import com.elmelin.account.view.WebActivity
import jsbridge.JsApiMethod
import jsbridge.JsApiParam
import java.lang.ref.WeakReference
import org.json.JSONObject
import app.util2.AppLogger as Logger
import app.util2.EventLogger

/**
 * JS互调
 */
class JsToAndroidHandler(webActivity: WebActivity) {
    private val TAG = "JsToAndroidHandler"

    /**
     * Activity弱引用对象，防止造成内存泄漏
     */
    private val mWebActivityReference: WeakReference<WebActivity> = WeakReference(webActivity)

    /**
     * 原生登录
     */
    @JsApiMethod
    fun callLogin(@JsApiParam("login") login: String?) {
        // 参数中含有密码，不写入日志
        Logger.debug(TAG, "callLogin")
        // Input that is not JSON makes the constructor throw JSONException, and nothing here
        // catches it.
        val json = JSONObject(login)
        // Either key alone selects the credential path, but both keys are then read with
        // getString, so {"phone":"x"} throws at the password read.
        if (json.has("phone") || json.has("password")) {
            val phone = json.getString("phone")
            val password = json.getString("password")
            getWebActivity()?.showCredentialConfirm(phone, password)
        } else {
            //其他原生登录方式
            getWebActivity()?.finishWithResult(null)
        }
    }

    /**
     * 事件统计
     */
    @JsApiMethod
    fun usageEvent(
        @JsApiParam("pageName") pageName: String?,
        @JsApiParam("eventName") eventName: String?,
        @JsApiParam("eventData") eventData: String?
    ) {
        Logger.debug(TAG, "usageEvent, pageName: $pageName, eventName:$eventName, eventData:$eventData")
        // Page and event names are required, while event data is optional.
        if (pageName.isNullOrEmpty() || eventName.isNullOrEmpty()) {
            return
        }
        if (eventData.isNullOrEmpty()) {
            EventLogger.logEvent(eventName, pageName, null)
        } else {
            val map = HashMap<String, String>()
            // Only top-level keys are flattened, and getString turns non-string values into text,
            // so {"n":3} becomes n -> "3".
            val json = JSONObject(eventData)
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = json.getString(key)
                map[key] = value
            }
            EventLogger.logEvent(eventName, pageName, map)
        }
    }

    /**
     * getActivity
     *
     * @return Activity 若为空，则说明当前页面已失效。
     */
    private fun getWebActivity(): WebActivity? {
        val webActivity = mWebActivityReference.get()
        // A null result means the page is no longer usable, and every caller treats it as "do
        // nothing".
        return if (webActivity == null || webActivity.isFinishing || webActivity.isDestroyed) {
            null
        } else {
            webActivity
        }
    }

    @JsApiMethod
    fun finishFromJs() {
        Logger.debug(TAG, "finishFromJs")
        getWebActivity()?.showBindPhoneResult()
    }

    @JsApiMethod
    fun rememberMeFromJs(@JsApiParam("remember_me") rememberMe: String?) {
        // 令牌不写入日志
        Logger.debug(TAG, "rememberMeFromJs")
        // If the token is empty, the activity is left open and no result is set.
        if (getWebActivity() == null || rememberMe.isNullOrEmpty()) {
            return
        }
        val intent = Intent()
        // WXEntryActivity.onActivityResult reads the token back under this same key.
        intent.putExtra("remember_me", rememberMe)
        getWebActivity()?.finishWithResult(intent)
    }

    @JsApiMethod
    fun setTitle(@JsApiParam("title") title: String?) {
        Logger.debug(TAG, "setTitle, title: $title")
        getWebActivity()?.setTitle(title)
    }

    /**
     * 开始显示动画
     */
    @JsApiMethod
    fun startLoading(@JsApiParam("mes") msg: String?) {
        Logger.debug(TAG, "startLoading, msg: $msg")
        getWebActivity()?.showLoading(msg)
    }

    /**
     * 取消显示动画
     */
    @JsApiMethod
    fun stopLoading() {
        Logger.debug(TAG, "stopLoading")
        // Both the activity and its dialog may be absent, and either case skips the cancel.
        getWebActivity()?.loadingDialog?.cancel()
    }
}
