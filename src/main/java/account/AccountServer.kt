package account

import android.content.Context
import app.net.NetworkUtils
import errors.ErrorCodes
import org.json.JSONObject

/**
 * The account server the sign-in actions post to: the gateway of the app's base-URL setting
 * (system property galtanor.baseUrl), paths under /account/.
 */
internal object AccountServer {
    private const val BASE_URL_PROPERTY = "galtanor.baseUrl"

    fun url(path: String): String =
        (System.getProperty(BASE_URL_PROPERTY) ?: "https://gateway.service.example") + path

    /** Posts the form and reads the answer's code, message and data; a failed call gives a local error code. */
    fun post(context: Context, path: String, params: Map<String, String>, token: String? = null): LoginActionResult {
        val headers = if (token.isNullOrEmpty()) emptyMap() else mapOf("Authorization" to "Bearer $token")
        val response = NetworkUtils.post(url(path), params, headers)
        if (response.body.isNullOrEmpty()) {
            val error = ErrorCodes.networkError
            return LoginActionResult(error.first, error.second + response.message)
        }
        return try {
            val json = JSONObject(response.body)
            val code = json.getInt("code")
            val message = json.optString("msg", json.optString("message", ""))
            val data = json.optJSONObject("data")
            LoginActionResult(
                code,
                message,
                data?.optString("token")?.takeIf { it.isNotEmpty() },
                data?.optString("detail")?.takeIf { it.isNotEmpty() } ?: json.optString("detail").takeIf { it.isNotEmpty() },
            )
        } catch (e: Exception) {
            val error = ErrorCodes.parseError
            LoginActionResult(error.first, error.second + e.message)
        }
    }
}

/** Answer of a sign-in step: the code (200 = success), the server message, the token it hands back, and any detail. */
data class LoginActionResult(
    val code: Int,
    val message: String?,
    val token: String? = null,
    val detail: String? = null,
)
