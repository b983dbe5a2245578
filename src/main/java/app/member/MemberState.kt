/*
 * Sealed set of three member screen states (loaded card, error or empty), so a when over them is
 * exhaustive.
 */
package app.member

import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.net.bean.UserItemData
import store.item.model.ViewDataWrapper

sealed interface MemberState {
    class MemberCard(val memberData: UserItemData, val medalCount: Int, val viewList: List<ViewDataWrapper>, val wearingMedal: MemberMedalItem?) : MemberState

    class ErrorState(val message: String?) : MemberState

    object EmptyState : MemberState
}
