/*
 * Keeps one process-wide WeChat API handle and the registration state in object fields shared by
 * all callers. registerWechat creates the API for a non-empty app id. Only when WeChat is
 * installed does it register the app id and register a broadcast receiver for the refresh action
 * on the application context.
 */
package account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatRegistry {
    var wechatApi: IWXAPI? = null
    /**
     * lateinit: reading it before a registerWechat call with a non-empty id throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mWechatAppId: String
    /**
     * Set to true only in the installed branch; nothing in this object sets it back to false.
     */
    var registered: Boolean = false
    var receiver: BroadcastReceiver? = null
    fun registerWechat(context: Context, wexinAppid: String?) {
        // A null or empty id returns early and leaves any earlier handle and state unchanged.
        if (wexinAppid.isNullOrEmpty()) {
            return
        }
        mWechatAppId = wexinAppid
        wechatApi = WXAPIFactory.createWXAPI(context, mWechatAppId, true)
        if (wechatApi == null) return

        if (wechatApi?.isWXAppInstalled() == true) {
            registered = true
            // The application context keeps the receiver registration from being tied to a single
            // activity.
            val applicationContext = context.applicationContext
            wechatApi!!.registerApp(mWechatAppId)
            // One receiver instance is created and then reused on later calls.
            if (receiver == null) {
                receiver = WechatRegisterReceiver()
            }
            // From API 33 registerReceiver takes an export flag; RECEIVER_EXPORTED lets the
            // broadcast sent by the WeChat app reach this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationContext.registerReceiver(
                    receiver,
                    IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                applicationContext.registerReceiver(
                    receiver,
                    IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
                )
            }
        }
    }
}
