package account

import android.content.Context

/** Exchanges a sign-in ticket for the app's access token. Blocks on network I/O. */
class CarCodeConfig(val context: Context, val ticket: String) : () -> LoginActionResult {
    override fun invoke(): LoginActionResult =
        AccountServer.post(context, "/account/oauth/token", mapOf("remember_me" to ticket))
}
