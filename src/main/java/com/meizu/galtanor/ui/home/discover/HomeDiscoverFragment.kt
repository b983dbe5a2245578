/*
 * A discover screen that binds a tab strip to a ViewPager whose pages are fragments held in the
 * parent fragment manager. A shared activity-scoped view model drives the top bar: its fade
 * progress and tab mode callbacks set the bar's fade and the text and status bar colours.
 * Reselecting a tab, or a "discover" event from the home view model, refreshes the current page
 * through refreshTabPage. The square tab (index 1) gets an arrow overlay that toggles its
 * sub-tabs. Account status changes rebuild the pager adapter at the same index, and a banner card
 * plus a timed first-open tip dialog are shown on top.
 */
package com.meizu.galtanor.ui.home.discover

import account2.AccountManager
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.net.callback.ResultCallback
import com.bumptech.glide.Glide
import com.meizu.galtanor.databinding.GaltanorActivityHomeDiscoverBinding
import com.meizu.galtanor.ui.buying.SharePosterModel
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.galtanor.ui.common.viewmodel.HomeTabDataViewModel
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.home.model.GaltaNorHomeViewModel
import com.meizu.galtanor.ui.home.square.HomeSquareFragment
import com.meizu.galtanor.ui.home.tab.ViewCachedTabFragment
import com.meizu.galtanor.ui.home.topics.HomeHotTopicFragment
import com.meizu.myplusbase.net.bean.BannerBean
import com.meizu.myplusbase.net.bean.BannerPosition
import com.meizu.myplusbase.net.bean.BannerSourceBean
import com.meizu.myplusbase.utils.dp
import com.meizu.myplusbase.utils.setOnPageSelectedListener
import com.meizu.myplusbase.widgets.tablayout.GoogleTabLayout
import com.cyderix.dreamcar.R
import app.display.isNightMode
import app.display.statusBarHeight
import home.feed.AbstractPagePresenter
import app.banner.launchCollect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.ViewUtil
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible

class HomeDiscoverFragment : ViewCachedTabFragment<GaltanorActivityHomeDiscoverBinding>() {

    /**
     * These view models are activity-scoped, so other fragments of the same activity read and
     * write the same state.
     */
    private val homeViewModel: GaltaNorHomeViewModel by activityViewModels()
    private val tabDataViewModel: HomeTabDataViewModel by activityViewModels()
    private val tabData: HomeTabDataViewModel
        get() = tabDataViewModel

    private val sharePosterModel: SharePosterModel by activityViewModels()

    private var arrowIcon: ImageView? = null

    private var bannerSource: BannerSourceBean? = null
    /**
     * Set when the banner card is closed; setupViews checks it so a recreated view does not load
     * the banner again while this instance lives.
     */
    private var chatDismissed = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GaltanorActivityHomeDiscoverBinding {
        return GaltanorActivityHomeDiscoverBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops leftover page fragments from the parent manager before the pager adds new ones;
        // commitAllowingStateLoss lets this run even after state was saved, at the cost of the
        // change being lost on restore.
        val toRemove = parentFragmentManager.fragments.filterIsInstance<HomeDiscoverTabFragment>()
        if (toRemove.isNotEmpty()) {
            parentFragmentManager.beginTransaction().apply {
                toRemove.forEach { remove(it) }
            }.commitAllowingStateLoss()
        }
    }

    override fun setupViews() {
        homeViewModel.checkFirstOpen()

        homeViewModel.getTabTypeData().observe(viewLifecycleOwner) { event ->
            onDiscoverEvent(event)
        }

        // These callbacks are cleared in onDestroyView so the shared view model holds no lambdas
        // that touch a destroyed binding.
        tabData.setCallbacks(
            onFadeProgress = { progress ->
                binding?.clTopBar?.setFadeProgress(progress)
            },
            onTabModeChanged = { isWhite ->
                applyTheme(isWhite)
            })

        // In night mode the bar is forced to white mode so tab text stays light on a dark
        // background.
        if (requireContext().isNightMode) {
            tabData.notifyTabModeChanged(true)
        }

        if (!chatDismissed) {
            loadBanner()
        }
    }

