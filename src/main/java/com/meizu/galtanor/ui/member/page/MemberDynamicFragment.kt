/*
 * Shows one member's activity feed as a tab, with items drawn by six item providers and data taken
 * from an activity-scoped MemberDynamicViewModel. Taps on the follow button or the content area of
 * a row arrive through one child-click listener, which sends them either to
 * FollowClickUpdateHelper or to a detail page. Detail pages open through EventBus events or
 * PageRouter. Follow results come back through the helper's resultLiveData, and only successful
 * ones are passed on to the adapter. All three ViewModels are scoped to the host activity, so
 * other fragments in that activity share the same instances.
 */
package com.meizu.galtanor.ui.member.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.galtanor.ui.member.MemberDetailViewModel
import com.meizu.galtanor.ui.member.MemberDynamicViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.MemberDynamicBlock
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import app.event2.CircleClickEvent
import app.event2.MemberDetailEvent
import app.event2.PostDetailEvent
import app.event2.TopicDetailEvent
import java.lang.ref.WeakReference
import store.item.model.ViewDataWrapper
import app.paging.PageViews
import app.member.adapter.FollowAdapter
import app.member.adapter.JoinAdapter
import app.member.adapter.MedalAdapter
import app.member.adapter.MemberDynamicProvider
import app.member.adapter.MemberTimelineProvider
import home.feed.HomeFeedView
import app.color.colorOf
import route.PageRouter
import ui.member.item.SpaceLineDelegate
import ui.member.item.TimelineItem
import app.util.getStringRes

/**
 * 成员页 - 动态 Tab
 *
 * viewType：406 帖子/评论动态，407 话题或圈子，408 用户
 */
class MemberDynamicFragment : BasePageSupportFragment() {

    /**
     * The feed comes from the activity-scoped MemberDynamicViewModel, so the same feed object is
     * returned again if this fragment is recreated within the same activity.
     */
    override fun createRepository(): HomeFeedView = memberDynamicViewModel.feedView()

    private val memberDynamicVmLazy = activityViewModels<MemberDynamicViewModel>()
    private val memberDetailVmLazy = activityViewModels<MemberDetailViewModel>()
    private val followVmLazy = activityViewModels<FollowUpdateViewModel>()
    private val followHelper = FollowClickUpdateHelper()
    /** 成员详情 ViewModel：提供成员资料。 */
    private val memberDetailViewModel: MemberDetailViewModel by memberDetailVmLazy
    /** 关注/取关同步 ViewModel。 */
    private val followUpdateViewModel: FollowUpdateViewModel by followVmLazy
    /** 动态 ViewModel。 */
    private val memberDynamicViewModel: MemberDynamicViewModel by memberDynamicVmLazy

    /**
     * The profile is handed over before super.onLazyLoad(), so it is set before the base class
     * does its lazy-load step. If getUserInfo() or the conversion yields null, no user is set and
     * the call still proceeds.
     */
    override fun onLazyLoad() {
        // 将成员资料设置给动态 ViewModel
        memberDetailViewModel.getUserInfo()?.toMemberProfileDetail()?.let { profile ->
            memberDynamicViewModel.setUser(profile)
        }
        super.onLazyLoad()
    }

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        // The provider keeps the view lifecycle owner only through a WeakReference, so it does not
        // keep that owner reachable.
        adapter.addItemProvider(MemberDynamicProvider(WeakReference(viewLifecycleOwner)))
        adapter.addItemProvider(JoinAdapter())
        adapter.addItemProvider(FollowAdapter())
        adapter.addItemProvider(MedalAdapter())
        adapter.addItemProvider(MemberTimelineProvider())
        adapter.addItemProvider(SpaceLineDelegate())
        // Only views with these two ids reach the child-click listener below; any other view in a
        // row produces no callback here.
        adapter.addChildClickViewIds(R.id.tv_follow, R.id.content_root)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_follow -> onFollowClick(adapter.data[position], position)
                R.id.content_root -> openItemDetail(adapter.data[position])
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PageViews {
        val pv = super.createBinding(inflater, container)
        pv.root.setBackgroundColor(colorOf(requireContext(), R.color.bbs_page_background))
        pv.tipsView?.setLayoutType(3)
        return pv
    }

