/*
 * Shows the user's points balance above a collapsing app bar, with a ViewPager2 of points-record
 * tabs below it. onCreate makes the status bar transparent, so setupViews adds the status bar
 * height to the top margins and heights. It then loads the balance through ApiClient and wires the
 * back button. The tab count, titles and page ids all come from the same string array. Each page
 * is a PointsRecordFragment that gets a pointsOperateType chosen by its tab position, and the app
 * bar's scroll offset drives the title bar background's alpha.
 */
package com.meizu.galtanor.ui.setting.points

import android.os.Bundle
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.policy.PolicyHelper
import app.util.toLiveData
import app.util2.ScreenUtils
import app.util2.setThrottledClickListener
import app.util2.transparentStatusBar
import app.network.ApiClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meizu.galtanor.databinding.ActivityPointsRecordBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.clearOverScroll
import com.meizu.myplusbase.utils.dp as dpToPx
import com.meizu.myplusbase.utils.dimenPx as getDimenPx
import com.meizu.myplusbase.utils.setViewAlpha
import com.cyderix.dreamcar.R
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * @description 积分明细页
 */
@Route(path = "/setting/points/record")
class PointsRecordActivity : BaseUiComponentBindingActivity<ActivityPointsRecordBinding>() {
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Lazy, so the resource is read on the first getTitles call, when the activity's resources are
     * available.
     */
    private val tabTitles: Array<String> by lazy { resources.getStringArray(R.array.points_record_tab_titles) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 沉浸式
        transparentStatusBar(this)
        // The status bar is made transparent before super.onCreate, so the layout sits behind it;
        // that is why setupViews offsets views by its height.
        super.onCreate(savedInstanceState)
        // 设置各View的容器高度等值，Tab
        setupViews()
        // 监听我的积分
        observePoints()
        // 设置后退键
        setupBackButton()
        // 关闭ViewPager2的过度滑动效果
        binding.viewPager.clearOverScroll()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPointsRecordBinding {
        return ActivityPointsRecordBinding.inflate(inflater)
    }

    private fun setupViews() {
        // This height is used for both the title bar height and the balance container's margin, so
        // all three offsets line up.
        val statusHeight = ScreenUtils.getStatusBarHeight(this)
        // 设置 toolBar 顶部外边距
        (binding.toolBar.layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight(this)
        // 设置 titleBar 高度
        (binding.titleBar.layoutParams as CoordinatorLayout.LayoutParams).height =
            statusHeight + getDimenPx(R.dimen.galtanor_action_bar_height)
        // 设置 titleBar背景透明度
        binding.vTitleBarBg.setViewAlpha(0f)
        // 我的积分
        // 设置包裹我的积分条的容器的 top外边距
        (binding.linPointsBalance.layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin =
            statusHeight + getDimenPx(R.dimen.galtanor_action_bar_height) + 56.dpToPx()

        // 下方的Tab条
        //  - 设置viewpager2的adapter
        binding.viewPager.adapter = PointsPagerAdapter(supportFragmentManager, lifecycle)
        // attach() needs the ViewPager2 adapter to be set already, because TabLayoutMediator
        // throws without one; that is why the adapter is assigned first.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position ->
            tab.text = getTitles()[position]
        }.apply { attach() }
            // 设置背景渐变
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // 传入的偏移高度是负数，取绝对值后按 400 换算为折叠进度
            var progress = verticalOffset.absoluteValue / 400f

            // 把 progress 保留一位小数
            progress = String.format(Locale.ROOT, "%.1f", progress).toFloat()
            // Steps the alpha in tenths and caps it at 1, e.g. offset -130 gives 0.325, which
            // becomes 0.3; offset -600 gives 1.5, which is capped to 1.
            binding.vTitleBarBg.setViewAlpha(progress.coerceAtMost(1f))
        })
        // 积分规则帮助文档
        binding.ivPointsRule.setThrottledClickListener {
            // Opens the online rules page with this title and key; the listener is throttled, so
            // repeated taps don't open it more than once.
            PolicyHelper.showOnlinePolicy(this, "积分规则", "pr")
        }
    }

    private fun setupBackButton() {
        binding.ivIcon.setThrottledClickListener {
            finish()
        }
    }

    /**
     * The observer is bound to the activity lifecycle. Failed responses leave the text unchanged,
     * and a null balance shows as 0.
     */
    private fun observePoints() {
        ApiClient.getService().getUserPointsBalance().toLiveData().observe(this) {
            if (!it.success) return@observe
            // Default-locale NumberFormat adds grouping, e.g. 12345 becomes "12,345" in a US
            // locale.
            val format = NumberFormat.getInstance()
            val formattedPointsBalance = format.format(it.data ?: 0)
            binding.tvPoints.text = formattedPointsBalance
        }
    }

    /**
     * Ids equal positions, and containsItem accepts exactly 0 until the tab count, so each id can
     * be matched back to a live page.
     */
    inner class PointsPagerAdapter(
        val fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = getTitles().size

        override fun createFragment(position: Int): Fragment {
            // Position 0 gets -1, meaning no type filter; 1 and 2 pass their type; any later
            // position also gets -1.
            val pointsOperateType = when (position) {
                1 -> 1
                2 -> 2
                else -> -1
            }
            val bundle: Bundle = Bundle()
            val fragment: Fragment = PointsRecordFragment()
            // This key must match the one PointsRecordFragment reads in onViewCreated.
            bundle.putInt("pointsOperateType", pointsOperateType)
            fragment.arguments = bundle
            return fragment
        }

        override fun containsItem(itemId: Long): Boolean {
            return itemId in 0 until getTitles().size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    private fun getTitles(): Array<String> {
        return tabTitles
    }
}
