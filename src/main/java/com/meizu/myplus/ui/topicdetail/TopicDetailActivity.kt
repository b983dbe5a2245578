/*
 * Shows a topic's detail page: a collapsing header with banner, name, aliases and counts above
 * tabbed pages, plus follow, share and post buttons. onCreate fills the route fields from the
 * intent, passes the id to TopicDetailViewModel and finishes if it is refused, then wires the
 * views and observes the detail state. That state switches the tips layout between loading, error
 * and content, and binds the header on success. Follow results from FollowClickUpdateHelper update
 * both follow buttons and can continue into publishing. App bar offset listeners fade header parts
 * and the top bar title, and allow pull-to-refresh in child pages only at offset 0.
 */
package com.meizu.myplus.ui.topicdetail

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.meizu.galtanor.databinding.GaltanorActivityTopicDetailBinding
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.myplus.ui.topicdetail.adapter.TopicDetailPagerAdapter
import com.meizu.galtanor.ui.topicdetail.fragment.TopicsAliasDescribeDialog
import com.meizu.myplusbase.net.bean.ServerCodes
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.setViewAlpha
import com.cyderix.dreamcar.R
import app.share2.ShareHelper
import route.PageRouter
import topic.pick.TopicPickResult
import app.banner.ImageLoader
import app.banner.PostUtil
import app.banner.launchCollect
import account2.AccountManager
import app.util2.ViewUtil
import app.util2.boundsOnScreen
import app.util2.logDebug
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.util2.transparentStatusBar
import app.post.access.PostAccessGuard
import router.ServiceLocator
import kotlin.math.min

/**
 * Opened through the /topic/detail route; topicId and topicTitle are filled from the extras of the
 * same names during onCreate.
 */
