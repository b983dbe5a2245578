package account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Registers the app with WeChat again when the WeChat app asks for it (its refresh broadcast). */
class WechatRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WechatRegistry.wechatApi?.registerApp(WechatRegistry.mWechatAppId)
    }
}
