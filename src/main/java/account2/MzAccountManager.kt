/*
 * Connects an external account app's auth client to the AccountService contract and turns its
 * callbacks into suspend results. setup must run first, because the token and user-info calls all
 * go through the client it creates. verifyLogin resolves to an ApiResponse through TokenCallback.
 * fetchUserItem reads the token cached in TokenStore and maps the returned JSON into UserItemData
 * through UserInfoCallback.
 */
package account2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.activity.ComponentActivity
import app.activity.launch.ResultLauncher
import app.response.ApiResponse
import app.response.ClientType
import app.response.EmptyResponse
import app.response.ErrorResponse
import app.response.TokenResponse
import app.util.getStringRes
import app.util.resumeSafely as safeResume
import app.util2.AppLogger
import authsdk.AuthCallback
import authsdk.AuthClient
import authsdk.AuthException
import authsdk.UserCallback
import com.meizu.myplusauth.repo.DetachableMzAuthListener
import com.meizu.myplusbase.net.bean.UserItemData
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import com.cyderix.dreamcar.R.string as AppStrings

object MzAccountManager : AccountService {

    private val TAG = this::class.java.simpleName

    @SuppressLint("StaticFieldLeak")
    private var client: AuthClient? = null

    override fun prepare() {
    }

    /**
     * Opens the account app's account center. It is launched through ResultLauncher only when the
     * activity is a ComponentActivity; otherwise nothing happens, and the result is ignored in
     * every case.
     */
    override fun attach(activity: Activity) {
        val intent = Intent("com.meizu.account.ACCOUNTCENTER").apply {
            setPackage("com.meizu.account")
            putExtra("source", activity.packageName)
        }
        if (activity is ComponentActivity) {
            ResultLauncher.launchActivityForResult(activity, intent) {}
        }
    }

    override fun setup(application: Application) {
        // Releases any previous client before replacing it, so a repeated setup does not leave the
        // old client holding the application.
        client?.release()
        client = AuthClient(application, "basic")
    }

    /**
     * getTokens is called synchronously inside the suspension. An AuthException or an empty list
     * both resume with null; otherwise the first token in the list is returned.
     */
    override suspend fun fetchToken(): String? {
        return suspendCancellableCoroutine { continuation ->
            val tokens = try {
                client?.getTokens(true, null)
            } catch (e: AuthException) {
                null
            }
            when {
                tokens.isNullOrEmpty() -> continuation.safeResume(null)
                else -> continuation.safeResume(tokens[0])
            }
        }
    }

    override fun launchLogin(activity: Activity) {
        val loginIntent = Intent().apply {
            component = ComponentName(
                "com.meizu.account",
                "com.meizu.account.info.third.ThirdAccountActivity"
            )
        }
        try {
            activity.startActivity(loginIntent)
        } catch (e: ActivityNotFoundException) {
            // Reached when the account app's login activity cannot be resolved, for example when
            // the app is not installed.
            Toast.makeText(activity, AppStrings.accountAppMissing, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The callback is wrapped in DetachableMzAuthListener, and it is tied to the activity's
     * lifecycle when the activity is a LifecycleOwner. The coroutine resumes only when
     * TokenCallback receives a result.
     */
    override suspend fun verifyLogin(activity: Activity): ApiResponse {
        return suspendCancellableCoroutine { continuation ->
            val callback = DetachableMzAuthListener(TokenCallback(continuation))
            if (activity is LifecycleOwner) {
                callback.observeLifecycle(activity)
            }
            client?.requestToken(true, activity, callback)
        }
    }

    override suspend fun fetchUserItem(): UserItemData? {
        return suspendCancellableCoroutine { continuation ->
            val token = TokenStore.getCachedToken()
            // With no cached token, no request is made and the result is null, the same result as
            // a failed user-info call.
            if (token.isNullOrEmpty()) {
                continuation.safeResume(null)
            } else {
                client?.getUserInfo(token, UserInfoCallback(continuation))
            }
        }
    }

    /**
     * A non-empty token becomes a TokenResponse tagged with its client type. A null or empty
     * token, or most failure codes, become a loginFailed ErrorResponse.
     */
    private class TokenCallback(
        private val continuation: CancellableContinuation<ApiResponse>
    ) : AuthCallback {
        override fun onSuccess(token: String?, secret: String?) {
            AppLogger.debug(TAG, "Get Token Success")
            if (token.isNullOrEmpty()) {
                continuation.safeResume(ErrorResponse(errorMsg = AppStrings.loginFailed.getStringRes()))
            } else {
                continuation.safeResume(TokenResponse(ClientType.FLYME.type, token))
            }
        }

        override fun onFail(code: Int, errorMsg: String?, accountName: String?) {
            AppLogger.error(TAG, "Get Token Fail: $code  $errorMsg")
            // Code 4 alone resolves to EmptyResponse instead of an error.
            if (code == 4) {
                continuation.safeResume(EmptyResponse())
            } else {
                continuation.safeResume(ErrorResponse(errorMsg = AppStrings.loginFailed.getStringRes()))
            }
        }

        override fun onHandleIntent(intent: Intent?) {
        }
    }
    /**
     * The uid comes from the client's user id parsed as a Long, so a null or non-numeric id gives
     * 0. Any JSON key that is missing becomes null through optString's null default.
     */
    private class UserInfoCallback(private val continuation: CancellableContinuation<UserItemData?>) : UserCallback {
        override fun onSuccess(result: JSONObject?) {
            AppLogger.debug(TAG, "Get User Info Success")
            continuation.safeResume(
                UserItemData(
                    uid = client?.getUserId()?.toLongOrNull() ?: 0L,
                    nickname = result?.optString("nickname", null),
                    avatar = result?.optString("icon", null),
                    phone = result?.optString("phone", null)
                )
            )
        }

        override fun onFail(code: Int, errorMsg: String?) {
            AppLogger.error(TAG, "Get User Info Failed $code $errorMsg")
            continuation.safeResume(null)
        }

    }
}
