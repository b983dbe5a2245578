/*
 * Lists the posts of one member, chosen by a uid passed in the fragment arguments. onCreate takes
 * a TopicRepository from the activity-scoped holder under "member_topic", writes the uid into it
 * and reads the half-page and pull-refresh flags. createBinding and usesPtrLayout depend on those
 * flags, so they give the intended result only after onCreate. The repository requests pages for
 * that uid and passes results straight to a pager built with a ResourceDataLoader, with no
 * preprocessing here.
 */
package com.meizu.galtanor.ui.member.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.color.colorOf
import app.common.AppConfigCache
import app.host.HostProvider
import app.network.ApiClient
import app.paging.PageViews
import app.util.FlagValue
import app.util.enqueueForResult
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.myplusbase.net.bean.PostDetailData
import com.cyderix.dreamcar.R
import home.feed.AbstractPagePresenter
import home.feed.HomeFeedView
import home.feed.ResourceDataLoader
import java.lang.ref.WeakReference
import paging.IntPageResolver
import paging.PagingController
import post.detail.PostPageParams

class MemberTopicsFragment : PostListSupportFragment() {

    private val viewModelLazy = createViewModelLazy(
        ActivityLifeScopeRepoHolder::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    lateinit var repository: TopicRepository




    fun getRepoHolder(): ActivityLifeScopeRepoHolder = viewModelLazy.value

    /**
     * Chooses the tips view layout type in createBinding.
     */
    private var halfPage: Boolean = false
    /**
     * Also drives usesPtrLayout, so the same argument sets both the refresh layout and the page
     * background.
     */
    private var enablePullRefresh: Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageViews {
        val views = super.createBinding(inflater, container)
        // The page background color is applied only when pull-to-refresh is off.
        if (!enablePullRefresh) {
            views.container.setBackgroundColor(
                colorOf(requireContext(), R.color.bbs_page_background)
            )
        }
        if (halfPage) {
            views.tipsView?.setLayoutType(3)
        } else {
            views.tipsView?.setLayoutType(2)
        }
        return views
    }

    override fun createConfig(): PostPageParams {
        // Pull-down is always on and pull-up always off here, whatever the arguments say.
        return PostPageParams(
            host = interactionHandler.host,
            isSupportPullDown = FlagValue(true),
            isSupportPullUp = FlagValue(false),
            interactionProvider = null,
            lifecycleOwner = WeakReference(viewLifecycleOwner),
            appBaseUrl = HostProvider.getMucUrl(),
            signResourceUrl = AppConfigCache.getSignImage(),
            isDetailMode = false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuse the activity-scoped repository or create it
        repository = getRepoHolder().getOrCreate("member_topic") {
            TopicRepository()
        }

        // Missing arguments give false for both flags and uid 0.
        halfPage = arguments?.getBoolean("key_half_page") ?: false
        // The uid is written on every onCreate into the activity-scoped repository, so any
        // fragment using the same key sees the latest value.
        repository.memberUid = arguments?.getLong("key_member_uid") ?: 0L
        enablePullRefresh = arguments?.getBoolean("key_enable_ptr") ?: false
    }

    override fun createRepository(): HomeFeedView {
        return repository
    }

    override fun usesPtrLayout(): Boolean = enablePullRefresh

    class TopicRepository : AbstractPagePresenter<PostDetailData, Int>() {
        var memberUid: Long = 0

        /**
         * A first load resets the pager and requests tag 0 for the current memberUid; loadMore
         * uses the tag held by the pager.
         */
        override fun loadData(refresh: Boolean) {
            pagingController().reset()
            enqueueForResult(
                ApiClient.getForumService().getMemberPostContentList(0, memberUid)
            ) {
                pagingController().handleResult(refresh, it, 0, it.data)
            }
        }

        override fun loadMore() {
            val tag = pagingController().pageTag as Int
            enqueueForResult(
                ApiClient.getForumService().getMemberPostContentList(tag, memberUid)
            ) {
                pagingController().handleResult(false, it, tag, it.data)
            }
        }

        /**
         * Unlike the reports page, a separate ResourceDataLoader is passed instead of this
         * repository.
         */
        override fun createPageConfig() = PagingController(ResourceDataLoader(), IntPageResolver())
    }

}