    override fun bindViews(
        binding: GaltanorActivityHomeDiscoverBinding,
        savedState: Bundle?
    ) {
        // Top padding equal to the status bar height keeps the bar content below the status bar.
        binding.clTopBar.setPadding(0, context.statusBarHeight, 0, 0)
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        binding.vpContainer.offscreenPageLimit = 3
        binding.tabLayout.setTabRippleColor(null)
        binding.tabLayout.setDisableAutoScroll(true)
        binding.tabLayout.setupWithViewPager(binding.vpContainer)
        binding.viewOption.setThrottledClickListener {
            HomeSendOptionDialog.newInstance(binding.viewOption).show(getHostFragmentManager())
        }

        // The adapter uses parentFragmentManager, which is why refreshTabPage and
        // findSquareFragment search that manager's fragments.
        binding.vpContainer.adapter = HomeDiscoverPagerAdapter(parentFragmentManager)
        binding.vpContainer.currentItem = 0
        binding.vpContainer.setOnPageSelectedListener(savedState == null) { position ->
            (binding.vpContainer.adapter as? HomeDiscoverPagerAdapter)
                ?.getFragmentAt(position)
                ?.refreshTabState()
        }

        binding.tabLayout.addOnTabSelectedListener(object : GoogleTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: GoogleTabLayout.Tab?, byUser: Boolean) {
                // Index 1 is the square tab, matching the HomeSquareFragment case in
                // refreshTabPage.
                if (tab?.position == 1) {
                    arrowIcon?.setVisible()
                    findSquareFragment()?.setToggleListener { expanded ->
                        arrowIcon?.let { rotateArrow(it, expanded) }
                    }
                }
            }

            override fun onTabUnselected(tab: GoogleTabLayout.Tab?) {
                if (tab?.position == 1) {
                    arrowIcon?.setGone()
                }
            }

            // Tapping the square tab again while it is scrolled down toggles its sub-tabs and the
            // arrow instead of refreshing, and returns early so no refresh runs for that tab.
            override fun onTabReselected(tab: GoogleTabLayout.Tab?) {
                val index = tab?.position ?: return
                if (index == -1) return
                // If no square fragment is found, the comparison with false fails and the tap
                // falls through to a normal refresh.
                if (index == 1 && findSquareFragment()?.isAtTop() == false) {
                    findSquareFragment()?.setTabsOpen(!arrowExpanded)
                    arrowIcon?.let { rotateArrow(it, !arrowExpanded) }
                    return
                }
                // Rapid taps within one second skip the refresh, so repeated taps do not reload a
                // page several times.
                if (ViewUtil.isFastClick(1000L)) return
                refreshTabPage(index)
            }
        })

        homeViewModel.getTabIndexData().observe(this) { index ->
            binding.vpContainer.setCurrentItem(index, false)
        }

        // On each account status change the presenters are reset and a new adapter is built; e.g.
        // if the user was on page 2, preIndex restores page 2 after the rebuild.
        AccountManager.FlowHolder.instance.statusFlow.launchCollect(lifecycleScope) { info ->
            val preIndex = binding.vpContainer.currentItem
            tabData.resetAll()
            binding.vpContainer.adapter = HomeDiscoverPagerAdapter(parentFragmentManager)
            binding.vpContainer.currentItem = preIndex
        }

        // Posting waits until the square tab view is laid out, so its x and width used for the
        // arrow position are non-zero.
        binding.tabLayout.getTabAt(1)?.view?.post {
            initArrowView(binding)
        }

        homeViewModel.firstOpenFlow.launchCollect(lifecycleScope) { isFirst ->
            if (isFirst && context != null) {
                showTipsDialog(requireContext())
            }
        }

        binding.inChatview?.imgClose!!.setOnClickListener {
            binding.linChatview?.setGone()
            chatDismissed = true
        }

        // Passes the banner source from the last successful load, or null if none has arrived.
        binding.inChatview?.imgView!!.setOnClickListener {
            (activity as GaltaNorHomeActivity).handleBanner(bannerSource)
        }
    }

    /**
     * Resolves the fragment of the current page through the adapter; null once the binding is
     * gone.
     */
    private val activeFragment: HomeDiscoverTabFragment?
        get() {
            val pos = binding?.vpContainer?.currentItem ?: return null
            return (binding?.vpContainer?.adapter as? HomeDiscoverPagerAdapter)?.getFragmentAt(pos)
        }

    override fun onResume() {
        super.onResume()
        activeFragment?.refreshTabState()
    }

    override fun onLazyLoad() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabData.setCallbacks(null, null)
    }

    /**
     * Maps a tab position to a page class and presenter; every position above 2 is treated as the
     * hot topic page.
     */
    private fun refreshTabPage(pos: Int) {
        val clazz: Class<*>
        when (pos) {
            0 -> clazz = HomeRecommendFragment::class.java
            1 -> clazz = HomeSquareFragment::class.java
            2 -> clazz = HomeFollowsFragment::class.java
            else -> {
                clazz = HomeHotTopicFragment::class.java
            }
        }

        // Returns quietly if no fragment of that class is attached or it is not a
        // BasePageSupportFragment.
        val fragment = parentFragmentManager.fragments.firstOrNull { clazz.isInstance(it) }
        val list = (fragment as? BasePageSupportFragment) ?: return
        // The square page handles its own refresh of the child page, so no scroll or presenter
        // check applies to it.
        if (list is HomeSquareFragment) {
            list.refreshChildPage()
            return
        }
        list.scrollToTop()
        // The presenter chosen per position mirrors the class mapping above.
        val data: AbstractPagePresenter<*, *> = when (pos) {
            0 -> tabData.repository
            1 -> tabData.feedData
            2 -> tabData.tabData
            else -> tabData.searchData
        }
        // Only when the presenter reports more data and is not already refreshing does the page
        // scroll to top and reveal its refresh.
        if (!data.hasMore()) return
        if (!data.isRefreshing())
            list.scrollToTopAndReveal()
    }

    private fun findSquareFragment(): HomeSquareFragment? {
        return parentFragmentManager.fragments
            .filterIsInstance<HomeSquareFragment>()
            .firstOrNull()
    }

    /**
     * Starts true, which matches the arrow's initial rotation of 0.
     */
    private var arrowExpanded = true
    private fun rotateArrow(imageView: ImageView, expand: Boolean) {
        // Ignores repeat calls for the same state so the animation does not restart; 0 degrees
        // means expanded, 180 collapsed.
        if (arrowExpanded == expand) return
        val targetRotation = if (expand) 0f else 180f
        imageView.animate()
            .rotation(targetRotation)
            .setDuration(200)
            .start()
        arrowExpanded = expand
    }

    private fun applyTheme(whiteTheme: Boolean) {
        val binding = this.binding ?: return
        // First colour is for unselected tabs, second for the selected one; 0x99000000 is black at
        // about 60 percent alpha.
        binding.tabLayout.setTextColors(
            if (whiteTheme) resources.getColor(R.color.white_60) else 0x99000000.toInt(),
            if (whiteTheme) resources.getColor(R.color.white_90) else Color.BLACK)
        activity?.let {
            // A light status bar style (dark icons) is used only when the bar is not in white
            // mode.
            ViewUtil.setStatusBarLightStyle(it, !whiteTheme)
        }
    }

    private fun onDiscoverEvent(evt: String?) {
        if (evt != "discover") return
        // Shares the one-second throttle with tab reselection, so a tap followed quickly by an
        // event refreshes once.
        if (ViewUtil.isFastClick(1000L)) return
        // A missing binding yields -1, which stops the refresh.
        val pos = binding?.vpContainer?.currentItem ?: -1
        if (pos < 0) return
        refreshTabPage(pos)
    }

    private fun initArrowView(binding: GaltanorActivityHomeDiscoverBinding) {
        arrowIcon = ImageView(requireContext())
        val squareTab = binding.tabLayout.getTabAt(1)
        val tabView = squareTab?.view?.titleView
        val tabStartX = squareTab?.view?.x?.toInt() ?: 0
        val tabWidth = squareTab?.view?.width ?: 0
        val tabTextWidth = tabView?.width ?: 0
        val arrowSize = 16.dp

        arrowIcon?.setImageResource(R.drawable.icon_discover_tab_square_arrow)
        val params = FrameLayout.LayoutParams(arrowSize, arrowSize)
        // Places the arrow 6dp past the right edge of the tab text, assuming the text is centred
        // in the tab; e.g. tab x 200, width 120 and text width 60 give 200 + 60 + 30 = 290 plus
        // 6dp.
        params.marginStart = tabStartX + (tabWidth / 2) + (tabTextWidth / 2) + 6.dp
        params.bottomMargin = 3.dp
        params.gravity = Gravity.CENTER_VERTICAL

        // The arrow stays hidden until the square tab is selected.
        binding.viewFadeBg.addView(arrowIcon, params)
        arrowIcon?.setGone()
    }

    private fun loadBanner() {
        sharePosterModel.loadBanners(object : ResultCallback<List<BannerBean>> {
            override fun onSuccess(list: List<BannerBean>?) {
                if (list.isNullOrEmpty()) return
                // Uses the first banner whose position matches INDEX, and only the first source of
                // that banner.
                val bannerBean = list.firstOrNull { it.position == BannerPosition.INDEX.value }
                if (bannerBean != null && bannerBean.sourceList.isNotEmpty()) {
                    bannerSource = bannerBean.sourceList[0]
                    val imageUrl = bannerBean.sourceList[0].imageUrl
                    binding?.inChatview?.imgView?.let { loadBannerImage(imageUrl, it) }
                    binding?.linChatview?.setVisible()
                } else {
                    binding?.linChatview?.setGone()
                }
            }

            // A failed load hides the card, the same as an empty or unmatched result.
            override fun onFailure(s: String?) {
                binding?.linChatview?.setGone()
            }
        })
    }

    private fun loadBannerImage(url: String?, imageView: ImageView) {
        // Glide is bound to the host activity, and the logo is shown if the image fails to load.
        Glide.with(getHostActivity())
            .load(url)
            .error(R.drawable.icon_logo)
            .into(imageView)
    }

    private fun showTipsDialog(context: Context) {
        // Running in lifecycleScope ties both delays to the fragment's lifecycle; the tip appears
        // one second after first open and is dismissed two seconds after showing.
        lifecycleScope.launch {
            delay(1000)
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_mzbbs_support_tips, null)

            val dialog = AlertDialog.Builder(context, R.style.ToastLikedStyleDialog)
                .setView(dialogView)
                .setCancelable(false)
                .create().apply {
                    window?.apply {
                        setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                        setLayout(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        attributes.y = 260.dp // 提示距离屏幕顶部位置
                    }
                }

            dialog.show()
            delay(2000)
            dialog.dismiss()
        }
    }

}
