/*
 * Adapts the callback-based HoneyAccountManager SDK to the suspend AccountService interface. setup
 * must run first: it configures the SDK and installs a logout listener that forwards SDK logouts
 * to AccountManager. verifyLogin, fetchToken and fetchUserItem each wrap one SDK callback in
 * suspendCancellableCoroutine. When the SDK asks for user interaction, verifyLogin opens the login
 * page through the activity's result registry and resumes with that page's outcome. listenLogout
 * is shared by prepare and the logout listener so that a logout started here is not forwarded back
 * to AccountManager.
 */
package account2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.activity.launch.ResultLauncher
import app.response.ApiResponse
import app.response.ClientType
import app.response.EmptyResponse
import app.response.ErrorResponse
import app.response.TokenResponse
import app.util.getStringRes
import app.util.resumeSafely as resumeCancellable
import app.util2.AppLogger
import app.util2.ClipboardHelper
import app.policy.PolicyHelper
import com.elmelin.account.HoneyAccountManager
import com.elmelin.account.OnAuthListener
import com.elmelin.account.OnGetUserInfoListener
import com.elmelin.account.data.UserBaseInfoData
import com.meizu.myplusbase.net.bean.UserItemData
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.cyderix.dreamcar.R.string as AppStrings

object HoneyLoginRepo : AccountService {
    private val TAG = HoneyLoginRepo::class.java.simpleName

    // 为false时忽略下一次登出回调
    private var listenLogout = true

    /**
     * The WeChat entry follows whether com.tencent.mm is installed when this runs; openLoginPage
     * checks this again before each page.
     */
    override fun setup(application: Application) {
        // 初始化HoneyAccountManager
        val policyHelper = PolicyHelper
        HoneyAccountManager.init(
            application,
            "MEIZU",
            "CLIENT_ID_PLACEHOLDER",
            "SECRET_PLACEHOLDER_1",
            "SECRET_PLACEHOLDER_2",
            "SECRET_PLACEHOLDER_3",
            policyHelper.appId,
            policyHelper.appKey,
            "WX_APP_ID_PLACEHOLDER",
        )
        HoneyAccountManager.bindPolicyType(
            "up",
            "pp"
        )
        // 控制微信登录入口显示逻辑
        HoneyAccountManager.setShowWxLogin(
            ClipboardHelper.isPackageInstalled(
                application,
                "com.tencent.mm"
            )
        )
        HoneyAccountManager.setShowPasswordLogin(true)
        // 注册登出监听事件
        registerLogoutListener()
    }

    /**
     * Resolves to TokenResponse for a non-empty token that passes checkToken, ErrorResponse for an
     * SDK error or a rejected token, or whatever openLoginPage returns when the SDK hands back an
     * intent. Logging the SDK out first, when the app is logged out, lines the SDK session up with
     * the app's state before a token is requested.
     */
    override suspend fun verifyLogin(activity: Activity): ApiResponse {
        if (!AccountManager.isLoggedIn()) {
            // 未登录时先退出账号系统的登录状态
            prepare()
        }
        return suspendCancellableCoroutine { continuation ->
            HoneyAccountManager.getAuthToken(true, object : OnAuthListener {
                override fun onSuccess(token: String?) {
                    if (token.isNullOrEmpty()) {
                        continuation.resumeCancellable(ErrorResponse(errorMsg = getStringRes(AppStrings.loginFailed)))
                        return
                    }
                    if (!checkToken(token)) {
                        continuation.resumeCancellable(ErrorResponse(errorMsg = getStringRes(AppStrings.loginFailed)))
                        return
                    }
                    continuation.resumeCancellable(TokenResponse(ClientType.HONEY.type, token))
                }

                override fun onError(code: Int, errorMsg: String) {
                    continuation.resumeCancellable(ErrorResponse(code, errorMsg))
                }

                // The login page runs in the activity's lifecycleScope. If that job ends with a
                // cause, such as cancellation, while the caller is still waiting, the caller gets
                // a login failure instead of staying suspended.
                override fun onHandleIntent(intent: Intent) {
                    val job = (activity as? LifecycleOwner)?.lifecycleScope?.launch {
                        val tokenResponse = openLoginPage(activity, intent)
                        continuation.resumeCancellable(tokenResponse)
                    }
                    job?.invokeOnCompletion { cause ->
                        if (cause != null && continuation.isActive) {
                            continuation.resumeCancellable(ErrorResponse(errorMsg = getStringRes(AppStrings.loginFailed)))
                        }
                    }
                    // Without a LifecycleOwner no page can be opened, so the SDK session is logged
                    // out and the caller fails at once.
                    if (job == null) {
                        prepare()
                        continuation.resumeCancellable(ErrorResponse(errorMsg = getStringRes(AppStrings.loginFailed)))
                    }
                }
            })
        }
    }

