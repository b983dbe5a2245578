/*
 * Base fragment for post list pages: it registers itself with a PostListInteractionHandler as the
 * list host, fills the adapter with content providers that share one PostPageParams config, and
 * applies adapter change events, showing the empty tip when removals leave no rows. One lazily
 * created VideoPlayerController is handed to the video provider and driven by the fragment's
 * lifecycle: it is paused in onPause, checked on every scroll, and released in onDestroyView.
 * createConfig reads viewLifecycleOwner, which Fragment only allows while a view exists, so
 * setupAdapter must run between view creation and destruction.
 */
package com.meizu.galtanor.ui.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.event.AdapterChange
import app.banner.VideoPlayerController
import app.common.AppConfigCache
import app.post.list.AdBannerProvider
import app.post.list.AdButtonProvider
import app.post.list.EnrollCardProvider
import app.post.list.NotPassStateProvider
import app.post.list.PicAioContentProvider
import app.post.list.SinglePicProvider
import app.post.list.VoteCardProvider
import app.ui.host.PageHost
import app.util.FlagValue
import app.util.navigateFromFragment
import app.util2.AppLogger
import app.util2.logDebug
import account2.AccountManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.galtanor.ui.common.post.PostListInteractionHandler
import com.meizu.myplus.ui.list.adapter.BasePostContentProvider
import com.meizu.galtanor.ui.list.adapter.PostListSingleVideoProvider
import store.item.model.ViewDataWrapper
import post.detail.PostDetailState
import post.detail.PostPageParams
import java.lang.ref.WeakReference

abstract class PostListSupportFragment : BasePageSupportFragment(),
    PostListInteractionHandler.PostListHost {

    override val pageView: PageHost
        get() = this

    /**
     * One handler per fragment instance; its getInstanceId becomes hostUniqueId in every
     * provider's config.
     */
    val interactionHandler: PostListInteractionHandler = PostListInteractionHandler()

    /**
     * Kept so onDestroyView can recycle the holders of these providers; the two ad providers are
     * added to the adapter directly and are not tracked here.
     */
    protected val providers = mutableListOf<BasePostContentProvider>()
    /**
     * Lazy caches whatever the first access returns, including null when the fragment had no
     * context then; after that, every playerManager?. call is skipped.
     */
    protected val playerManager by lazy {
        context?.let { VideoPlayerController(it) }
    }

    /**
     * Read live from the repository on each access, not from the adapter's own data list.
     */
    override val items: List<ViewDataWrapper>
        get() = viewModel.repository.getBlocks()

    /**
     * The event is applied first so the emptiness check sees the adapter after the removal; only
     * removal events can empty the list, so only they can show the empty tip.
     */
    override fun postEvent(event: AdapterChange) {
        event.dispatchTo(adapter)
        if (event is AdapterChange.ItemRemoved || event is AdapterChange.RangeRemoved){
            if (adapter.data.isEmpty()){
                binding?.tipsLayout?.showEmptyContent()
            }
        }
    }

    /**
     * Only rows whose data is a PostDetailState navigate; clicks on any other data are ignored.
     */
    override fun onItemClicked(wrapper: ViewDataWrapper, position: Int) {
        if (wrapper.data is PostDetailState) {
            navigateFromFragment("/post/detail") {
                withString("post_id", wrapper.data.post.detailId)
            }
        }
    }

    /**
     * Clearing first keeps a repeated setup from listing providers twice; all six post providers
     * share the single config object built here.
     */
    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>){
        val config = createConfig()
        providers.clear()
        providers.add(SinglePicProvider(config))
        providers.add(PostListSingleVideoProvider(config, playerManager))
        providers.add(PicAioContentProvider(config, this))
        providers.add(NotPassStateProvider(config))
        providers.add(VoteCardProvider(config))
        providers.add(EnrollCardProvider(config))
        providers.forEach {
            adapter.addItemProvider(it)
        }
        adapter.addItemProvider(AdBannerProvider(false))
        adapter.addItemProvider(AdButtonProvider())
    }

    /**
     * Open so subclasses can return different flags; hostUniqueId ties holders back to this
     * fragment's handler.
     */
    open fun createConfig(): PostPageParams {
        return PostPageParams(
            hostUniqueId = interactionHandler.getInstanceId(),
            showVerifyState = FlagValue(false),
            showFollowState = FlagValue(true),
            viewProvider = null,
            lifecycleOwner = WeakReference(viewLifecycleOwner),
            currentUserUid = AccountManager.getUserId(),
            appSignConfig = AppConfigCache.getSignImage(),
            preloadSwitchOpen = false,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (AppLogger.enabled){
            logDebug("PostList", "onDestroyView => ${javaClass.simpleName}")
        }
        // Holders are recycled while the providers are still listed, then the list is emptied.
        providers.forEach {
            it.recycleHolders()
        }
        providers.clear()
        playerManager?.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        playerManager?.pausePlayback()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration makes this fragment the host the handler calls back through items and
        // postEvent.
        interactionHandler.register(this)
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs for every scroll step; the controller is given the RecyclerView itself, not
                // the dx/dy deltas.
                playerManager?.autoStopIfScrolledOff(recyclerView)
            }
        })
    }
}
