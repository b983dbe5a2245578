/*
 * Keeps the login token in memory and mirrors it, with its save time, to MmkvStore on the IO
 * dispatcher; init loads both back. refreshTokenIfNeeded runs under a mutex and fetches a new
 * token once a day has passed since the last save, logging out when the fetch returns nothing.
 */
package account2

import app.util.CoroutineDispatcher
import app.util.MmkvStore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TokenStore {

    private val TAG = this::class.java.simpleName

    private val REFRESH_INTERVAL = TimeUnit.DAYS.toMillis(1)

    private val lock = Mutex()
    private val cachedToken = AtomicReference<String?>(null)
    private var tokenRefreshTime: Long? = null

    fun clearToken() {
        cachedToken.set(null)
        // The memory copy is cleared at once and storage later. tokenRefreshTime stays set, but
        // refresh still skips because the token is null.
        CoroutineDispatcher.launchIo {
            MmkvStore.remove("login_token")
            MmkvStore.remove("token_refresh_time")
        }
    }

    /**
     * Waits on the mutex, so a call made during a refresh returns the refreshed token;
     * getCachedToken does not wait.
     */
    suspend fun getTokenSuspend(): String? {
        return lock.withLock {
            cachedToken.get()
        }
    }

    /**
     * Uses integer division: 23 hours elapsed gives 0, so the result is false, while 25 hours
     * gives 1, so the result is true. A clock moved backwards gives a negative difference and
     * false.
     */
    fun isRefreshDue(lastRefreshTime: Long): Boolean {
        val current = System.currentTimeMillis()
        val difference = current - lastRefreshTime
        return difference / REFRESH_INTERVAL >= 1
    }

    suspend fun refreshTokenIfNeeded() {
        lock.withLock {
            // Returns without refreshing when there is no token or no recorded refresh time.
            cachedToken.get() ?: return
            val tokenRefreshTime = tokenRefreshTime ?: return
            if (isRefreshDue(tokenRefreshTime)) {
                val newToken = LoginManager.fetchToken()
                if (newToken.isNullOrEmpty()) {
                    AccountManager.instance.logout()
                } else {
                    saveToken(newToken)
                }
            }
        }
    }

    fun saveToken(token: String?) {
        if (token.isNullOrEmpty()) return
        cachedToken.set(token)
        tokenRefreshTime = System.currentTimeMillis()
        CoroutineDispatcher.launchIo {
            MmkvStore.putLong("token_refresh_time", System.currentTimeMillis())
            MmkvStore.putString("login_token", token)
        }
    }

    fun getCachedToken(): String? {
        return cachedToken.get()
    }

    init {
        MmkvStore.getString("login_token")?.let {
            cachedToken.set(it)
        }
        tokenRefreshTime = MmkvStore.getLong("token_refresh_time")
    }
}
