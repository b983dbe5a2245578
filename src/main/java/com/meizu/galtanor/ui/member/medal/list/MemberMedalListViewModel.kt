/*
 * Loads one member's medal list and publishes it as a MemberState through LiveData. loadMedals
 * first resets the state to EmptyState. It then uses the member data passed in, or fetches the
 * member info first, and requests the medals only once it has a member. Either request failing
 * produces an ErrorState with the server message. The final MemberCard holds the member, the
 * number of achieved medals, the wrapped medal rows and the worn medal, and callbacks that arrive
 * after the view model is cleared are ignored.
 */
package com.meizu.galtanor.ui.member.medal.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.member.MemberState
import app.network.ApiClient
import app.util.enqueueForResult
import account2.AccountManager
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.net.bean.UserItemData
import store.item.model.ViewDataWrapper
import store.item.model.ViewDataWrapper.Companion.wrapAll

class MemberMedalListViewModel(application: Application) : BaseViewModel(application) {
    var memberUid: Long = 0
    private val state = MutableLiveData<MemberState>()
    /**
     * Read once when the view model is constructed, so it keeps that value even if the account
     * changes later.
     */
    val currentUid = AccountManager.getUserId()
    var userItem: UserItemData? = null
    private var medals: List<MemberMedalItem>? = null

    fun loadMedals(uid: Long, memberData: UserItemData?) {
        this.memberUid = uid
        // Set before any request so that an earlier card or error is replaced while the new
        // requests are pending.
        this.state.value = MemberState.EmptyState
        if (memberData != null) {
            loadMedalList(uid, memberData)
            return
        }
        // Reached only when no member data was given; the medal request is chained inside this
        // callback, so a card always has a member.
        enqueueForResult(ApiClient.getForumService().getMemberInfo(uid)) { result ->
            if (isCleared) return@enqueueForResult
            val item = result.data
            if (result.success && item != null) {
                loadMedalList(uid, item)
            } else this.state.value = MemberState.ErrorState(result.message)
        }
    }

    private fun loadMedalList(uid: Long, member: UserItemData) {
        this.userItem = member
        enqueueForResult(ApiClient.getForumService().getMemberMedalList(uid)) { result ->
            if (isCleared) return@enqueueForResult
            if (!result.success) {
                this.state.value = MemberState.ErrorState(result.message)
                return@enqueueForResult
            }
            this.medals = result.data?.medals
            result.data?.wearing?.wear = true
            var medalList = result.data?.medals?.wrapAll(411)
            // A null response or list becomes an empty list, so MemberCard never gets null rows.
            if (medalList == null) medalList = ArrayList()
            // number of medals whose target has been achieved
            var count = 0
            // Example: three medals of which two report an achieved target give count 2; null data
            // leaves 0.
            result.data?.medals?.forEach { if (it.haveTargetAchieve()) count++ }
            this.state.value =
                MemberState.MemberCard(member, count, medalList, result.data?.wearing)

        }
    }

    /**
     * Sets the uid and member without starting requests or touching the state.
     */
    fun setMember(uid: Long, member: UserItemData?) {
        this.memberUid = uid
        this.userItem = member
    }


    fun getState(): LiveData<MemberState> = state

    /**
     * Example: currentUid 5 and memberUid 7 give true, equal uids give false, and a currentUid of
     * 0 always gives false.
     */
    fun isOtherMember(): Boolean = currentUid > 0 && memberUid != currentUid
}
