/*
 * Shows the follows feed of the discover tab, loading its pages from the shared
 * tabDataViewModel.tabData feed. setupAdapter registers row providers for interest, member, topic,
 * empty-tips and title rows. Taps on a row's follow button go to FollowClickUpdateHelper, and
 * successful results from its resultLiveData are written back into the adapter. Taps on a row body
 * go through onItemClicked, which opens circle, topic, member or medal detail pages through
 * PageRouter, or posts a PostDetailEvent on EventBus. Loading restarts on each account status
 * emission for as long as the view exists.
 */
package com.meizu.galtanor.ui.home.discover

import account2.AccountManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.myplus.databinding.GaltanorFragmentHomeFollowsBinding
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.MemberDynamicBlock
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import app.common.AppConfigCache
import app.event2.PostDetailEvent
import store.item.model.ViewDataWrapper
import app.banner.launchCollect
import follow.FollowEmptyTipsItem
import follow.FollowInterestItem
import follow.FollowMemberItem
import follow.FollowTitleItem
import home.feed.HomeFeedView
import java.lang.ref.WeakReference
import app.post.list.LoadMoreView
import ui.member.item.TimelineItem
import org.greenrobot.eventbus.EventBus
import app.paging.PageViews
import paging.PagingState
import post.detail.PostPageParams
import route.PageRouter
import ui.topicfollow.TopicFollowProvider
import app.util.FlagValue

/**
 * Follows tab of the discover page. Its feed comes from tabDataViewModel.tabData and it adds follow
 * buttons for circles, topics and users.
 */
class HomeFollowsFragment : HomeDiscoverTabFragment() {

    /**
     * Typed binding for the follows layout. createBinding sets it, and initAdapter reads its
     * tipsLayout.
     */
    private var binding5: GaltanorFragmentHomeFollowsBinding? = null

    /**
     * viewModels() scopes this to the fragment, so it outlives view recreation but not the
     * fragment itself.
     */
    private val followViewModel: FollowUpdateViewModel by viewModels()

    /**
     * setupAdapter binds this to the fragment and followViewModel. It reports each follow outcome
     * through resultLiveData.
     */
    private val followClickHelper: FollowClickUpdateHelper =
        FollowClickUpdateHelper()

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        super.setupAdapter(adapter)
        // Only taps on the ll_follow child view reach the child click listener below. Taps on the
        // rest of a row go to onItemClicked.
        adapter.addChildClickViewIds(R.id.ll_follow)
        // The interest row's callback fetches interest members from tabData and pushes each result
        // into the adapter. A null resource or null data is ignored.
        adapter.addItemProvider(
            FollowInterestItem {
                // 初始化兴趣关注列表数据
                tabDataViewModel.tabData.fetchInterestMembers().observe(
                    viewLifecycleOwner,
                ) { resource ->
                    resource?.data?.dispatchTo(adapter)
                }
            },
        )

        adapter.addItemProvider(FollowMemberItem())
        adapter.addItemProvider(TopicFollowProvider())
        adapter.addItemProvider(
            FollowEmptyTipsItem(),
        )
        adapter.addItemProvider(
            FollowTitleItem(),
        )

        // The adapter position is used to look up the row and is also passed to the helper, so the
        // follow result can target the same row.
        adapter.setOnItemChildClickListener { _, _, position ->
            handleItemClick(adapter, position)
        }

        followClickHelper.bindFragment(this, followViewModel)
        // Results are observed on viewLifecycleOwner, so they stop arriving once the view is
        // destroyed.
        followClickHelper.resultLiveData.observe(viewLifecycleOwner) {
            handleFollowUpdate(adapter, it)
        }

        // The footer is tied to this page's recycler view. binding must already exist here,
        // because it is dereferenced with !!.
        adapter.loadMoreModule.loadMoreView = LoadMoreView().apply {
                setRecyclerView(binding!!.recyclerView)
            }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PageViews {
        // The typed binding is kept in binding5. The PageViews hands the base its root, post list,
        // tips layout and pull-to-refresh layout, in that order.
        return GaltanorFragmentHomeFollowsBinding.inflate(inflater, parent, false).let {
            binding5 = it
            PageViews(
                it.root,
                it.rvPostList,
                it.tipsLayout,
                it.ptrLayout,
            )
        }
    }

    override fun onLoadSuccess(event: PagingState.Loaded) {
        // Scrolling to the top before the base handling shows a newly loaded result from its first
        // row rather than at the old scroll offset.
        binding?.recyclerView?.scrollToPosition(0)
        super.onLoadSuccess(event)
    }

    /**
     * This is the same tabData object the interest-member fetch in setupAdapter reads from.
     */
    override fun createRepository(): HomeFeedView = tabDataViewModel.tabData

