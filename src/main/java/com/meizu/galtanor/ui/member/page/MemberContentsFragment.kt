/*
 * Shows a member's posts in a list with two tabs, sent posts and drafts, loaded by the nested
 * presenter from the API. In onCreate the fragment takes the presenter from an activity-scoped
 * holder under the key "member_contents" and stores the member uid from the arguments.
 * createBinding then reads the presenter's tab to mark the selected tab view. Tapping a tab shows
 * loading, scrolls to the top and calls setTabType, which updates the flags shared with the page
 * params and refreshes. refresh loads the first page, and reload loads later pages from the
 * pager's stored tag.
 */
package com.meizu.galtanor.ui.member.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.meizu.galtanor.databinding.GaltanorFragmentMemberContentsBinding
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.myplusbase.net.bean.ComposePageModel
import com.meizu.myplusbase.net.bean.ComposePagingData
import com.meizu.myplusbase.net.bean.PostContentBlock
import com.meizu.myplusbase.net.bean.PostDetailData
import app.paging.PageViews
import home.feed.AbstractPagePresenter
import home.feed.HomeFeedView
import home.feed.ResourceDataLoader
import app.common.AppConfigCache
import app.network.ApiClient
import app.util.FlagValue
import app.util.enqueueForResult
import app.util.getStringRes
import app.util2.setThrottledClickListener
import paging.ComposePageResolver
import paging.PagingController
import post.detail.PostPageParams
import account2.AccountManager
import com.cyderix.dreamcar.R
import java.lang.ref.WeakReference

class MemberContentsFragment : PostListSupportFragment() {

    /**
     * Kept alongside the base binding so the tab views stay reachable; it is nulled in
     * onDestroyView, so every access goes through safe calls.
     */
    private var contentBinding: GaltanorFragmentMemberContentsBinding? = null

    /**
     * Scoped to the activity, so the holder and the presenter it stores are shared across fragment
     * instances within that activity.
     */
    private val repoHolder by activityViewModels<ActivityLifeScopeRepoHolder>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PageViews {
        val viewBinding = GaltanorFragmentMemberContentsBinding.inflate(inflater, container, false).apply {
            tipsLayout.setLayoutType(2)
            tvTabSend.setThrottledClickListener { switchTab("send") }
            tvTabDraft.setThrottledClickListener { switchTab("draft") }
        }
        contentBinding = viewBinding
        // The repository is assigned in onCreate, so this relies on onCreate running before the
        // view is built; any tab value other than "send" selects the draft tab.
        if (repository.getTabType() == "send") {
            contentBinding?.tvTabSend?.isSelected = true
            contentBinding?.tvTabDraft?.isSelected = false
        } else {
            contentBinding?.tvTabSend?.isSelected = false
            contentBinding?.tvTabDraft?.isSelected = true
        }
        return PageViews(viewBinding.root, viewBinding.rvPostList, viewBinding.tipsLayout, viewBinding.ptrLayout)
    }

    override fun showEmptyState() {
        super.showEmptyState()
        // The pronoun in the empty message is second-person when the shown member is the signed-in
        // user and third-person otherwise.
        contentBinding?.tipsLayout?.showEmptyContent(
            getStringRes(R.string.no_post, if (repository.getMemberUid() == AccountManager.instance.getUserId()) "你" else "他"),
            R.drawable.galtanor_state_no_content
        )
    }

    override fun createConfig(): PostPageParams {
        // The same FlagValue objects that setTabType later changes are passed here, so switching
        // tabs updates the state these params expose.
        return PostPageParams(interactionHandler.getInstanceId(), repository.getSendSelected(), FlagValue(false), null, WeakReference(viewLifecycleOwner), AccountManager.instance.getUserId(), AppConfigCache.getSignImage(), false, showDraftState =  repository.getDraftSelected(), showUserInfo = FlagValue(false))
    }

    private fun getRepositoryHolder(): ActivityLifeScopeRepoHolder {
        return repoHolder
    }