    /**
     * Never shows UI: an SDK error or a request for interaction resolves to null. A non-null token
     * that fails checkToken also becomes null.
     */
    override suspend fun fetchToken(): String? {
        return suspendCancellableCoroutine { continuation ->
            HoneyAccountManager.getAuthToken(true, object : OnAuthListener {
                override fun onSuccess(token: String?) {
                    if (token != null && !checkToken(token)) {  //非法token 返回空
                        continuation.resumeCancellable(null)
                        return
                    }
                    continuation.resumeCancellable(token)
                }

                override fun onError(code: Int, errorMsg: String) {
                    continuation.resumeCancellable(null)
                }

                override fun onHandleIntent(intent: Intent) {
                    continuation.resumeCancellable(null)
                }
            })
        }
    }

    /**
     * The uid comes from getUserId, not from the profile, so it is 0 when the SDK id is not
     * numeric. Any SDK error resolves to null.
     */
    override suspend fun fetchUserItem(): UserItemData? {
        return suspendCancellableCoroutine { continuation ->
            HoneyAccountManager.getUserInfo(object : OnGetUserInfoListener {
                override fun onSuccess(userBaseInfo: UserBaseInfoData) {
                    val userId = getUserId()
                    val userItemData = UserItemData(
                        uid = userId,
                        nickname = userBaseInfo.nickname,
                        avatar = userBaseInfo.icon,
                        phone = userBaseInfo.phone
                    )
                    continuation.resumeCancellable(userItemData)
                }

                override fun onError(code: Int, errorMsg: String) {
                    continuation.resumeCancellable(null)
                }
            })
        }
    }

    /**
     * The SDK screen is looked up by class name, so when that class is absent a short toast is
     * shown and the ClassNotFoundException goes no further.
     */
    override fun launchLogin(activity: Activity) {
        try {
            val intent = Intent(
                activity,
                Class.forName("com.elmelin.account.view.BindThirdPartyActivity")
            )
            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Toast.makeText(activity, AppStrings.bindUnavailable, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The flag is cleared before HoneyAccountManager.logout(), so a listener call made during that
     * logout is already skipped.
     */
    override fun prepare() {
        // 避免登出回调中再次调用 AccountManager.logout()
        listenLogout = false
        HoneyAccountManager.logout()
    }

    /**
     * Opens the SDK account home page and ignores its result.
     */
    override fun attach(activity: Activity) {
        (activity as? ComponentActivity)?.launchActivityForResult(
            com.elmelin.account.HoneyAccountManager.getAccountHomePageIntent()
        ) {}
    }

    // 返回true 表示合法token（去除首尾空白后仅含字母或数字）
    private fun checkToken(token: String): Boolean {
        // Example: " ab12 " passes after trimming, while "ab-12" fails at '-'. isLetterOrDigit
        // accepts any Unicode letter or digit, not only ASCII ones.
        for (c in token.trim()) {
            if (!c.isLetterOrDigit()) return false
        }
        return true
    }

    /**
     * With a null intent the account home page opens instead. The result maps RESULT_OK with a
     * valid token to TokenResponse, RESULT_CANCELED to EmptyResponse (which LoginManager treats as
     * a cancel), and anything else to ErrorResponse.
     */
    private suspend fun openLoginPage(activity: Activity?, intent: Intent?): ApiResponse {
        return suspendCancellableCoroutine { continuation ->
            AppLogger.debug(TAG, "openLoginPage")
            if (activity != null) {
                HoneyAccountManager.setShowWxLogin(
                    ClipboardHelper.isPackageInstalled(
                        activity,
                        "com.tencent.mm"
                    )
                )
            }
            (activity as? ComponentActivity)?.launchActivityForResult(
                intent ?: HoneyAccountManager.getAccountHomePageIntent()
            ) { result ->
                AppLogger.debug(TAG, "openLoginPage code:" + result.resultCode)
                if (result.resultCode == Activity.RESULT_OK) {
                    // The page may return the token under "token" or "access_token". The second
                    // key is read only when the first is missing or empty.
                    var accessToken = result.data?.getStringExtra("token")
                    if (accessToken.isNullOrEmpty()) {
                        accessToken = result.data?.getStringExtra("access_token")
                    }
                    if (!accessToken.isNullOrEmpty() && checkToken(accessToken)) {
                        continuation.resumeCancellable(TokenResponse(ClientType.HONEY.type, accessToken))
                    } else {
                        continuation.resumeCancellable(ErrorResponse())
                    }
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    continuation.resumeCancellable(EmptyResponse()) // 返回用户取消登录
                } else {
                    continuation.resumeCancellable(ErrorResponse())
                }
            }
        }
    }

    // Any activity may start the login, not only the app's ResultLauncher ones; the page opens
    // through the activity's result registry.
    private fun ComponentActivity.launchActivityForResult(intent: Intent, callback: (ActivityResult) -> Unit) =
        ResultLauncher.launchActivityForResult(this, intent, callback)

    /**
     * Returns 0L when the SDK id cannot be parsed as a Long.
     */
    fun getUserId(): Long {
        try {
            return HoneyAccountManager.getUserId().toLong()
        } catch (e: NumberFormatException) {
        }
        return 0L
    }

    /**
     * Every SDK-initiated logout reaches AccountManager.logout() unless prepare has just cleared
     * the flag.
     */
    private fun registerLogoutListener() {
        HoneyAccountManager.setLogoutListener {
            if (!listenLogout) {
                listenLogout = true
                return@setLogoutListener
            }
            AccountManager.logout()
        }
    }
}
