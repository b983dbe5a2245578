/*
 * Keeps the current user's account in memory, backed by a parcelable saved under one storage key,
 * and publishes changes through two shared flows. Every read goes through getAccount, which fills
 * the in-memory copy from storage when it is empty. saveUser and editor callbacks write storage,
 * and clearAccount empties both the memory copy and storage. Editors persist their account and
 * emit it on userFlow, while logout emits status 2 on statusFlow. Both flows buffer one value and
 * drop the oldest, so tryEmit never suspends.
 */
package account2

import app.util.MmkvStore
import app.util2.logDebug
import com.meizu.myplusauth.model.UserAccountData
import com.meizu.myplusbase.net.bean.UserItemData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.Cookie

/**
 * Represents the current app user.
 */
object AccountManager {
    val instance: AccountManager get() = this

    /**
     * Null means not loaded yet or cleared, and getAccount then tries storage again.
     */
    private var cachedAccount: UserAccountData? = null
    private val cookies = mutableListOf<Cookie>()
    val userFlow = MutableSharedFlow<UserItemData>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val statusFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * 清除当前用户信息.
     */
    fun clearAccount() {
        synchronized(this) {
            cachedAccount = null
        }
        MmkvStore.remove("key_user_profile")
    }

    fun logout() {
        LoginManager.logout()
        synchronized(this) {
            // Monitors are reentrant, so clearAccount taking the same lock inside this block does
            // not block.
            clearAccount()
            setStatus(2)
        }
    }

    fun getAccount(): UserAccountData? {
        synchronized(this) {
            return cachedAccount ?: run {
                // On a storage miss this stays null, so each later call reads storage again until
                // an account is saved.
                cachedAccount = MmkvStore.getParcelable("key_user_profile", UserAccountData::class.java)
                return cachedAccount
            }
        }
    }

    fun newEditor(): AccountEditor {
        val account = getAccount()
        // The callback captures this one account instance; when it was null, edits are dropped and
        // nothing is saved or emitted.
        return AccountEditor(account) {
            if (account != null) {
                MmkvStore.putParcelable("key_user_profile", account)
                userFlow.tryEmit(account.toUserItemData())
            }
        }
    }

    fun saveUser(member: UserItemData) {
        // With nothing stored, a blank account with uid 0 is created, and the member's fields are
        // then copied onto it.
        val account = getAccount() ?: UserAccountData(0L)
        account.uid = member.uid
        account.nickname = member.nickname
        account.avatar = member.avatar
        account.phone = member.phone

        // Unlike editor changes, saving here emits nothing on userFlow.
        MmkvStore.putParcelable("key_user_profile", account)

        synchronized(this) {
            cachedAccount = account
        }

        logDebug(this, "AccountManager", "用户信息更新:$member")
    }

    /** The signed-in user's id, -1 when nobody is stored. */
    val userId: Long
        @JvmName("userIdValue") get() = getUserId()

    val loggedIn: Boolean
        @JvmName("loggedInValue") get() = isLoggedIn()

    fun getUserId(): Long {
        val account = getAccount()
        return if (account == null) -1L else account.uid
    }

    /**
     * 是否登录了鉴权.
     */
    fun isLoggedIn(): Boolean {
        // Only the cached token is checked, so this can be true while getAccount returns null.
        return !TokenStore.getCachedToken().isNullOrEmpty()
    }

    /**
     * Exposes the same two flows typed as read-only SharedFlow.
     */
    object FlowHolder {
        val instance: FlowHolder get() = this
        val userFlow: SharedFlow<UserItemData>
            get() = AccountManager.userFlow
        val statusFlow: SharedFlow<Int>
            get() = AccountManager.statusFlow
    }

    fun setStatus(status: Int) {
        statusFlow.tryEmit(status)
    }

}