    override fun showEmptyState() {
        super.showEmptyState()
        // After the base class shows its empty state, the tips view is given the text specific to
        // member activity.
        binding?.tipsView
            ?.showEmptyContent(getStringRes(R.string.empty_member_dynamic))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper is bound to this fragment and the shared FollowUpdateViewModel before its
        // resultLiveData is observed. The observer is tied to viewLifecycleOwner, so it stops when
        // the view is destroyed.
        followHelper.bindFragment(
            fragment = this,
            viewModel = followUpdateViewModel,
        )

        // 订阅关注结果，需要时刷新列表
        followHelper.resultLiveData.observe(viewLifecycleOwner) { change ->
            handleFollowUpdate(change)
        }

    }

    /**
     * Tapping a whole row does nothing here. Navigation to details only happens through the
     * content_root child click registered in setupAdapter.
     */
    override fun onItemClicked(item: ViewDataWrapper, position: Int) {

    }

    /** 按关注结果刷新列表 */
    private fun handleFollowUpdate(change: FollowClickUpdateHelper.FollowChange) {
        // Failed follow or unfollow attempts leave the list unchanged.
        if (!change.success) return
        change.dispatchTo(adapter)
    }

    /** 跳转详情（帖子/话题/圈子/用户） */
    private fun openItemDetail(item: ViewDataWrapper) {
        when (item.viewType) {
            407 -> {
                // The cast to TimelineItem throws if a 407 row holds other data. Content that is
                // neither a topic nor a circle matches no branch, and nothing happens.
                when (val content = (item.data as TimelineItem).item) {
                    is TopicsItemData -> EventBus.getDefault().post(TopicDetailEvent(content))
                    is CircleItemData -> EventBus.getDefault().post(CircleClickEvent(content))
                }
            }
            408 -> {
                val userItem = (item.data as TimelineItem).item as UserItemData
                EventBus.getDefault().post(MemberDetailEvent(userItem))
            }
            406 -> {
                val memberContent = (item.data as TimelineItem).item as MemberDynamicBlock.PostCommon
                val detail = memberContent.detail ?: return
                // Rows whose type is exactly "going-on-comment" open the post scrolled to a
                // comment. All other 406 rows post a plain PostDetailEvent with the source id.
                val isComment = memberContent.type == "going-on-comment"
                if (isComment) {
                    val comment = memberDynamicViewModel.toCommentData(memberContent)
                    // A positive commentParentId means the comment is a reply, so the parent id is
                    // passed too. For example, a commentParentId of 0 takes the else branch, which
                    // omits the parent id.
                    if (detail.commentParentId > 0) {
                        PageRouter.openPostDetail(
                            detail.srcId.toString(), false,
                            comment, memberContent.detail!!.commentParentId, requireActivity(),
                        )
                    } else {
                        PageRouter.openPostDetail(
                            detail.srcId.toString(), false, comment, activity = requireActivity()
                        )
                    }
                } else {
                    EventBus.getDefault().post(PostDetailEvent(detail.srcId))
                }
            }
        }
    }

    /** 关注点击 */
    private fun onFollowClick(item: ViewDataWrapper, position: Int) {
        when (item.viewType) {
            407 -> {
                when (val content = (item.data as TimelineItem).item) {
                    is TopicsItemData -> followHelper.followTopic(item = content, position = position)
                    is CircleItemData -> followHelper.followCircle(item = content, position = position)
                }
            }
            // Follow clicks on 406 rows, or on any other view type, are ignored.
            408 -> followHelper.followUser(item = (item.data as TimelineItem).item as UserItemData, position = position)
        }
    }
}
