/*
 * Pages a member's follow or fan list through the feed from MemberListItemViewModel and turns
 * follow-button taps into follow requests. onCreate hands the mode and uid from the arguments to
 * the view model before createRepository asks it for the feed. onViewCreated binds
 * FollowClickUpdateHelper to this fragment and its FollowUpdateViewModel, then applies each
 * successful result back to the adapter.
 */
package com.meizu.galtanor.ui.member.info

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.member.adapter2.MemberListItemProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import home.feed.HomeFeedView
import route.PageRouter
import store.item.model.ViewDataWrapper

/**
 * Follows (1001) or fans (1000) of one member; a tap opens the member, the button follows them.
 */
class MemberListItemFragment : BasePageSupportFragment() {

    private val listViewModel by viewModels<MemberListItemViewModel>()
    private val followViewModel by viewModels<FollowUpdateViewModel>()
    private val followClickHelper = FollowClickUpdateHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; a missing mode defaults to
        // 1001, and a missing uid reads as 0.
        listViewModel.setRequestParams(
            requireArguments().getInt(KEY_REQUEST_MODE, 1001),
            requireArguments().getLong(KEY_MEMBER_UID)
        )
    }

    override fun createRepository(): HomeFeedView = listViewModel.feedView()

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(MemberListItemProvider())
        adapter.addChildClickViewIds(R.id.ll_follow)
        // Only ll_follow is registered as a child click, so this handler sees only follow taps;
        // the position travels with the request so the result can update that row.
        adapter.setOnItemChildClickListener { _, _, position ->
            followClickHelper.followUser(adapter.data[position].data as UserItemData, position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        followClickHelper.bindFragment(this, followViewModel)
        followClickHelper.resultLiveData.observe(viewLifecycleOwner) {
            // Failed results are ignored, which leaves the row as it was.
            if (it.success) {
                it.dispatchTo(adapter)
            }
        }
    }

    override fun onItemClicked(item: ViewDataWrapper, position: Int) {
        val user = item.data as UserItemData
        PageRouter.openMemberDetail(user.uid, requireActivity())
    }

    companion object {
        private const val KEY_REQUEST_MODE = "key_request_mode"
        private const val KEY_MEMBER_UID = "key_member_uid"

        /**
         * This factory is the only path here that sets the two arguments onCreate reads.
         */
        fun newInstance(requestMode: Int, memberUid: Long): MemberListItemFragment {
            return MemberListItemFragment().apply {
                arguments = bundleOf(KEY_REQUEST_MODE to requestMode, KEY_MEMBER_UID to memberUid)
            }
        }
    }
}
