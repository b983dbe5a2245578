// Stand-in for the account SDK's JS bridge (com.elmelin.account.utils.webview.JsToAndroidBridge):
// added to a WebView as a JavaScript interface, it lets the page call the handler's @JsApiMethod
// methods by name, with a JSON object whose keys are the @JsApiParam names; calls run on the main
// thread. From the page: androidJs.invoke("setTitle", '{"title":"..."}').
package com.elmelin.account.utils.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import jsbridge.JsApiMethod
import jsbridge.JsApiParam
import org.json.JSONObject

class JsToAndroidBridge(private val handler: Any) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Calls [method] on the handler; false when it has no such callable method. */
    @JavascriptInterface
    fun invoke(method: String?, params: String?): Boolean {
        val target = handler.javaClass.methods.firstOrNull {
            it.name == method && it.isAnnotationPresent(JsApiMethod::class.java)
        } ?: return false
        val json = if (params.isNullOrEmpty()) JSONObject() else JSONObject(params)
        val args = target.parameterAnnotations.map { annotations ->
            val name = annotations.filterIsInstance<JsApiParam>().firstOrNull()?.value
            if (name != null && json.has(name) && !json.isNull(name)) json.get(name).toString() else null
        }.toTypedArray()
        mainHandler.post { target.invoke(handler, *args) }
        return true
    }
}
