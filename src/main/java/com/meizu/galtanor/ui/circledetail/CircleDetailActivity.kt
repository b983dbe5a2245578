/*
 * Shows a circle's detail page: it reads circle_id through router injection, checks it, then loads
 * the circle through CircleDetailViewModel and fills the header, sticky posts, topics and follow
 * buttons when the resource arrives. The tab categories and the fragment pager are requested only
 * after a circle load succeeds. Scrolling the app bar fades in the blurred banner and the compact
 * title bar, and a pre-draw listener sizes the banner to the measured header. Follow clicks go
 * through FollowClickUpdateHelper, whose result LiveData updates the buttons and, for the post
 * button, opens the editor. While resumed, account status changes reset and reload the circle.
 */
package com.meizu.galtanor.ui.circledetail

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.meizu.galtanor.databinding.GaltanorActivityCircleDetailBinding
import com.meizu.galtanor.ui.circledetail.adapter.CircleDetailFragmentPagerAdapter
import com.meizu.galtanor.ui.circledetail.model.CircleDetailViewModel
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.dimenPx as dimenToPx
import com.meizu.myplusbase.utils.setViewAlpha as setAlpha
import com.meizu.myplusbase.utils.setTopMargin
import com.cyderix.dreamcar.R
import app.share2.ShareHelper
import app.banner.ImageLoader
import app.banner.PostUtil
import app.banner.launchCollect
import app.post.access.PostAccessGuard
import app.util.navigateTo
import app.util2.ViewUtil
import app.util2.boundsOnScreen
import app.util2.logDebug
import app.util2.setGone
import app.util2.setVisible
import app.util2.transparentStatusBar
import account2.AccountManager
import route.PageRouter
import router.ServiceLocator
import kotlin.math.min

/**
 * Registered under this router path; the circle_id extra is injected into circleId by the router's
 * inject call in onCreate.
 */
