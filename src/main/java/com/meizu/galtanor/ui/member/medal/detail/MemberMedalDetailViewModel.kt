/*
 * Wraps the member service calls for the detail screen in LiveData and remembers the last medal
 * whose wear state changed. updateWearState picks the wear or the cancel endpoint. On success it
 * updates the item, this cache and the account's medal icon before it publishes the result.
 */
package com.meizu.galtanor.ui.member.medal.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account2.AccountManager
import app.network.ApiClient
import app.util.enqueueForResult
import app.util.toLiveData
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.net.bean.Resource

class MemberMedalDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only by a successful updateWearState and read by the activity when the screen is left.
     */
    private var wornMedal: MemberMedalItem? = null

    fun getWearMedal(): MemberMedalItem? = wornMedal

    fun updateWearState(medalItem: MemberMedalItem, state: Boolean): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        val call = if (state) {
            ApiClient.getMemberService().memberWearMedal(medalItem.id)
        } else {
            ApiClient.getMemberService().memberCancelWearMedal()
        }
        // The result is published whether or not the call succeeded, so the caller can show the
        // error; local state changes only on success.
        call.enqueueForResult {
            if (it.success) {
                medalItem.wear = state
                // 更新佩戴的勋章
                wornMedal = medalItem
                // 更新用户信息
                if (state) {
                    // Wearing stores the medal's small icon on the account, and unwearing clears
                    // it.
                    AccountManager.newEditor().updateMedal(medalItem.iconSmall)
                } else {
                    AccountManager.newEditor().updateMedal(null)
                }
            }
            liveData.value = it
        }
        return liveData
    }

    fun loadMedalDetails(
        medalId: Long,
        uid: Long
    ): LiveData<Resource<List<MemberMedalItem>>> {
        return ApiClient.getMemberService().queryMedalDetails(medalId, uid).toLiveData()
    }

    fun loadShareLink(id: String): LiveData<Resource<String>> =
        ApiClient.getMemberService().getShareLink(id, 2).toLiveData()
}
