/*
 * Holds the signed-in user's profile for the member home screen and publishes it as HomeMeUiState
 * through uiState. fetchUserInfo does a full load that drives loadingState and saves the load time
 * in MmkvStore. refreshIfStale uses that stored time to choose between a full load on a new day
 * and a light check. The light check, refreshUserInfo, runs at most once a minute and only pushes
 * a new state when the avatar or nickname changed. Both paths hand the new profile to the
 * registered OnUserInfoChangeListener.
 */
package com.meizu.galtanor.ui.home.member.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import account2.AccountManager
import app.network.ApiClient
import app.util.MmkvStore
import app.util.enqueueForResult
import app.util2.TimeUtil
import app.util2.logDebug
import com.meizu.myplusbase.common.BaseViewModel
import home.me.state.HomeMeUiState
import com.meizu.myplusbase.net.bean.UserInfoBean
import com.meizu.myplusbase.net.bean.UserItemData
import java.util.concurrent.TimeUnit

class HomeMeViewModel(application: Application) : BaseViewModel(application) {

    var userInfo: UserInfoBean? = null
    /**
     * In-memory time of the last successful light check; it starts at 0, so the first check is
     * never throttled.
     */
    private var lastUpdateTime = 0L

    private var listener: OnUserInfoChangeListener? = null

    val uiState = MutableLiveData<HomeMeUiState>()

    fun setListener(itemOnClick: OnUserInfoChangeListener) {
        listener = itemOnClick
    }

    fun getListener(): OnUserInfoChangeListener? = listener

    fun getCurrentUserInfo(): UserInfoBean? = userInfo

    /**
     * Applies the transform only when uiState already holds a value, so every update is dropped
     * until some initial state has been set.
     */
    fun updateUiState(invoke: (HomeMeUiState) -> HomeMeUiState) {
        uiState.value?.let { uiState.value = invoke(it) }
    }

    fun fetchUserInfo() {
        val isLoggedIn = AccountManager.isLoggedIn()
        val userId = AccountManager.getUserId()

        // loadingState is 0 while the request runs, then 2 on failure or 1 on success.
        updateUiState { it.copy(updateSource = "page_init", loadingState = 0) }

        enqueueForResult(ApiClient.forumService.getUserInfoData(userId)) { resource ->

            if (!resource.success) {
                updateUiState { it.copy(updateSource = "page_init", loadingState = 2, resource = resource) }
                return@enqueueForResult
            }

            // This is reached only on success, but resource.data may still be null, so the listener
            // and the stored time are only updated when it is present.
            userInfo = resource.data
            updateUiState {
                it.copy(
                    updateSource = "page_init",
                    guestMember = !isLoggedIn,
                    profileDetail = userInfo,
                    loadingState = 1
                )
            }

            userInfo?.let {
                listener?.onUserInfoChanged(it)
                // 记录刷新用户信息的时间
                MmkvStore.putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())
            }
        }
    }

    fun refreshIfStale() {
        // A value of 0 is treated as no saved load time.
        val time = MmkvStore.getLong(KEY_LAST_UPDATE_TIME)

        if (time == 0L) {
            refreshUserInfo()
            return
        }

        if (TimeUtil.isDifferentDay(time)) {
            fetchUserInfo()
            logDebug("HomeMeViewModel", "跨天执行数据刷新")
        } else {
            logDebug("HomeMeViewModel", "无需刷新数据...")
            refreshUserInfo()
        }
    }

    /**
     * 检查用户数据是否发生包括昵称和头像的变化
     */
    private fun refreshUserInfo() {
        if (userInfo == null) {
            logDebug("HomeMeViewModel", "主页数据刷新尚未成功")
            return
        }

        // 如果间隔超过 60 秒才允许刷新账号状态
        val duration = System.currentTimeMillis() - lastUpdateTime
        // For example, a call 45 s after the last successful check logs 45s and returns without a
        // request.
        if (duration < 60 * 1000) {
            logDebug("HomeMeViewModel", "暂不刷新账号状态:${TimeUnit.MILLISECONDS.toSeconds(duration)}s")
            return
        }

        enqueueForResult(ApiClient.forumService.getUserInfoData(AccountManager.getUserId())) {  resource ->

            if (!resource.success || resource.data == null) return@enqueueForResult
            // The throttle restarts on every successful response with data, even when nothing
            // changed.
            lastUpdateTime = System.currentTimeMillis()

            // Only avatar and nickname are compared; changes to other fields are ignored until the
            // next full load.
            if (userInfo?.memberInfo?.avatar == resource.data?.memberInfo?.avatar
                && userInfo?.memberInfo?.nickname == resource.data?.memberInfo?.nickname) return@enqueueForResult

            userInfo = resource.data

            updateUiState {
                it.copy(
                    updateSource = "invalid_state_update",
                    profileDetail = resource.data
                )
            }

            // userInfo has been replaced above, so the listener receives resource.data.
            listener?.onUserInfoChanged(userInfo!!)
        }
    }

    /**
     * 构建会员信息卡片的数据
     */
    fun buildUserItemData(): UserItemData? {
        // Returns null when either the profile or its memberInfo is missing; the fourth argument
        // is always null and the seventh always false.
        return userInfo?.memberInfo?.let { member ->
            UserItemData(
                member.uid,
                member.nickname,
                member.avatar,
                null,
                member.signature,
                member.followed,
                false,
                member.memberIdentityName,
                member.memberIdentityStatus,
                member.organizeIcon,
                medalIconSmall = member.medalIconSmall,
                level = member.level,
                showLevelTipStatus = member.showLevelTipStatus
            )
        }
    }

    /**
     * Declared as a fun interface so setListener can take a lambda.
     */
    fun interface OnUserInfoChangeListener {
        fun onUserInfoChanged(userInfo: UserInfoBean)
    }

    companion object {
        private const val KEY_LAST_UPDATE_TIME = "key_last_update_time"
    }
}
