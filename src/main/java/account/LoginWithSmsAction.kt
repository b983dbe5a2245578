package account

import android.content.Context

/** Signs in with the code sent to the phone; on success the answer carries the sign-in ticket. Blocks on network I/O. */
class LoginWithSmsAction(val context: Context, val phone: String, val code: String) : () -> LoginActionResult {
    override fun invoke(): LoginActionResult =
        AccountServer.post(context, "/account/login/sms", mapOf("phone" to phone, "code" to code))
}
