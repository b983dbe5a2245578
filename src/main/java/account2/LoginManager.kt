/*
 * Picks one AccountService in init and forwards every account call to it. It uses MzAccountManager
 * when that account app is installed and FeatureSwitch allows it, and HoneyLoginRepo otherwise.
 * loginRepo is lateinit, so init must run before any other call except login. A successful login
 * stores the token, refreshes the profile, sets AccountManager status 1 and posts a login event.
 */
package account2

import android.app.Activity
import android.app.Application
import app.response.ApiResponse
import app.response.AuthResult
import app.response.EmptyResponse
import app.response.TokenResponse
import app.util2.ClipboardHelper
import org.greenrobot.eventbus.EventBus
import rd.FeatureSwitch
import login.LoginSuccessEvent as LoginEvent

object LoginManager {
    private val TAG = LoginManager::class.java.simpleName
    private lateinit var loginRepo: AccountService
    private var initialized = false

    fun init(application: Application) {
        loginRepo = if (ClipboardHelper.isMzAccountInstalled(application) && !FeatureSwitch.MZ_DISABLED) {
            MzAccountManager
        } else {
            HoneyLoginRepo
        }
        loginRepo.setup(application)
        initialized = true
    }

    /**
     * Before init, and when the user cancels (EmptyResponse), this returns AuthLoading. Any other
     * response that is not a token becomes AuthError with that response's code and message.
     */
    suspend fun login(activity: Activity): AuthResult {
        if (!initialized) {
            return AuthResult.AuthLoading
        }
        val response = loginWithRepo(activity)
        if (response !is TokenResponse) {
            if (response is EmptyResponse) {
                // 用户取消登录
                return AuthResult.AuthLoading
            }
            return AuthResult.AuthError(response.code, response.message)
        }

        saveTokenAndRefresh(response, needUpdateUser = true)
        return AuthResult.Success(response.token)
    }

    /**
     * Clears the stored token, then logs the SDK out through prepare.
     */
    fun logout() {
        TokenStore.clearToken()
        loginRepo.prepare()
    }

    private suspend fun updateUserInfo() {
        val userItemData = loginRepo.fetchUserItem() ?: return
        AccountManager.saveUser(userItemData)
    }

    private suspend fun loginWithRepo(activity: Activity): ApiResponse {
        return loginRepo.verifyLogin(activity)
    }

    /**
     * The token is saved before the profile fetch, the status change and the event, so LoginEvent
     * subscribers find it stored. A failed profile fetch is skipped and does not stop the login.
     */
    private suspend fun saveTokenAndRefresh(tokenBean: ApiResponse?, needUpdateUser: Boolean) {
        TokenStore.saveToken(tokenBean?.token)
        if (needUpdateUser) {
            updateUserInfo()
        }
        AccountManager.setStatus(1)
        EventBus.getDefault().post(LoginEvent())
    }

    suspend fun fetchToken(): String? {
        return loginRepo.fetchToken()
    }

    fun openAccountHome(activity: Activity) {
        loginRepo.attach(activity)
    }

    fun openBindThirdParty(activity: Activity) {
        loginRepo.launchLogin(activity)
    }
}
