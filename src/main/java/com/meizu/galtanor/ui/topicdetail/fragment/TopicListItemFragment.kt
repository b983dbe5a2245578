/*
 * Paged list of the topics a member follows, with a follow button on each row. onCreate passes the
 * request mode and member uid from the arguments to the list view model, whose feed backs the
 * page. Taps on the follow view go to FollowClickUpdateHelper. The helper is bound to this
 * fragment and the follow view model in onViewCreated and reports each outcome through
 * resultLiveData. Only successful outcomes are applied back to the adapter.
 */
package com.meizu.galtanor.ui.topicdetail.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.cyderix.dreamcar.R
import home.feed.HomeFeedView
import route.PageRouter
import store.item.model.ViewDataWrapper
import ui.topicfollow.TopicFollowProvider

/**
 * Topics followed by one member (request mode 1000); a tap opens the topic, the button follows it.
 */
class TopicListItemFragment : BasePageSupportFragment() {

    private val listViewModel by viewModels<TopicListItemViewModel>()
    private val followViewModel by viewModels<FollowUpdateViewModel>()
    private val followClickHelper = FollowClickUpdateHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are absent, the mode falls back to 1000 and, through Bundle.getLong,
        // the member uid falls back to 0; newInstance always supplies both.
        listViewModel.setRequestParams(
            requireArguments().getInt(KEY_REQUEST_MODE, 1000),
            requireArguments().getLong(KEY_MEMBER_UID)
        )
    }

    override fun createRepository(): HomeFeedView = listViewModel.feedView()

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(TopicFollowProvider())
        adapter.addChildClickViewIds(R.id.ll_follow)
        // Each row's data is cast to TopicsItemData, and the position lets the helper's result
        // find the same row again later.
        adapter.setOnItemChildClickListener { _, _, position ->
            followClickHelper.followTopic(adapter.data[position].data as TopicsItemData, position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        followClickHelper.bindFragment(this, followViewModel)
        followClickHelper.resultLiveData.observe(viewLifecycleOwner) {
            if (it.success) {
                // Failed results are dropped, which leaves the row as it was.
                it.dispatchTo(adapter)
            }
        }
    }

    override fun onItemClicked(item: ViewDataWrapper, position: Int) {
        val topic = item.data as TopicsItemData
        PageRouter.openTopicDetail(topic.id, topic.title, requireActivity())
    }

    companion object {
        private const val KEY_REQUEST_MODE = "key_request_mode"
        private const val KEY_MEMBER_UID = "key_member_uid"

        fun newInstance(requestMode: Int, memberUid: Long): TopicListItemFragment {
            return TopicListItemFragment().apply {
                arguments = bundleOf(KEY_REQUEST_MODE to requestMode, KEY_MEMBER_UID to memberUid)
            }
        }
    }
}
