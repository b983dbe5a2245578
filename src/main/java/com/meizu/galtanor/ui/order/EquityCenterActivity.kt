/*
 * Shows the user's equities grouped per vehicle, with a banner pager of vehicles at the top and
 * that vehicle's equity items in a list below. On create, the activity sizes the title bar for the
 * status bar, sets up the list, then observes the view model's FeedState and asks it for data. An
 * error turns the tips layout into a retry screen. Loaded data fills the vehicle header, the
 * banner and the first vehicle's list. Swiping the banner maps the page to an index into the view
 * model's equityList and swaps the header text and list. Tapping an item opens a detail dialog.
 */
package com.meizu.galtanor.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.banner.CarOrderUtils
import app.banner.ImageLoader
import app.equity.dialog.EquityCenterDialog
import app.feedstate.FeedState
import app.util.getStringRes
import app.util2.ScreenUtils
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.util2.transparentStatusBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.meizu.galtanor.databinding.ActivityEquityCenterBinding
import com.meizu.galtanor.ui.order.adapter.BannerAdpater
import com.meizu.myplusbase.net.bean.EquityCenterBean
import com.meizu.myplusbase.net.bean.EquityListBean
import com.meizu.myplusbase.net.bean.PostListAdUtil
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dp as dpToPx
import com.meizu.myplusbase.utils.setViewAlpha
import com.cyderix.dreamcar.R
import java.util.Locale