    override fun usesPtrLayout(): Boolean = true

    override fun initAdapter() {
        super.initAdapter()
        // Runs after the base initialization, so this layout type is applied on top of the base
        // setup.
        binding5?.tipsLayout?.setLayoutType(1)
    }

    fun hasSpecialItem(): Boolean = false

    override fun onItemClicked(wrapper: ViewDataWrapper, position: Int) {
        super.onItemClicked(wrapper, position)
        // Base handling has already run. If the fragment has no activity, nothing is routed.
        val fragmentActivity: FragmentActivity = this.activity ?: return
        // View types 364, 365 and 366 carry circle, topic and user data, matching the follow
        // actions in handleItemClick.
        when (wrapper.viewType) {
            364 -> {
                val circle = wrapper.data as CircleItemData
                PageRouter.instance.openCircleDetail(circle.id, fragmentActivity)
            }

            365 -> {
                val topic = wrapper.data as TopicsItemData
                PageRouter.instance.openTopicDetail(topic.id, topic.title, fragmentActivity)
            }

            366 -> {
                val user = wrapper.data as UserItemData
                PageRouter.instance.openMemberDetail(user.uid, fragmentActivity)
            }

            // Timeline rows wrap one of several content kinds. For a medal, the uid, nickname and
            // avatar come from the timeline's member, not from the medal.
            394 -> {
                val tItem = wrapper.data as TimelineItem
                when (val content = tItem.item) {
                    is TopicsItemData -> {
                        PageRouter.instance.openTopicDetail(
                            content.id,
                            content.title,
                            requireActivity(),
                        )
                    }

                    is UserItemData -> {
                        PageRouter.instance.openMemberDetail(content.uid, requireActivity())
                    }

                    is CircleItemData -> {
                        PageRouter.instance.openCircleDetail(content.id, requireActivity())
                    }

                    is MemberMedalItem -> {
                        val user = tItem.member
                        PageRouter.instance.openMedalDetail(
                            content,
                            user.uid,
                            user.nickname,
                            user.avatar,
                            null,
                            0,
                            requireActivity(),
                        )
                    }
                }
            }

            // Post timeline rows do not navigate here; they post a PostDetailEvent for EventBus
            // subscribers. PostCommon uses srcId and posts only when detail is non-null, while
            // PostDetailData uses id.
            393 -> {
                val tItem = wrapper.data as TimelineItem
                when (val content = tItem.item) {
                    is MemberDynamicBlock.PostCommon -> {
                        content.detail?.let {
                            EventBus.getDefault().post(PostDetailEvent(it.srcId))
                        }
                    }

                    is PostDetailData -> {
                        EventBus.getDefault().post(PostDetailEvent(content.id))
                    }
                }
            }
        }
    }

    override fun createConfig(): PostPageParams {
        // Compared with the recommend tab, this passes no viewProvider, keeps preloading off and
        // shows user info.
        return PostPageParams(
            interactionHandler.getInstanceId(),
            showVerifyState = FlagValue(false),
            showFollowState = FlagValue(true),
            viewProvider = null,
            lifecycleOwner = WeakReference(viewLifecycleOwner),
            currentUserUid = AccountManager.getUserId(),
            appSignConfig = AppConfigCache.getSignImage(),
            preloadSwitchOpen = false,
            showUserInfo = FlagValue(true),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        applyTopPaddingDefault()

        // Each status emission calls beginLoading again, so the feed reloads after any account
        // status change. Collection stops with the view's lifecycleScope.
        AccountManager.FlowHolder.instance.statusFlow.launchCollect(viewLifecycleOwner.lifecycleScope) {
            beginLoading()
        }
    }

    private fun handleItemClick(adapter: BaseProviderMultiAdapter<ViewDataWrapper>, position: Int) {
        val item = adapter.data[position]
        // Only rows whose view type is 364, 365 or 366 trigger a follow; clicks on any other type
        // are ignored.
        when (item.viewType) {
            364 ->
                followClickHelper.followCircle(item.data as CircleItemData, position)

            365 ->
                followClickHelper.followTopic(item.data as TopicsItemData, position)

            366 ->
                followClickHelper.followUser(item.data as UserItemData, position, "vertical")
        }
    }

    private fun handleFollowUpdate(
        adapter: BaseProviderMultiAdapter<ViewDataWrapper>,
        followChange: FollowClickUpdateHelper.FollowChange,
    ) {
        // Failed follow requests leave the adapter untouched, so the row keeps its previous follow
        // state.
        if (followChange.success) {
            followChange.dispatchTo(adapter)
        }
    }

    companion object
}
