/*
 * Shows a member's watch history by giving the base list the feed view of a fragment-scoped view
 * model that was handed the member from the arguments.
 */
package com.meizu.galtanor.ui.member.page

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.galtanor.ui.member.model.MemberWatchHistoryViewModel
import com.meizu.myplusbase.net.bean.UserItemData
import home.feed.HomeFeedView

class MemberWatchHistoryFragment : PostListSupportFragment() {

    /**
     * Scoped to this fragment's own store, so no other page shares its state.
     */
    private val viewModelLazy = createViewModelLazy(
        MemberWatchHistoryViewModel::class,
        { viewModelStore }
    )
    fun getWatchHistoryViewModel(): MemberWatchHistoryViewModel = viewModelLazy.value
    


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the parcelable is missing, the view model is never given a user.
            val userItem = it.getParcelable<UserItemData>("key_member_data")
            if (userItem != null) {
                getWatchHistoryViewModel().setUserItem(userItem)
            }
        }
    }

    override fun createRepository(): HomeFeedView {
        return getWatchHistoryViewModel().feedView()
    }

    override fun usesPtrLayout(): Boolean = true
}
