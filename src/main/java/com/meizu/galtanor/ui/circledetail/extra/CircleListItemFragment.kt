/*
 * Paged list of circles. The request mode and member uid from the fragment arguments configure
 * CircleListItemViewModel, whose feed view backs the paging base class. CircleFollowProvider draws
 * each row. Taps on its follow button go through FollowClickUpdateHelper, whose successful results
 * are applied to the adapter, and taps elsewhere open the circle's detail page. Create it with
 * newInstance, since onCreate requires the arguments.
 */
package com.meizu.galtanor.ui.circledetail.extra

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import circlelist.CircleFollowProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.cyderix.dreamcar.R
import home.feed.HomeFeedView
import route.PageRouter
import store.item.model.ViewDataWrapper

/**
 * Circles of one request mode of [CircleListItemViewModel] (1002: followed by a member); a tap
 * opens the circle, the button follows it.
 */
class CircleListItemFragment : BasePageSupportFragment() {

    private val listViewModel by viewModels<CircleListItemViewModel>()
    private val followViewModel by viewModels<FollowUpdateViewModel>()
    private val followClickHelper = FollowClickUpdateHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing mode falls back to FOLLOW_CIRCLE and a missing uid to 0; requireArguments
        // throws when no arguments were set at all.
        listViewModel.setRequestParams(
            requireArguments().getInt(KEY_REQUEST_MODE, CircleListItemViewModel.FOLLOW_CIRCLE),
            requireArguments().getLong(KEY_MEMBER_UID)
        )
    }

    override fun createRepository(): HomeFeedView = listViewModel.feedView()

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(CircleFollowProvider())
        adapter.addChildClickViewIds(R.id.tv_follow)
        // The row position is passed along so the helper's result can update that row.
        adapter.setOnItemChildClickListener { _, _, position ->
            followClickHelper.followCircle(adapter.data[position].data as CircleItemData, position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        followClickHelper.bindFragment(this, followViewModel)
        followClickHelper.resultLiveData.observe(viewLifecycleOwner) {
            // A failed follow leaves the list as it is.
            if (it.success) {
                it.dispatchTo(adapter)
            }
        }
    }

    override fun onItemClicked(item: ViewDataWrapper, position: Int) {
        val circle = item.data as CircleItemData
        PageRouter.openCircleDetail(circle.id, requireActivity())
    }

    companion object {
        private const val KEY_REQUEST_MODE = "key_request_mode"
        private const val KEY_MEMBER_UID = "key_member_uid"

        fun newInstance(requestMode: Int, memberUid: Long): CircleListItemFragment {
            return CircleListItemFragment().apply {
                arguments = bundleOf(KEY_REQUEST_MODE to requestMode, KEY_MEMBER_UID to memberUid)
            }
        }
    }
}