@Route(path = "/topic/detail")
class TopicDetailActivity :
    BaseUiComponentBindingActivity<GaltanorActivityTopicDetailBinding>(),
    View.OnClickListener {
    @Autowired(name = "topic_id")
    @JvmField
    var topicId: Long = -1L

    @Autowired(name = "topic_title")
    @JvmField
    var topicTitle: String? = null

    private val topicViewModel by viewModels<TopicDetailViewModel>()
    private val followViewModel by viewModels<FollowUpdateViewModel>()

    private val followHelper: FollowClickUpdateHelper = FollowClickUpdateHelper()
    private val shareHelper: ShareHelper = ShareHelper()
    /**
     * Reused by the touch intercept handler so no array is allocated per touch; index 1 receives
     * the pager's y on screen.
     */
    private val locationCache: IntArray = IntArray(2)
    /**
     * While true, scrolling leaves the top bar title alpha alone; failure sets it true with the
     * title fully shown, success sets it false with the title hidden.
     */
    private var topbarVisible = false

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityTopicDetailBinding {
        return GaltanorActivityTopicDetailBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    private fun bindTopic(topic: TopicsItemData) {
        binding.run {
            tvTopicName.text = "#" + topic.title
            tvTopBarTitle.text = "#" + topic.title
            tvDescription.text = topic.desc
            tvFollowCount.text = PostUtil.formatCount(topic.contents) + "主题 · " + PostUtil.formatCount(topic.followers) + "关注"
            val drawable = topicViewModel.getDefaultBgResId(topic)
            topicBanner.setBannerImage(drawable)
            if (topic.desc.isNullOrEmpty()) {
                tvDescription.setGone()
            }
            val aliasText = buildAliasText(topic)
            if (aliasText.isNullOrEmpty()) {
                tvTopicAlias.setGone()
            } else {
                tvTopicAlias.text = aliasText
            }
            clBack.clearColorFilter()
            clShare.clearColorFilter()
            btnGotoPost.setVisible()
            btnGotoPost.animate().alpha(1f).setDuration(300L).start()
            // The alias dialog opens only when the topic has child topics and the alias text is
            // ellipsized.
            tvTopicAlias.setOnClickListener { _ ->
                if (topic.topicChild.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                // the full alias list is only offered when the text does not fit
                if (!ViewUtil.isEllipsized(tvTopicAlias, true)) {
                    return@setOnClickListener
                }
                val dialogFragment = TopicsAliasDescribeDialog.newInstance(topic)
                dialogFragment.showInManager(supportFragmentManager)
            }
        }
        // A null isFollowd counts as not followed.
        updateFollowButton(topic.isFollowd == true)
    }

    /**
     * Joins child titles with 、 after a label; for titles "A", null, "B" the result is
     * "别名：#A、、#B", because the separator is added even for an empty title. Returns null when there
     * are no children, which hides the alias view.
     */
    private fun buildAliasText(topic: TopicsItemData): String? {
        val topicChild = topic.topicChild
        if (topicChild.isNullOrEmpty()) {
            return null
        }
        val sb = StringBuilder()
        sb.append("别名：")
        for ((index, item) in topicChild.withIndex()) {
            if (!item.title.isNullOrEmpty()) {
                sb.append("#").append(item.title)
            }
            if (index != topicChild.size - 1) {
                sb.append("、")
            }
        }
        return sb.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusBar()
        super.onCreate(savedInstanceState)
        // Fills topicId and topicTitle from the intent extras, so it must run before setTopicId
        // reads the id.
        ServiceLocator.instance().inject(this)
        // A refused id closes the page before any view or observer is set up.
        if (!topicViewModel.setTopicId(topicId)) {
            finish()
            return
        }
        initViews()
        observeViewModels()
        RouterMessageProcessor().register(this)
    }

    private fun observeViewModels() {
        topicViewModel.detailState().observe(this) { state ->
            when (state) {
                is TopicPickResult.Idle -> {
                    // Idle is shown as loading.
                    binding.tipsLayout.showLoading()
                }
                is TopicPickResult.Selected -> {
                    // On success the scroll offset drives the top bar title again, starting
                    // hidden.
                    topbarVisible = false
                    binding.tvTopBarTitle.setViewAlpha(0f)
                    binding.clShare.setVisible()
                    binding.tipsLayout.hide()
                    bindTopic(state.topicItem)

                    ImageLoader.loadCropped(binding.ivImage, state.topicItem.backgroundUrl, R.drawable.icon_topic_detail_default)
                    shareHelper.bind(this, topicItem = state.topicItem)
                }
                is TopicPickResult.Failure -> {
                    binding.clShare.setGone()
                    // On failure the header has no content, so the title is pinned fully visible
                    // and sharing is hidden.
                    topbarVisible = true
                    binding.tvTopBarTitle.setViewAlpha(1f)
                    if (state.networkFailure) {
                        binding.tipsLayout.showNetworkError {
                            binding.tipsLayout.showLoading()
                            topicViewModel.loadTopicDetail()
                        }
                    } else {
                        // Codes in ServerCodes.busyTypes get a server-busy view with retry; others
                        // show the server message, or empty text when it is null, as a no-content
                        // state without retry.
                        if (!ServerCodes.busyTypes.contains(state.errorCode)) {
                            binding.tipsLayout.showNoSearchResult(state.message ?: "", R.drawable.galtanor_state_no_content)
                        } else {
                            binding.tipsLayout.showServerBusy {
                                binding.tipsLayout.showLoading()
                                topicViewModel.loadTopicDetail()
                            }
                        }
                    }
                }
            }
        }
        // Any successful result updates the follow buttons; for the post-button entrance the
        // progress is hidden either way and publishing opens only on success.
        followHelper.resultLiveData.observe(this) { result ->
            if (result.success) {
                updateFollowButton(result.isFollow)
            }
            if (result.entrance == "follow_entrance_click_post_btn") {
                hideProgress()
                if (result.success) {
                    PageRouter.openPublish(topic = topicViewModel.getDetailData(), fromDraft = false, context = this)
                }
            }
        }
        // reload the page whenever the account status changes
        AccountManager.FlowHolder.statusFlow.launchCollect(lifecycleScope) {
            // Each status emission waits until the page is resumed, then reloads the detail and
            // sets a new pager adapter so the tab pages are built again.
            whenResumed {
                topicViewModel.loadTopicDetail()
                binding.vpDetail.adapter = TopicDetailPagerAdapter(supportFragmentManager)
                logDebug("TopicDetailPage", "state change and resumed, execute refresh")
            }
        }
        // First load; the Idle state keeps the loading view up until a result arrives.
        topicViewModel.loadTopicDetail()
    }

    private fun initViews() {
        // The tab bar takes its tabs from the pager's adapter.
        binding.tabLayout.setupWithViewPager(binding.vpDetail)
        binding.vpDetail.adapter = TopicDetailPagerAdapter(supportFragmentManager)
        // Keeps up to three pages on each side of the current one alive.
        binding.vpDetail.offscreenPageLimit = 3
        // Throttled, and does nothing until the detail data has loaded.
        binding.btnGotoPost.setThrottledClickListener {
            topicViewModel.getDetailData()?.let {
                goToPost(it)
            }
        }
        binding.clBack.setOnClickListener(this)
        binding.clShare.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
        binding.tvTitleFollow.setOnClickListener(this)
        if (!topicTitle.isNullOrEmpty()) {
            // "abc" becomes "#abc", while "#abc" is kept as is.
            binding.tvTopBarTitle.text = topicTitle!!.takeIf { it.startsWith("#") } ?: "#$topicTitle"
        }
        followHelper.bindActivity(this, followViewModel)
        initAppBarListeners()
        binding.tipsLayout.showLoading()
        binding.tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // Reselecting a tab scrolls the page at that index in the fragment manager's list
                // to the top; other fragment types are ignored.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    refreshPage(
                        (tab ?: return).position,
                    )
                }
            },)
        binding.appBarLayout.addOnOffsetChangedListener { appLayout, vOffset ->
            notifyFragmentsOffset(
                appLayout,
                vOffset,
            )
        }
    }

    private fun refreshPage(index: Int) {
        (supportFragmentManager.fragments[index] as? BasePageSupportFragment ?: return).scrollToTop()
    }

    /**
     * Child pages may pull to refresh only when the app bar is fully expanded (offset 0).
     */
    private fun notifyFragmentsOffset(appbar: AppBarLayout, verticalOffset: Int) {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            (fragment as? BasePageSupportFragment ?: continue).setRefreshEnabled(verticalOffset == 0)
        }
    }

    /**
     * Offsets and the pager's position are in pixels; the dimen values are read once and kept by
     * the listener.
     */
    private fun initAppBarListeners() {
        val alphaStartOffset = 0
        val alphaEndOffset = dimenPx(R.dimen.convert_330px)
        val topBarVisibleOffset = dimenPx(R.dimen.convert_80px)
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateTitleOnScroll(alphaStartOffset, alphaEndOffset, topBarVisibleOffset, appBarLayout, verticalOffset)
        }
        // The pre-draw listener returns updateSpaceHeight's result; false cancels the current draw
        // so the new spacer height is laid out first.
        binding.clTopicCard.viewTreeObserver.addOnPreDrawListener {
            updateSpaceHeight()
        }
        // intercept touches that land above the tab bar
        binding.coordinator.setInterceptHandler {
            // The limit is the pager's top on screen minus the tab bar height; with the pager at
            // 900 and a 120 tall tab bar, touches with rawY below 780 are intercepted.
            val vpTop =
                binding.vpDetail.getLocationOnScreen(locationCache).let { locationCache[1] - binding.tabLayout.height }
            it.rawY < vpTop
        }
    }

    // keeps the spacer as tall as the topic card
    private fun updateSpaceHeight(): Boolean {
        // Skips a height of 0, which occurs before the card is laid out, and returns true when
        // nothing changed so drawing goes on.
        val headerHeight = binding.clTopicCard.bottom
        if (binding.viewStubSpace.layoutParams.height != headerHeight && headerHeight > 0) {
            binding.viewStubSpace.layoutParams.height = headerHeight
            binding.viewStubSpace.requestLayout()
            logDebug("TopicDetail", "update height:$headerHeight")
            return false
        }
        return true
    }

    private fun updateTitleOnScroll(
        alphaStartOffset: Int,
        alphaEndOffset: Int,
        topBarVisibleOffset: Int,
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ) {
        // App bar offsets are 0 when expanded and negative as it collapses, so this is the
        // distance scrolled.
        val maxScrollY = -verticalOffset
        var alpha: Float
        if (maxScrollY <= alphaStartOffset) {
            binding.topicBanner.setTitleBannerAlpha(0f)
            binding.clTopicCard.setAlpha(1f)
        } else {
            // With alphaEndOffset 330 and 165 scrolled, alpha is 0.5, so the banner title is half
            // shown and the card half faded; past 330 the min keeps alpha at 1.
            alpha = (min(alphaEndOffset, maxScrollY) - alphaStartOffset).toFloat().div((alphaEndOffset - alphaStartOffset))
            binding.topicBanner.setTitleBannerAlpha(alpha)
            binding.clTopicCard.setAlpha(1 - alpha)
        }
        if (!topbarVisible) {
            // Remaining scroll distance: with a range of 600 and offset -550 it is 50; with
            // topBarVisibleOffset 80 the title alpha is 30 / 80 = 0.375, reaching 1 when fully
            // collapsed.
            val collapse = binding.appBarLayout.totalScrollRange + verticalOffset
            if (collapse > topBarVisibleOffset) {
                binding.tvTopBarTitle.setViewAlpha(0f)
            } else {
                binding.tvTopBarTitle.setViewAlpha((topBarVisibleOffset - collapse).toFloat().div(topBarVisibleOffset))
            }
        }
    }

    /**
     * Both follow buttons are selected when the topic is not followed, so the selected style marks
     * the unfollowed state.
     */
    private fun updateFollowButton(hasFollow: Boolean) {
        val textRes = hasFollow.let {
            if (it) {
                R.string.user_has_follow
            } else {
                R.string.user_follow
            }
        }
        binding.tvFollow.setVisible()
        binding.tvFollow.isSelected = !hasFollow
        binding.tvFollow.setText(textRes)
        binding.tvTitleFollow.isSelected = !hasFollow
        binding.tvTitleFollow.setText(textRes)
    }

    override fun onClick(v: View) {
        // Repeated clicks on the same view are dropped.
        if (ViewUtil.isRepeatClick(v)) {
            return
        }
        if (v == binding.tvTitleFollow || v == binding.tvFollow) {
            // Needs loaded detail data; the outcome reaches the buttons through the follow result
            // observer.
            topicViewModel.getDetailData()?.let { followHelper.followTopic(it, 0, "follow_entrance_click_top_btn") }
        } else if (v == binding.clBack) {
            finish()
        } else if (v == binding.clShare) {
            shareHelper.showShareDialog()
        }
    }

    /**
     * Screen bounds of the post button, for callers outside this class.
     */
    fun getGotoPostRect(): Rect {
        return binding.btnGotoPost.boundsOnScreen
    }

    // posting needs a followed topic: follow it first if needed
    fun goToPost(topic: TopicsItemData) {
        // A false result from the guard stops here.
        PostAccessGuard.guardUserEntry(this) {
            if (!it) {
                return@guardUserEntry
            }
            if (topic.isFollowd == true) {
                PageRouter.openPublish(topic = topicViewModel.getDetailData(), fromDraft = false, context = this)
            } else {
                // The progress shown here is hidden by the follow result observer.
                showProgress()
                // This entrance string must match the one checked in the follow result observer,
                // which opens publishing after a successful follow.
                followHelper.requestTopicFollow(topic, true, 0, false, "follow_entrance_click_post_btn")
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the share helper, which is bound again on each successful load.
        shareHelper.clear()
    }

    companion object
}