    override fun createRepository(): HomeFeedView {
        return repository
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repository = getRepositoryHolder().getOrCreate("member_contents") { MemberContentsRepository() }
        // A missing uid argument falls back to 0.
        repository.setMemberUid(arguments?.getLong("key_member_uid") ?: 0L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding = null
    }

    override fun usesPtrLayout(): Boolean {
        return true
    }

    private fun switchTab(tabType: String) {
        // The tips layout and list come from the base binding, while the tab views come from
        // contentBinding.
        binding?.tipsLayout?.showLoading()
        binding?.recyclerView?.scrollToPosition(0)
        // This also triggers refresh(false) on the presenter, so the list reloads for the new tab.
        repository.setTabType(tabType)
        if (tabType == "send") {
            contentBinding?.tvTabSend?.isSelected = true
            contentBinding?.tvTabDraft?.isSelected = false
        } else {
            contentBinding?.tvTabSend?.isSelected = false
            contentBinding?.tvTabDraft?.isSelected = true
        }
    }

    class MemberContentsRepository : AbstractPagePresenter<PostDetailData, ComposePageModel>() {
        private var memberUid = 0L
        private var tabType = "send"
        private val draftSelected = FlagValue<Boolean>(false)
        private val sendSelected = FlagValue<Boolean>(true)

        override fun createPager(): PagingController<PostDetailData, ComposePageModel> =
            PagingController(ResourceDataLoader(), ComposePageResolver())

        /**
         * The pager is reset before the request, so the stored page tag restarts. The sent branch
         * asks for page 0, and the drafts branch sends an empty cursor.
         */
        override fun refresh(refresh: Boolean) {
            pager.reset()
            if (tabType == "send") {
                enqueueForResult(ApiClient.service().getMemberPostContentList(0, memberUid)) {
                    val model = ComposePageModel(null, 0)
                    pager.handleResult(refresh, it, model, ComposePagingData(it.data?.hasMore ?: false, it.data?.record, model))
                }
            } else {
                enqueueForResult(ApiClient.service().listPostDrafts("")) {
                    val model = ComposePageModel(null, 0)
                    pager.handleResult(
                        refresh, it, model,
                        ComposePagingData(
                            it.data?.hasMore ?: false,
                            it.data?.blocks?.filterIsInstance<PostContentBlock>()?.filter { it.detail != null }?.map { it.detail!! },
                            ComposePageModel(it.data?.currentId, 0)
                        )
                    )
                }
            }
        }

        override fun reload() {
            // The tag stored by the previous handleResult supplies the page index or cursor for
            // this request.
            val model = pager.getPageTag()
            if (tabType == "send") {
                enqueueForResult(ApiClient.service().getMemberPostContentList(model.pageIndex, memberUid)) { resource ->
                    val nextModel = ComposePageModel(requestId = resource.data?.currentId, pageIndex = model.pageIndex)
                    pager.handleResult(false, resource, model, ComposePagingData(resource.data?.hasMore ?: false, resource.data?.record, nextModel))
                }
            } else {
                // A null cursor is sent as an empty string, which is the same request as the first
                // drafts page.
                enqueueForResult(ApiClient.service().listPostDrafts(model.requestId ?: "")) { resource ->
                    val nextModel = ComposePageModel(requestId = resource.data?.currentId, pageIndex = model.pageIndex)
                    // The drafts branch passes the current model, as the sent branch does.
                    pager.handleResult(
                        false, resource, model,
                        ComposePagingData(
                            resource.data?.hasMore ?: false,
                            resource.data?.blocks?.filterIsInstance<PostContentBlock>()?.filter { it.detail != null }?.map { it.detail!! },
                            nextModel
                        )
                    )
                }
            }
        }

        fun setMemberUid(uid: Long) {
            memberUid = uid
        }

        fun getTabType() = tabType

        fun getMemberUid() = memberUid

        fun getDraftSelected() = draftSelected

        fun getSendSelected() = sendSelected

        /**
         * "send" and "draft" each set exactly one flag true; any other string sets both false. The
         * closing refresh(false) reloads from the first page.
         */
        fun setTabType(tabType: String) {
            this.tabType = tabType
            draftSelected.set(tabType == "draft")
            sendSelected.set(tabType == "send")
            refresh(false)
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var repository: MemberContentsRepository

}
