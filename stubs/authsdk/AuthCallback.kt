// Stand-in for the vendor system-account SDK (authsdk): the callback of a token request.
package authsdk

import android.content.Intent

interface AuthCallback {
    fun onSuccess(token: String?, secret: String?)

    fun onFail(code: Int, errorMsg: String?, accountName: String?)

    /** The SDK needs the user (sign-in page); the intent opens it. */
    fun onHandleIntent(intent: Intent?)
}
