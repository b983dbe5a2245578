package account

import android.content.Context

/**
 * Signs in with the code WeChat handed back. A WeChat account bound to no phone answers 110001
 * with a detail for the bind-phone page. Blocks on network I/O.
 */
class RequestSmsLoginAction(val context: Context, val wechatCode: String) : () -> LoginActionResult {
    override fun invoke(): LoginActionResult =
        AccountServer.post(context, "/account/login/wechat", mapOf("code" to wechatCode))
}
