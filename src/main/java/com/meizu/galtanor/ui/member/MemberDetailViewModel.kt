/*
 * Loads one member's profile and reports its progress as LiveData. setMemberUid should accept a
 * positive uid first; otherwise the request is sent with -1. loadUserInfo emits Loading at once.
 * The network callback then emits Success, also caching the bean for getUserInfo, or Error.
 */
package com.meizu.galtanor.ui.member

import android.app.Application
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserInfoBean
import ui.member.item.UserInfoState

/**
 * 用户中心页面 ViewModel
 *
 */
class MemberDetailViewModel(application: Application) : BaseViewModel(application) {
    private val state = MutableLiveData<UserInfoState>()
    private var memberUid: Long = -1
    private var userInfo: UserInfoBean? = null

    @MainThread
    fun loadUserInfo() {
        // Setting value directly is why this must run on the main thread.
        state.value = UserInfoState.Loading()
        ApiClient.forumService.getUserInfoData(memberUid).enqueueForResult(UserInfoCallback())
    }

    private inner class UserInfoCallback : (Resource<UserInfoBean>) -> Unit {
        override fun invoke(res: Resource<UserInfoBean>) {
            onUserInfoLoaded(res)
        }

        fun onUserInfoLoaded(res: Resource<UserInfoBean>) {
            // Drops responses that arrive after the view model is cleared, so no state is emitted
            // to a dead screen.
            if (isCleared) {
                return
            }
            val data = res.data
            if (res.success && data != null) {
                userInfo = data
                state.value = UserInfoState.Success(data)
            } else {
                state.value = UserInfoState.Error(res.message, res.code, res.isNetworkFailure)
            }
        }
    }

    fun setMemberUid(uid: Long): Boolean {
        // Rejects zero and negative ids and keeps the previous uid.
        if (uid <= 0) {
            return false
        }
        memberUid = uid
        return true
    }

    fun getUserInfo(): UserInfoBean? = userInfo

    fun getState(): LiveData<UserInfoState> = state
}