@Route(path = "/circle/detail")
class CircleDetailActivity : BaseUiComponentBindingActivity<GaltanorActivityCircleDetailBinding>(),
    View.OnClickListener {
    /**
     * Keeps -1 until injection supplies a value; checkCircleId decides whether the page can open
     * at all.
     */
    @Autowired(name = "circle_id")
    @JvmField
    var circleId: Long = -1L

    private val circleViewModel by viewModels<CircleDetailViewModel>()
    private val followUpdateViewModel by viewModels<FollowUpdateViewModel>()
    private val followHelper = FollowClickUpdateHelper()
    /**
     * Reused buffer for the pager's screen position, so the touch intercept check allocates
     * nothing per event.
     */
    private val locationOnScreen = IntArray(2)
    private val shareHelper = ShareHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusBar(this)
        super.onCreate(savedInstanceState)
        // Must run before checkCircleId, otherwise circleId is still the default -1.
        ServiceLocator.router().inject(this)
        // An id that fails the check closes the page before any view is wired or any load starts.
        if (!circleViewModel.checkCircleId(circleId)) {
            finish()
            return
        }
        showProgress()
        setupViews()
        observeData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Counterpart of the bind call made in handleCircleResource.
        shareHelper.clear()
    }

    override fun onResume() {
        super.onResume()
        // Once circle data has loaded, light status bar styling is used; before that, dark styling
        // is used.
        if (null != circleViewModel.circleData) {
            setLightStatusBar(true)
        } else {
            setDarkStatusBar(true)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityCircleDetailBinding {
        return GaltanorActivityCircleDetailBinding.inflate(inflater)
    }

    private fun setupViews() {
        // Stays hidden until updateFollowState shows it after a successful load.
        binding.tvFollow.setGone()
        binding.btnGotoPost.setOnClickListener(this)
        binding.clBack.setOnClickListener(this)
        binding.clBack.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
        binding.tvTitleFollow.setOnClickListener(this)
        binding.clShare.setOnClickListener(this)
        followHelper.bindActivity(this, followUpdateViewModel)

        // This tint follows dark mode only until a successful load, which clears both filters.
        if (isDarkModeOn()) {
            binding.clBack.setColorFilter(Color.WHITE)
            binding.clShare.setColorFilter(Color.WHITE)
        } else {
            binding.clBack.setColorFilter(Color.BLACK)
            binding.clShare.setColorFilter(Color.BLACK)
        }
        binding.tipsLayout.showLoading()
        binding.clHoster.setOnClickListener(this)
        setupScrollListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollListeners() {
        // The title bar fades in over the last topTextMaxHeight pixels of the app bar's scroll
        // range.
        val topTextMaxHeight = dimenToPx(R.dimen.convert_90px)
        val topTextMinHeight = 0
        val statusBarHeight = dimenToPx(R.dimen.convert_60px)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                topTextMaxHeight,
                topTextMinHeight,
                appBarLayout,
                verticalOffset
            )
        })
        // The listener stays registered for every draw pass. It returns onPreDrawLayout's result,
        // so a pass that resizes views is cancelled and redrawn with the new sizes.
        binding.clTopInfoParent.viewTreeObserver.addOnPreDrawListener {
            onPreDrawLayout(statusBarHeight)
        }
        // Only intercept touches above the view pager
        binding.coordinator.setInterceptHandler { motionEvent ->
            binding.vpFragment.getLocationOnScreen(locationOnScreen)
            // True only when the touch's raw Y is above the pager's top edge on screen.
            motionEvent.rawY < locationOnScreen[1]
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        circleViewModel.circleDetail.observe(this) { handleCircleResource(it) }
        followHelper.resultLiveData.observe(this) { handleFollowEvent(it) }
        // launchWhenResumed suspends the collection while the page is not resumed. Each status
        // emission then clears view-model state and reloads the circle.
        lifecycleScope.launchWhenResumed {
            AccountManager.instance.statusFlow.launchCollect(this) {
                circleViewModel.resetState()
                circleViewModel.loadCircle()
                logDebug(this, "CircleDetailPage", "state change and resumed, execute refresh")
            }
        }
        RouterMessageProcessor().register(this)
        // Initial load; its result arrives through the circleDetail observer above.
        circleViewModel.loadCircle()
    }

    private fun handleCircleResource(resource: Resource<CircleItemData>) {
        // The progress indicator is hidden for both success and failure.
        hideProgress()
        val data = resource.data
        if (resource.success && null != data) {
            shareHelper.bind(this, circleItem = data)
            binding.clShare.setVisible()
            binding.clHoster.setVisible()
            binding.btnGotoPost.setVisible()
            binding.btnGotoPost.animate().alpha(1f).setDuration(300).start()
            binding.clBack.clearColorFilter()
            binding.clShare.clearColorFilter()
            binding.tipsLayout.hide()
            ImageLoader.loadWithCallback(binding.ivImage, resource.data?.backgroundSquare)
            ImageLoader.loadWithCallback(binding.ivTopBarIcon, resource.data?.backgroundSquare)
            // An empty or missing background falls back to backgroundSquare, so both banner layers
            // always share one source.
            if (resource.data?.background.isNullOrEmpty()) {
                ImageLoader.loadBlurred(binding.ivBanner, resource.data?.backgroundSquare, 18, 16)
                ImageLoader.loadBlurred(binding.ivBannerBlur, resource.data?.backgroundSquare, 30)
            } else {
                ImageLoader.loadBlurred(binding.ivBanner, resource.data?.background, 18, 16)
                ImageLoader.loadBlurred(binding.ivBannerBlur, resource.data?.background, 30)
            }
            binding.tvTopBarTitle.text = data.name
            binding.tvCircleName.text = data.name
            // Builds a label such as "主题 1.2万 · 圈友 300" from the formatted contents and followers
            // counts.
            binding.tvPostCount.text =
                ("主题 " + PostUtil.formatCount(data.contents) + " · " + "圈友 " + PostUtil.formatCount(
                    data.followers
                ))
            binding.tvDescription.text = data.summary
            if (resource.data?.sticks.isNullOrEmpty()) {
                // ✅ 没有置顶内容，隐藏容器和遮罩
                binding.stickyParent.setGone()
                binding.viewWhiteMask.setGone()
            } else {
                // ✅ 有置顶内容，显示容器和遮罩，更新数据
                binding.stickyParent.setVisible()
                // sticks is non-empty in this branch, since the null-or-empty case was taken
                // above.
                binding.stickyParent.bindItems(resource.data?.sticks!!, 3)
                binding.viewWhiteMask.setVisible()
            }
            binding.relativeTopics.bindTopics(resource.data?.topicTagSimpleList)
            binding.relativeTopics.setOnTopicClickListener { topic ->
                PageRouter.openTopicDetail(topic.id, topic.title, this)
            }

            // 关注状态
            updateFollowState(data.isFollow())
            // Tab categories are requested only once circle data is known.
            observeTopics()
        } else {
            logDebug(this, "CircleDetail", "code:${resource.code}")
            binding.clShare.setGone()
            binding.clHoster.setGone()
            // The error view offers a retry that repeats the same load.
            binding.tipsLayout.showNetTypeError(resource, true) {
                circleViewModel.loadCircle()
            }
        }
    }

    private fun observeTopics() {
        circleViewModel.tabCategories().observe(this) { resource ->
            handleFragmentsLoaded(resource)
        }
    }

    /**
     * Each successful emission replaces the pager adapter with a new one built from the received
     * categories. A failed emission only shows its message, if any.
     */
    private fun handleFragmentsLoaded(resource: Resource<List<CircleTabCategory>>) {
        val fragments = resource.data
        if (resource.success && fragments != null) {
            val adapter = CircleDetailFragmentPagerAdapter(supportFragmentManager)
            adapter.setCategories(fragments)
            binding.vpFragment.adapter = adapter
        } else {
            resource.message?.let { showToast(it) }
        }
    }

    /**
     * Any successful follow change updates both follow buttons. Events tagged with the post-button
     * entrance also end the progress that openPostEditor showed, and open the editor if the follow
     * succeeded.
     */
    private fun handleFollowEvent(event: FollowClickUpdateHelper.FollowChange) {
        if (event.success) {
            updateFollowState(event.isFollow)
        }
        if (event.entrance == "follow_entrance_click_post_btn") {
            hideProgress()
            if (event.success) { // 创建帖子
                PageRouter.openDynamicEdit(circleViewModel.circleData, null, false, this)
            }
        }
    }

    /**
     * Matches the banner to the measured header. Example: header 400px, status bar 60px: both
     * banners become 460, the spacer becomes 400 and the mask moves down 400, and the pass is
     * cancelled with false. On the next pass the spacer already equals 400, so it returns true. An
     * unmeasured header of 0 changes nothing.
     */
    private fun onPreDrawLayout(statusBarHeight: Int): Boolean {
        val realTopHeight = binding.clTopInfoParent.height
        val oldHeight = binding.viewStubSpace.layoutParams.height
        if (oldHeight != realTopHeight && realTopHeight > 0) {
            binding.ivBanner.layoutParams.height = realTopHeight + statusBarHeight
            binding.ivBannerBlur.layoutParams.height = realTopHeight + statusBarHeight
            binding.viewStubSpace.layoutParams.height = realTopHeight
            binding.viewWhiteMask.setTopMargin(realTopHeight)
            binding.ivBanner.requestLayout()
            binding.ivBannerBlur.requestLayout()
            binding.viewStubSpace.requestLayout()
            logDebug(this, "CircleDetail", "update height:$realTopHeight")
            return false
        }
        return true
    }

    private fun onAppBarOffsetChanged(
        topTextMaxHeight: Int,
        @Suppress("SameParameterValue") topTextMinHeight: Int,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // Example: totalRange 500 and topTextMaxHeight 90 give visibleTitleOffset 410. At
        // verticalOffset -205 the blur alpha is 205/500 = 0.41 and the title alpha is 0. At -455
        // the title alpha is (455-410)/90 = 0.5, and min caps both alphas at 1.
        val totalRange = binding.appBarLayout.totalScrollRange
        val visibleTitleOffset = totalRange - topTextMaxHeight
        val currentOffset = -verticalOffset
        if (currentOffset <= topTextMinHeight) {
            setAlpha(binding.ivBannerBlur, 0F)
        } else {
            val blurAlpha = ((min(totalRange, currentOffset) - topTextMinHeight)
                    / (totalRange - topTextMinHeight).toFloat())
            setAlpha(binding.ivBannerBlur, blurAlpha)
        }
        if (currentOffset <= visibleTitleOffset) {
            setAlpha(binding.tvTopBarTitle, 0F)
            setAlpha(binding.tvTitleFollow, 0F)
            setAlpha(binding.ivTopBarIcon, 0F)
        } else {
            val titleAlpha = ((min(
                totalRange,
                currentOffset
            ) - visibleTitleOffset) / (totalRange - visibleTitleOffset).toFloat())
            setAlpha(binding.tvTopBarTitle, titleAlpha)
            setAlpha(binding.tvTitleFollow, titleAlpha)
            setAlpha(binding.ivTopBarIcon, titleAlpha)
        }
    }

    /**
     * The selected state is set when the user is not yet following, so the unfollowed look comes
     * from the selected state. Both the header button and the title-bar button get the same text.
     */
    private fun updateFollowState(isFollow: Boolean) {
        val res = if (isFollow) R.string.partake_already else R.string.partake
        binding.tvFollow.setVisible()
        binding.tvFollow.isSelected = !isFollow
        binding.tvFollow.setText(res)
        binding.tvTitleFollow.isSelected = !isFollow
        binding.tvTitleFollow.setText(res)
    }


    override fun onClick(view: View) {
        // Rapid repeat clicks are dropped for every button on the page.
        if (ViewUtil.isFastClick()) {
            return
        }
        if (view == binding.clBack) {
            finish()
            return
        }
        if (view == binding.tvFollow || view == binding.tvTitleFollow) {
            val data = circleViewModel.circleData
            if (null != data) {
                followHelper.followCircle(
                    data,
                    0,
                    "follow_entrance_click_top_btn"
                )
            }
            return
        }
        if (view == binding.btnGotoPost) {
            // Leaves onClick without action when no circle has loaded yet.
            openPostEditor(circleViewModel.circleData ?: return)
            return
        }
        if (view == binding.clHoster) {
            // 跳转圈主列表
            navigateTo(this, "/circle/moderator") {
                // Passes the view model's circleId rather than the injected field.
                this.withLong("circle_id", circleViewModel.circleId)
            }
            return
        }

        if (view == binding.clShare) {
            shareHelper.showShareDialog()
        }
    }

    private fun openPostEditor(circleItem: CircleItemData) {
        // A failed access check stops here. A follower goes straight to the editor. Otherwise
        // progress is shown and a follow is requested with the post-button entrance tag, and
        // handleFollowEvent finishes the flow.
        PostAccessGuard.guardUserEntry(this) { checkResult ->
            if (!checkResult) {
                return@guardUserEntry
            }
            if (circleItem.isFollow()) {
                PageRouter.openDynamicEdit(circleViewModel.circleData, null, false, this)
            } else {
                showProgress()
                followHelper.requestCircleFollow(
                    circleItem,
                    true,
                    0,
                    false,
                    "follow_entrance_click_post_btn"
                )
            }
        }
    }

    /**
     * Returns the on-screen bounds of the post button, btnGotoPost.
     */
    fun getFollowButtonRect(): Rect {
        return binding.btnGotoPost.boundsOnScreen
    }

    companion object
}
