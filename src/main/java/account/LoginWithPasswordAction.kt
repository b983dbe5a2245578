package account

import android.content.Context

/** Signs in with phone and password; on success the answer carries the sign-in ticket. Blocks on network I/O. */
class LoginWithPasswordAction(val context: Context, val phone: String, val password: String, val captcha: String) : () -> LoginActionResult {
    override fun invoke(): LoginActionResult =
        AccountServer.post(context, "/account/login/password", mapOf("phone" to phone, "password" to password, "captcha" to captcha))
}
