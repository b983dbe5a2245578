/*
 * Gates an action behind login: requireLogin runs the action at once when AccountManager reports a
 * login; otherwise startLoginFlow launches a coroutine on the activity's lifecycle scope. That
 * coroutine calls LoginManager.login, shows a toast for the result and then runs the callbacks.
 * The shared loginJob lets a call made during a running login reuse that login instead of starting
 * another.
 */
package account.login

import account2.AccountManager
import account2.LoginManager
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cyderix.dreamcar.R.string as AppStrings
import app.response.AuthResult
import app.util2.showToast
import app.util2.showToastResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object LoginGate {

    /**
     * Holds the running login coroutine, which clears it when it ends.
     */
    private var loginJob: Job? = null

    /**
     * 启动登录流程
     *
     * @return 始终返回 true
     */
    fun startLoginFlow(
        activity: Activity,
        doWhenLogined: () -> Unit,
        doLoginFinished: () -> Unit
    ): Boolean {
        // A live job is kept as it is, so a second call made during login launches nothing and its
        // callbacks never run. If the activity is not a FragmentActivity, nothing is launched.
        loginJob = loginJob?.takeUnless { it.isCancelled }
            ?: (activity as? FragmentActivity)?.lifecycleScope?.launch {
                val authResult = LoginManager.login(activity)
                when (authResult) {
                    is AuthResult.Success -> {
                        activity.showToastResource(AppStrings.LOGIN_SUCCESS)
                        doWhenLogined()
                    }

                    is AuthResult.AuthError -> {
                        activity.showToast(
                            authResult.message ?: activity.getString(AppStrings.LOGIN_FAIL)
                        )
                    }

                    // A loading result shows no toast and skips doWhenLogined, but doLoginFinished
                    // still runs below.
                    AuthResult.AuthLoading -> {}
                }
                doLoginFinished()
                // Clearing the shared job lets the next call launch a new login.
                loginJob?.cancel()
                loginJob = null
            }

        return true
    }
    /**
     * 拦截器
     * - 未登录：启动登录流程
     * - 已登录：不拦截
     *
     * @return true 表示拦截（未登录时）
     */
    fun requireLogin(
        activity: Activity,
        doWhenLogined: () -> Unit,
        doLoginFinished: () -> Unit
    ): Boolean {
        // Already logged in: the action runs synchronously and no login starts.
        if (AccountManager.loggedIn) {
            doWhenLogined()
            return false
        }
        return startLoginFlow(activity, doWhenLogined, doLoginFinished)
    }

    fun requireLoginThen(
        activity: Activity,
        doWhenLogined: () -> Unit = {}
    ): Boolean {
        // Passes an empty finish callback.
        return requireLogin(activity, doWhenLogined, {})
    }
}