@Route(path = "/setting/equity/center")
class EquityCenterActivity : BaseUiComponentBindingActivity<ActivityEquityCenterBinding>() {
    private val viewModel: EquityCenterModel by viewModels()
    /**
     * Binds one EquityCenterBean per row: title, description, an optional icon, and a status badge
     * whose background depends on the status code.
     */
    class EquityCenterAdapter : BaseQuickAdapter<EquityCenterBean, BaseViewHolder>(
        R.layout.item_equity_center
    ) {
        override fun convert(holder: BaseViewHolder, item: EquityCenterBean) {
            holder.setText(R.id.tv_title, item.equityName)
                .setText(R.id.tv_content, item.description)
            val img = holder.getView<ImageView>(R.id.img_tips)
            // The icon view is hidden when icon is null or empty, but loadAvatar is still called
            // with it in both cases.
            if (item.icon.isNullOrEmpty() || item.icon.toString() == ""
            ) {
                img.visibility = View.GONE
            } else {
                img.visibility = View.VISIBLE
            }
            ImageLoader.loadAvatar(img, item.icon)
            val statusTv = holder.getView<TextView>(R.id.tv_status)
            // The badge text always comes from statusDesc; the when below only picks the
            // background and whether the badge shows at all.
            statusTv.text = item.statusDesc
            //（ungrant/未发放、effect/可使用、overdue/已失效、used/已使用）
            when (item.status) {
                "ungrant" -> {
                    statusTv.setVisible()
                    statusTv.setBackgroundResource(R.drawable.icon_pending_shipment)
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                "effect" -> {
                    statusTv.setVisible()
                    statusTv.setBackgroundResource(R.drawable.icon_already_shipped)
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                "overdue" -> {
                    statusTv.setVisible()
                    statusTv.setBackgroundResource(R.drawable.icon_expired)
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                "used" -> {
                    statusTv.setVisible()
                    statusTv.setBackgroundResource(R.drawable.icon_already)
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                else -> {
                    // Any status other than the four listed codes hides the badge, so its
                    // statusDesc is not seen.
                    statusTv.setGone()
                }
            }
        }
    }

    /**
     * One adapter instance is shared by initViews, the loaded-state handler and the banner page
     * listener; each of them replaces the whole list with setList.
     */
    private val adapter = EquityCenterAdapter()
    private fun observerLiveData() {
        // The observer is registered before the first request below, so that request's result
        // reaches it.
        viewModel.getState().observe(this) { state ->
            when (state) {
                is FeedState.LoadError -> {
                    // With no connection the network error screen is shown, otherwise the server
                    // busy screen. Both retry actions show loading again and repeat
                    // requestMyEquity, whose result returns through this same observer.
                    if (!CarOrderUtils.isNetworkConnected(this)) {
                        //网络错误的情况
                        binding.tipsLayout.showNetworkError { binding.tipsLayout.showLoading(); viewModel.requestMyEquity() }
                    } else {//服务器错误
                        binding.tipsLayout.showServerBusy { binding.tipsLayout.showLoading(); viewModel.requestMyEquity() }
                    }
                    state.message?.let {
                        showToast(it)
                    }
                }
                is FeedState.LoadedItems -> {
                    // Reads equityList from the view model rather than the state's items. A null
                    // list and an empty list both give the empty screen.
                    if (viewModel.equityList.isNullOrEmpty()) {
                        binding.tipsLayout.showEmptyContent(
                            getStringRes(R.string.no_equity),
                            R.drawable.galtanor_state_no_equity
                        )
                    } else {
                        binding.tipsLayout.hideTips()
                        updateCarInfo(viewModel.equityList)
                        // The list starts on the first vehicle, matching banner page 0.
                        adapter.setList(viewModel.equityList?.get(0)?.equityList as MutableList<EquityCenterBean>?)
                    }
                }

                else -> {}
            }
        }
        // The loading view shows until the observer above receives LoadError or LoadedItems.
        binding.tipsLayout.showLoading()
        viewModel.requestMyEquity()
    }

    /**
     * Fills the header from the first vehicle and loads every vehicle into the banner. Later page
     * changes update the header and the list through wrapIndex.
     */
    private fun updateCarInfo(giftList: List<EquityListBean>?) {
        binding.tvCarTitle.text = giftList?.get(0)?.vehicleInfo?.carSeries
        binding.tvCarTips.text = giftList?.get(0)?.vehicleInfo?.carModel
        val imgUrlList = giftList as MutableList<EquityListBean>
        val tag = binding.inBanner.vpImages.tag
        // Reuses a BannerAdpater kept in the pager's tag if one is there, otherwise creates a new
        // one.
        val imageAdapter = (tag as? BannerAdpater) ?: BannerAdpater()
        imageAdapter.setItems(imgUrlList)
        binding.inBanner.vpImages.adapter = imageAdapter
        binding.inBanner.vpImages.fixedRatio = PostListAdUtil.getAdImageScale(4)
        binding.inBanner.vpImages.enableDispatcherToParent = false
        binding.inBanner.vpImages.stopLoop()
        // The indicator gets one dot per vehicle in the list.
        binding.inBanner.dotIndicator.attachToViewPager(binding.inBanner.vpImages, imgUrlList.size)

        binding.inBanner.vpImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The page position becomes a list index. That same index picks the header text
                // from giftList and the items from viewModel.equityList, which is the list passed
                // in here.
                val index = wrapIndex(position, 0, giftList)
                binding.tvCarTitle.text = giftList?.get(index)?.vehicleInfo?.carSeries
                binding.tvCarTips.text = giftList?.get(index)?.vehicleInfo?.carModel
                adapter.setList(viewModel.equityList?.get(index)?.equityList as MutableList<EquityCenterBean>?)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    // 将页面位置映射为列表中的索引
    private fun wrapIndex(position: Int, startIndex: Int, imgUrlList: List<EquityListBean>?): Int {
        val cycleSize = imgUrlList?.size ?: 0
        // Example: position 5 with 3 vehicles and startIndex 0 gives 5 % 3 = 2.
        return (position + startIndex) % cycleSize
    }

    private fun initViews() {
        val statusBarHeight = ScreenUtils.statusBarHeight(this)
        // 调整标题栏高度
        val titleParams = binding.titleBar.layoutParams as CoordinatorLayout.LayoutParams
        // The bar's height is the action bar height plus the status bar height, so it also covers
        // the area behind the status bar.
        titleParams.height = dimenPx(R.dimen.galtanor_action_bar_height) + statusBarHeight
        // The title background starts fully transparent; the offset listener below fades it in as
        // the app bar collapses.
        setViewAlpha(binding.vTitleBarBg, 0f)
        // 调整车辆信息位置（在标题栏下方）
        val stickerParams = binding.linCarInfo.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Car info is placed below the enlarged title bar with a further 25 dp gap.
        stickerParams.topMargin = statusBarHeight + dimenPx(R.dimen.galtanor_action_bar_height) + 25.dpToPx()
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val offset = Math.abs(verticalOffset)
            val scrollRange = 400f // 偏移量对应的完全不透明值，根据布局调整
            // Alpha is the offset over 400, rounded to one decimal, so it changes in 0.1 steps;
            // offset 130 gives 0.325, formatted as "0.3". Locale.ROOT keeps a dot as the decimal
            // mark, so toFloat can parse the string.
            val alpha = String.format(Locale.ROOT, "%.1f", offset / scrollRange).toFloat()
            // Past 400 px the ratio exceeds 1 (offset 600 gives 1.5), so it is clamped to fully
            // opaque.
            val safeAlpha = Math.min(alpha, 1f)
            setViewAlpha(binding.vTitleBarBg, safeAlpha)
        }

        binding.rvDetails.layoutManager = LinearLayoutManager(this)
        val list = ArrayList<EquityCenterBean>()
        // An empty list is set first; the observer fills it once data loads.
        adapter.setList(list)
        binding.rvDetails.adapter = adapter
        // A tap opens the detail dialog for that row's bean.
        adapter.setOnItemClickListener { adapter, _, position ->
            val data: EquityCenterBean = adapter.getItem(position) as EquityCenterBean
            showDetailDialog(data)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityEquityCenterBinding {
        return ActivityEquityCenterBinding.inflate(inflater)
    }

    private fun showDetailDialog(info: EquityCenterBean) {
        val dialog = EquityCenterDialog(this)
        dialog.bind(this, info)
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // transparentStatusBar runs before super.onCreate, and the setup calls that read binding
        // run after it.
        transparentStatusBar()
        super.onCreate(savedInstanceState)
        initViews()
        observerLiveData()
        initBackClick()
    }

    //返回按钮点击监听
    private fun initBackClick() {
        // The throttled click closes the screen.
        binding.ivIcon.setThrottledClickListener {
            finish()
        }
    }
}
