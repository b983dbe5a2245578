// Stand-in for the vendor system-account SDK (authsdk.AuthClient). The SDK talks to the vendor's
// account app; that app does not exist here, so the client answers as the SDK does without it:
// no stored token, token and user requests fail with CODE_NO_ACCOUNT_APP.
package authsdk

import android.app.Activity
import android.content.Context

class AuthClient(context: Context, private val scope: String) {
    private var released = false

    /** The stored tokens of the signed-in system account. */
    fun getTokens(allowCache: Boolean, extra: Any?): List<String>? {
        throw AuthException(CODE_NO_ACCOUNT_APP, "system account app not installed")
    }

    fun requestToken(allowCache: Boolean, activity: Activity, callback: AuthCallback) {
        if (released) return
        callback.onFail(CODE_NO_ACCOUNT_APP, "system account app not installed", null)
    }

    fun getUserInfo(token: String, callback: UserCallback) {
        if (released) return
        callback.onFail(CODE_NO_ACCOUNT_APP, "system account app not installed")
    }

    fun getUserId(): String? = null

    fun release() {
        released = true
    }

    companion object {
        const val CODE_NO_ACCOUNT_APP = 1
    }
}
