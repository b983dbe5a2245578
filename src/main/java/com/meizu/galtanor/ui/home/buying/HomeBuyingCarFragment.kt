/*
 * Hosts the buying-car home tab, which switches between an image introduction list and a card for
 * the user's current order. setupViews fetches base car info and stores the model and series codes
 * in RuntimeConfig. It then queries the big-order status, which toggles the entry buttons and, for
 * a logged-in user, loads the first order record. handleOrderState picks list or card from the
 * fetched orders, the login snapshot and tabType. bindViews waits for the first resume, then
 * collects login-status changes and builds the list, header logo, background and tip. Click
 * handlers, EventBus events and callbacks all share currentOrder, tabType, loginPending and
 * orderModel.orderList.
 */
package com.meizu.galtanor.ui.home.buying

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meizu.galtanor.GaltaNorApp
import com.meizu.galtanor.databinding.FragmentBuyingCarBinding
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.home.buying.adapter.CarTabSrcAdpter
import com.meizu.galtanor.ui.home.tab.ViewCachedTabFragment
import com.meizu.galtanor.ui.order.OrderInfoModel
import com.meizu.myplusbase.net.bean.BannerPosition
import com.meizu.myplusbase.net.bean.BaseInfoBean
import com.meizu.myplusbase.net.bean.CarTabSrcData
import com.meizu.myplusbase.net.bean.IndexCode
import com.meizu.myplusbase.net.bean.OrderListInfoBean
import com.meizu.myplusbase.net.bean.QueryBigTimeBean
import com.meizu.myplusbase.net.bean.QueryPayOrderBean
import com.meizu.myplusbase.net.bean.QueryPriceDetailBean
import com.cyderix.dreamcar.R
import app.banner.CarOrderUtils
import app.banner.ImageLoader
import app.banner.PlayerConfig
import app.banner.RuntimeConfig
import app.banner.SkuFeatureFormatter
import app.banner.launchCollect
import app.ui.DensityUtils
import app.ui.host.hostActivity
import app.util.navigateFromFragment
import app.util.registerEventBus
import app.util.unregisterEventBus
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import account.login.LoginGate
import account2.AccountManager
import app.feedstate.FeedResult
import app.net.callback.ResultCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.TipsDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson

/**
 * 首页购车页。
 *
 * 根据大订开启状态与登录状态，展示车型介绍列表或订单配置卡片。
 */
class HomeBuyingCarFragment : ViewCachedTabFragment<FragmentBuyingCarBinding>() {

    /**
     * Serves the order queries, the deletion and the state LiveData; the card and popup handlers
     * read element 0 of its orderList.
     */
    private val orderModel: OrderInfoModel by viewModels()
    /**
     * Used only by loadCarInfo for queryBaseInfo.
     */
    private val carInfoModel: OrderInfoModel by viewModels()
    /**
     * Set when an order-car tap is stopped by the login gate; the login-status collector in
     * bindViews clears it and calls loadPayOrder once the user is logged in.
     */
    private var loginPending: Boolean = false
    /**
     * Inflated from the application instance at construction with no parent, so it does not depend
     * on the fragment's view. initView later gives it full-screen layout params, and initCarList
     * adds it as the adapter header.
     */
    private val headerView: View =
        LayoutInflater.from(GaltaNorApp.instance).inflate(R.layout.home_fragment_buying_car, null)
    /**
     * These lookups run at construction, right after inflation; requireViewById throws if an id is
     * missing from the layout. Several buttons have a twin in the binding, and loadBigTimeState
     * toggles both copies together.
     */
    val relConfigure = headerView.requireViewById<LinearLayout>(R.id.lin_configure)
    val tvBookTestDrive = headerView.requireViewById<AppCompatButton>(R.id.btn_book_test_drive)
    val tvOrderCarNow = headerView.requireViewById<AppCompatButton>(R.id.btn_order_car_now)
    val tvOrderBookNow = headerView.requireViewById<AppCompatButton>(R.id.btn_order_book_now)
    private val tvTabSwitch = headerView.requireViewById<TextView>(R.id.tv_tab_switch)
    val linTabSwitch = headerView.requireViewById<LinearLayout>(R.id.lin_tab_switch)
    val tvOrderBenefit = headerView.requireViewById<TextView>(R.id.tv_order_benefit)
    val tvModelStory = headerView.requireViewById<TextView>(R.id.tv_model_story)
    val imgLogo = headerView.requireViewById<AppCompatImageView>(R.id.img_logo)
    val tvBuyingCarTitle = headerView.requireViewById<AppCompatTextView>(R.id.tv_buying_car_title)
    val tvWorldFirst = headerView.requireViewById<AppCompatTextView>(R.id.tv_world_first)
    val tvContent = headerView.requireViewById<AppCompatTextView>(R.id.tv_content)
    val imgHomeBg = headerView.requireViewById<AppCompatImageView>(R.id.img_home_bg)
    private val carTabAdapter = CarTabSrcAdpter()
    /**
     * The first order from the latest list query; it is cleared before each reload and feeds the
     * card texts in handleOrderState and loadPriceDetail.
     */
    private var currentOrder: OrderListInfoBean.OrderQueryList? = null
    private var isLoggedIn: Boolean = false
    /**
     * 0 means no explicit choice, so the card shows when an order exists; 1 means the list was
     * chosen and 2 the card. An empty result resets it to 0, and a logged-out snapshot forces it
     * to 1.
     */
    private var tabType = 0

    /**
     * 初始化 View：绑定点击事件、注册事件总线、加载车型信息。
     */
    override fun setupViews() {
        // loadCarInfo starts the asynchronous chain of base info, big-order status and, when
        // logged in, order records.
        bindClickListeners()
        registerEventBus(this)
        loadCarInfo()
        // This is a snapshot taken at setup and again on each order reload. `handleOrderState`
        // reads this value rather than the live login status.
        isLoggedIn = AccountManager.isLoggedIn()
    }

    /**
     * Header buttons and their binding twins get separate handlers, but each pair does the same
     * thing: onOrderCarClick matches onOrderCarNowClick, and onBookNowClick matches
     * onBookCarClick.
     */
    private fun bindClickListeners() {
        relConfigure.setOnClickListener { onWebConfigClick(it) }
        tvBookTestDrive.setOnClickListener { onHomeTabClick(it) }
        tvOrderCarNow.setOnClickListener { onOrderCarClick(it) }
        binding?.tvBookTestDrive?.setOnClickListener { onTestDriveClick(it) }
        binding?.tvOrderCarNow?.setOnClickListener { onOrderCarNowClick(it) }
        tvOrderBookNow.setOnClickListener { onBookNowClick(it) }
        binding?.tvOrderBookNow?.setOnClickListener { onBookCarClick(it) }
        tvTabSwitch.setOnClickListener { onTabSwitchToCarClick(it) }
        binding?.inCarTab?.tvTabSwitch?.setOnClickListener { onTabSwitchToOptionsClick(it) }
        binding?.inCarTab?.imgMore?.setOnClickListener { onMoreClick(it) }
        binding?.inCarTab?.linSalePrice?.setOnClickListener { onSalePriceClick(it) }
        binding?.inCarTab?.tvOrderNow?.setOnClickListener { onOrderNowClick(it) }
        // 设置订单卡片弹窗回调（删除 / 修改配置）
        DensityUtils.setCallback(object : DensityUtils.Callback {
            // Uses the first order, the one the card shows; a null list passes a null id, and
            // showDeleteDialog then skips deletion on confirm.
            override fun onConfirm() {
                val order = orderModel.orderList?.get(0)
                showDeleteDialog(order?.orderBigId)
            }

            // Passing a non-empty orderSn makes navigateToDadingConfig take the branch that also
            // sends pageSources "WishOrder".
            override fun reset() {
                val order = orderModel.orderList?.get(0)
                navigateToDadingConfig(order?.orderSn, "WishOrder")
            }
        })
        binding?.inCarTab?.linMoreWishlist?.setOnClickListener {
            navigateFromFragment("/order/wishlist/record")
        }
    }

    /**
     * Opens the shared web page with a fixed configuration URL and title.
     */
    private fun onWebConfigClick(view: View) {
        navigateFromFragment("/web/common_page") {
            withString("load_url", "https://static-web.automaker.example/car-config.html")
            withString("web_title", "\u53c2\u6570\u914d\u7f6e")
        }
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    private fun onHomeTabClick(view: View) {
        (activity as GaltaNorHomeActivity).selectDriveTab()
    }

    /**
     * A true result from the login gate is treated as "login required": the tap is remembered in
     * loginPending and finished after login by the collector in bindViews.
     */
    private fun onOrderCarClick(view: View) {
        if (LoginGate.requireLoginThen(requireActivity())) {
            loginPending = true

            return
        }
        loginPending = false
        loadPayOrder()
    }

    /**
     * Same flow as onOrderCarClick, for the twin button in the fragment binding.
     */
    private fun onOrderCarNowClick(view: View) {
        if (LoginGate.requireLoginThen(requireActivity())) {
            loginPending = true
            return
        }
        loginPending = false
        loadPayOrder()
    }

    /**
     * Same as onHomeTabClick, and it carries the same cast requirement.
     */
    private fun onTestDriveClick(view: View) {

        (activity as GaltaNorHomeActivity).selectDriveTab()
    }

    /**
     * Unlike the order-car handlers, this sets no pending flag, so the user must tap again after
     * logging in.
     */
    private fun onBookNowClick(view: View) {
        if (LoginGate.requireLoginThen(requireActivity())) {
            return
        }
        navigateFromFragment("/buying/book/car")
    }

    private fun onBookCarClick(view: View) {
        if (LoginGate.requireLoginThen(requireActivity())) {
            return
        }
        navigateFromFragment("/buying/book/car")
    }

    /**
     * Header switch: records the card choice so later order reloads keep the card shown.
     */
    private fun onTabSwitchToCarClick(view: View) {
        tabType = 2
        binding?.recyclerBuyingCar?.setGone()
        binding?.inCarTab?.linCarTab?.setVisible()
    }

    /**
     * Card switch: records the list choice, which handleOrderState keeps on later reloads while
     * the snapshot is logged in.
     */
    private fun onTabSwitchToOptionsClick(view: View) {
        tabType = 1
        binding?.recyclerBuyingCar?.setVisible()
        binding?.inCarTab?.linCarTab?.setGone()
    }

    /**
     * Opens the preview for the first order with modifyStatus 2. If orderList is null, orderSn and
     * skuId are sent as null.
     */
    private fun onSalePriceClick(view: View) {
        val order = orderModel.orderList?.get(0)
        navigateFromFragment("/buying/dading/preview") {
            withString("orderSn", order?.orderSn)
            withString("skuId", order?.itemSkuId)
            withInt("modifyStatus", 2)
            withString("carModelCode", RuntimeConfig.config.firstValue)
            withString("carSeriesCode", RuntimeConfig.config.secondValue)
        }
    }

    /**
     * confirmOrder "1" opens the order detail page. Any other value, including a null order, opens
     * the confirm page. The same rule appears in showPayDialogInternal.
     */
    private fun onOrderNowClick(view: View) {
        val order = orderModel.orderList?.get(0)
        if (order?.confirmOrder == "1") {
            navigateFromFragment("/order/detail") {
                withString("orderSn", order?.orderSn)
                withString("skuId", order?.itemSkuId)
            }
        } else {
            navigateFromFragment("/order/confirm/order") {
                withString("skuId", order?.itemSkuId)
                withString("orderSn", order?.orderSn)
            }
        }
    }

    /**
     * Left empty because loading starts in setupViews and bindViews.
     */
    override fun onLazyLoad() {}

    /**
     * Builds one item per banner image, so three banners give three items. When the banner list is
     * null or empty, it falls back to the five bundled chart images.
     */
    private fun initCarList() {
        binding?.recyclerBuyingCar?.layoutManager = LinearLayoutManager(hostActivity)
        val list = ArrayList<CarTabSrcData>()
        val bannerList = CarOrderUtils.getBannerSourceList(BannerPosition.SMALL_ORDER_HOME_LIST.value)
        Log.e("bannerList::", Gson().toJson(bannerList))
        if (bannerList != null && bannerList.isNotEmpty()) {
            for (index in bannerList.indices) {
                list.add(CarTabSrcData(bannerList[index].imageUrl))
            }
        } else {
            list.add(CarTabSrcData(R.mipmap.icon_long_chart_1))
            list.add(CarTabSrcData(R.mipmap.icon_long_chart_2))
            list.add(CarTabSrcData(R.mipmap.icon_long_chart_3))
            list.add(CarTabSrcData(R.mipmap.icon_long_chart_4))
            list.add(CarTabSrcData(R.mipmap.icon_long_chart_5))
        }


        // The header is added before the list, so it sits at adapter position 0 above the images.
        carTabAdapter.addHeaderView(headerView)
        carTabAdapter.setList(list)
        binding?.recyclerBuyingCar?.adapter = carTabAdapter
    }

    /**
     * 初始化 RecyclerView 滚动监听。
     * 下滑超过（屏幕高度 - 标题栏高度）时显示标题栏并设为 grey4 背景，否则隐藏并设为透明背景。
     */
    private fun initView() {
        // Sizes the header to the screen height so it fills the first screen. The title bar
        // appears once the scroll offset reaches the screen height minus the title bar height:
        // with 2400 and 160 px, that is at 2240. If the title bar is not yet measured, its height
        // is 0 and the threshold becomes the full screen height. The !! throws if the binding is
        // null.
        val dm = DisplayMetrics()
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val heightPixels = dm.heightPixels
        headerView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, heightPixels
        )
        // 下拉超过该距离后标题栏变色
        val scrollY_335: Int = heightPixels - binding?.linTitle?.height!!
        binding?.recyclerBuyingCar?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Uses the accumulated offset rather than dy, so the result does not depend on how
                // the scroll was split into steps.
                val scrolledY = recyclerView.computeVerticalScrollOffset()
                // Whichever inner branch runs, the bar ends up visible with the grey4 background.
                if (scrolledY > 0 && scrolledY >= scrollY_335) {
                    if (scrolledY != 0 || scrolledY > heightPixels) {
                        binding?.linTitle?.visibility = View.VISIBLE

                        binding?.linTitle?.setBackgroundColor(resources.getColor(R.color.grey4))
                    } else {
                        scrolledY / heightPixels
                        binding?.linTitle?.setBackgroundColor(resources.getColor(R.color.grey4))
                        binding?.linTitle?.visibility = View.VISIBLE
                    }
                } else {
                    // An alpha of 0 makes the colour fully transparent whatever the RGB values,
                    // and the bar is then removed from layout.
                    binding?.linTitle?.setBackgroundColor(Color.argb(0, 227, 29, 26))
                    binding?.linTitle?.visibility = View.GONE
                }
            }
        })
    }

    /** 点击"更多"按钮弹出修改/删除 popupWindow */
    private fun onMoreClick(view: View) {
        // The popup's delete and modify actions come back through the DensityUtils callback set in
        // bindClickListeners.
        DensityUtils.showAnchoredPopup(
            hostActivity,
            binding?.inCarTab?.imgMore,
            60
        )
    }

    /**
     * Calls orderModel.deleteWish with the given id. Records reload on success and on failure
     * alike, so the card follows whatever the server now holds.
     */
    private fun loadOrderDetail(orderBigId: Int) {
        showProgress()
        orderModel.deleteWish(orderBigId, object : ResultCallback<String> {
            override fun onSuccess(result: String?) {
                hideProgress()
                loadOrderRecords()
            }

            override fun onFailure(msg: String?) {
                hideProgress()
                if (msg != null) {
                    showToast(msg)
                }
                loadOrderRecords()
            }
        })
    }

    /** 判断用户是否拥有支付订单，展示打定配置页面Tip提示 */
    private fun loadPayOrder() {
        // A null result counts as no existing pay order: the tracker is called and the config page
        // opens fresh. appStatus 1 gives the paid-order dialog (type 1) and 2 the unpaid dialog
        // (type 2). Any other value only hides the progress.
        showProgress()
        // The series code comes from RuntimeConfig, which loadCarInfo fills on success.
        orderModel.queryPayOrder(RuntimeConfig.config.secondValue, object : ResultCallback<QueryPayOrderBean> {
            override fun onSuccess(result: QueryPayOrderBean?) {
                hideProgress()
                if (result == null) {
                    PlayerConfig.tracker.track(1)
                    navigateToDadingConfig()
                } else {
                    val appStatus = result.appStatus
                    if (appStatus == 1) {
                        showPayDialogInternal(
                            getString(R.string.paid_small_order),
                            getString(R.string.go_transfer_dading),
                            result,
                            1
                        )
                    } else if (appStatus == 2) {
                        showPayDialogInternal(
                            getString(R.string.unpaid_orders_tips),
                            getString(R.string.go_to_payment),
                            result,
                            2
                        )
                    }
                }
            }

            override fun onFailure(msg: String?) {
                hideProgress()
                if (msg != null) {
                    showToast(msg)
                }
            }
        })
    }

    /**
     * 跳转到大定配置页。
     *
     * @param orderSn 订单号（为空时不传订单号）
     */
    private fun navigateToDadingConfig(orderSn: String? = null, pageSources:String?=null) {
        // Null and empty orderSn both take this branch, which also drops any pageSources given.
        if (orderSn.isNullOrEmpty()) {
            navigateFromFragment("/buying/dading/config") {
                withString("carModelCode", RuntimeConfig.config.firstValue)
                withString("carSeriesCode", RuntimeConfig.config.secondValue)
            }
        } else {
            navigateFromFragment("/buying/dading/config") {
                withString("orderSn", orderSn)
                withString("carModelCode", RuntimeConfig.config.firstValue)
                withString("carSeriesCode", RuntimeConfig.config.secondValue)
                withString("pageSources",pageSources)
            }
        }
    }

    /**
     * 显示支付/下单提示弹窗。
     *
     * @param message 弹窗标题文本
     * @param confirm 确认按钮文本
     * @param info 支付订单信息
     * @param type 操作类型（1=去配置页，2=去支付/确认订单）
     */
    private fun showPayDialogInternal(
        message: String,
        confirm: String,
        info: QueryPayOrderBean?,
        type: Int
    ) {
        // activity!! throws if the fragment is detached when the dialog is built.
        val dialog = TipsDialog(activity!!)
        dialog.setTitle(message, 0)
        dialog.setMessageVisibility(View.GONE)
        dialog.setButtonTexts(getString(R.string.continue_place_order), confirm)
        dialog.setListener(object : TipsDialog.ConfirmListener {
            override fun onConfirm() {
                dialog.dismiss()
                // Type 1 reopens config for the paid order with no pageSources. Type 2 chooses
                // detail or confirm by confirmOrder, as onOrderNowClick does.
                if (type == 1) {
                    PlayerConfig.tracker.track(1)
                    navigateToDadingConfig(info?.orderSn)
                } else if (type == 2) {
                    if (info?.confirmOrder == "1") {
                        navigateFromFragment(
                            this@HomeBuyingCarFragment,
                            "/order/detail"
                        ) {
                            withString("orderSn", info?.orderSn)
                            withString("skuId", info?.itemSkuId)
                        }
                    } else {
                        navigateFromFragment(
                            this@HomeBuyingCarFragment,
                            "/order/confirm/order"
                        ) {
                            withString("skuId", info?.itemSkuId)
                            withString("orderSn", info?.orderSn)
                        }
                    }
                }
            }

            // Dismissing through cancel tracks the event and opens config without an order number,
            // the same as a null pay-order result.
            override fun cancel() {
                dialog.dismiss()
                PlayerConfig.tracker.track(1)
                navigateToDadingConfig()
            }
        })
        dialog.show()
    }

    /** 显示删除订单确认弹窗 */
    private fun showDeleteDialog(orderBigId: Int?) {
        // The dialog also opens for a null id, but confirming then only dismisses it.
        val dialog = TipsDialog(activity!!)
        dialog.setTitle("配置单删除后无法恢复,确定删除吗?", 0)
        dialog.setMessageVisibility(View.GONE)
        dialog.setButtonTexts(getString(R.string.galtanor_cancel), getString(R.string.confirm_text))
        dialog.setListener(object : TipsDialog.ConfirmListener {
            override fun onConfirm() {
                dialog.dismiss()
                orderBigId?.let { loadOrderDetail(it) }
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Refreshes the login snapshot that handleOrderState reads. Old observers are removed first;
     * without that, each reload would add another observer and handleOrderState would run several
     * times per result. The query's status list holds the single value 2.
     */
    private fun loadOrderRecords() {
        val statusList = arrayListOf(2)
        isLoggedIn = AccountManager.isLoggedIn()
        orderModel.state.removeObservers(this)
        orderModel.state.observe(this) { handleOrderState(it) }
        orderModel.queryOrderList("", 1, 1, statusList, 0)
    }

    /**
     * String templates store a null code as the text "null". A failure is ignored silently, so the
     * big-order status query is never started.
     */
    private fun loadCarInfo() {
        carInfoModel.queryBaseInfo("", "", object : ResultCallback<BaseInfoBean> {
            override fun onSuccess(result: BaseInfoBean?) {
                if (result == null) return
                RuntimeConfig.config.firstValue = "${result.carModelCode}"
                RuntimeConfig.config.secondValue = "${result.carSeriesCode}"
                loadBigTimeState()
            }

            override fun onFailure(msg: String?) {
            }
        })
    }

    /**
     * 查询大订开启状态，决定页面 UI 呈现模式。
     * 开启时展示参数配置、预约试驾与立即订车入口，关闭时仅展示立即预订入口。
     */
    private fun loadBigTimeState() {
        // A bigOrderStatus of "1" counts as open; any other value, including null, counts as
        // closed. A null result changes nothing. In the closed branch, the list and card
        // visibility are left as they were.
        val carSeriesCode = RuntimeConfig.config.secondValue
        orderModel.queryBigTime(carSeriesCode, object : ResultCallback<QueryBigTimeBean> {
            override fun onSuccess(result: QueryBigTimeBean?) {
                if (result == null) {
                    return
                }
                if (result.bigOrderStatus == "1") {// 大订已开启
                    relConfigure.setVisible()
                    tvBookTestDrive.setVisible()
                    tvOrderCarNow.setVisible()
                    binding?.tvBookTestDrive?.setVisible()
                    binding?.tvOrderCarNow?.setVisible()
                    tvOrderBookNow.setGone()
                    binding?.tvOrderBookNow?.setGone()
                    val orderBenefit = CarOrderUtils.getTextInfoByCode(IndexCode.BIG_ORDER_NOW_BUY.value)
                    if (orderBenefit != null) {
                        tvOrderBenefit.text = orderBenefit.text
                    }
                    // Cleared so the reload below starts without the previous order.
                    currentOrder = null
                    // Checks the live login status here, not the isLoggedIn snapshot.
                    if (AccountManager.isLoggedIn()) {
                        loadOrderRecords()
                    } else {
                        binding?.recyclerBuyingCar?.setVisible()
                        binding?.inCarTab?.linCarTab?.setGone()
                        linTabSwitch.setGone()
                    }
                } else {
                    relConfigure.setGone()
                    tvBookTestDrive.setGone()
                    tvOrderCarNow.setGone()
                    binding?.tvBookTestDrive?.setGone()
                    binding?.tvOrderCarNow?.setGone()
                    tvOrderBookNow.setVisible()
                    binding?.tvOrderBookNow?.setVisible()
                    val orderBenefit = CarOrderUtils.getTextInfoByCode(IndexCode.SMALL_ORDER_NOW_BUY.value)
                    if (orderBenefit != null) {
                        tvOrderBenefit.text = orderBenefit.text
                    }
                }
            }

            override fun onFailure(msg: String?) {
                if (msg != null) {
                    showToast(msg)
                }
            }
        })
    }

    /**
     * Error results, and any state other than ItemsSuccess, leave the UI unchanged. Example:
     * logged in with tabType 0 and one order, the card shows. After tapping the card's switch
     * (tabType 1), the next reload keeps the list with the switch visible.
     */
    private fun handleOrderState(state: FeedResult) {
        if (state is FeedResult.ErrorResult) {
            return
        }
        if (state is FeedResult.ItemsSuccess) {
            val orderList = orderModel.orderList
            if (orderList == null || orderList.size == 0) {
                binding?.recyclerBuyingCar?.setVisible()
                binding?.inCarTab?.linCarTab?.setGone()
                linTabSwitch.setGone()
                tabType = 0
            } else {
                currentOrder = orderList[0]
                // isLoggedIn is the snapshot refreshed in loadOrderRecords.
                if (isLoggedIn) { //已经登录
                    if (tabType == 1) {//tabType = 1 表示展示介绍列表
                        binding?.recyclerBuyingCar?.setVisible()
                        binding?.inCarTab?.linCarTab?.setGone()
                        linTabSwitch.setVisible()
                    } else if (tabType == 0 || tabType == 2) {//tabType = 0 / 2 表示展示订单卡片
                        binding?.recyclerBuyingCar?.setGone()
                        binding?.inCarTab?.linCarTab?.setVisible()
                        linTabSwitch.setVisible()
                    }
                } else {

                    tabType = 1
                    binding?.recyclerBuyingCar?.setVisible()
                    binding?.inCarTab?.linCarTab?.setGone()
                    linTabSwitch.setVisible()
                }
                binding?.inCarTab?.tvCarName?.text = currentOrder?.seriesName
                binding?.inCarTab?.tvCarSeries?.text = currentOrder?.modelName
                // The price text is "¥" followed by the base price formatted by CarOrderUtils.
                binding?.inCarTab?.tvSalePrice?.text =
                    "¥" + CarOrderUtils.formatDecimal(currentOrder?.basePrice)
                // Shows the order's model image first; loadPriceDetail may replace it with the SKU
                // preview.
                binding?.inCarTab?.imgCar?.let { ImageLoader.loadCropped(it, currentOrder?.modelUrl) }
                // Requests the price detail for the same order to fill in the configuration text,
                // the colour and possibly a better image.
                loadPriceDetail(currentOrder!!.orderSn, currentOrder!!.itemSkuId)
            }
        }
    }

    /**
     * The preview image replaces the card image only when it is non-empty. The series label is
     * rebuilt as model name plus colour, and a null model name becomes the text "null" in front of
     * the colour.
     */
    private fun loadPriceDetail(orderSn: String?, skuId: String?) {
        orderModel.queryPriceDetail(orderSn, skuId, object :ResultCallback<QueryPriceDetailBean> {
            override fun onSuccess(result: QueryPriceDetailBean?) {
                if (result == null) return
                val skuInfoBean = result.skuInfoResponse
                val imgCar = binding?.inCarTab?.imgCar
                if (!skuInfoBean.preViewImage.isNullOrEmpty() && imgCar != null) {
                    ImageLoader.loadCropped(imgCar, skuInfoBean.preViewImage)
                }
                val skuFeatureInfos = skuInfoBean.skuFeatureInfos
                binding?.inCarTab?.tvConfigure?.text = SkuFeatureFormatter.joinSkuFeatureInfos(skuFeatureInfos)
                val color = SkuFeatureFormatter.formatColor(skuFeatureInfos)
                binding?.inCarTab?.tvCarSeries?.text = currentOrder?.modelName + color
            }

            override fun onFailure(msg: String?) {
                if (msg != null) {
                    showToast(msg)
                }
            }
        })
    }

    /**
     * Paired with the registration in setupViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Returns the list to its top each time the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        binding?.recyclerBuyingCar?.scrollToPosition(0)
    }

    /**
     * "refreshCarBuyingTab" reloads the orders only when logged in. "refreshTab" re-queries the
     * big-order status, which reloads the orders itself when the status is open and the user is
     * logged in. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderRecordComplete(event: String) {
        if (event == "refreshCarBuyingTab") {
            currentOrder = null
            if (AccountManager.isLoggedIn()) {
                loadOrderRecords()
            }
        } else if (event == "refreshTab") {
            loadBigTimeState()
        }
    }

    override fun bindViews(binding: FragmentBuyingCarBinding, savedState: Bundle?) {
        // The block starts at the first resume. Each login-status emission re-queries the status
        // and finishes a pending order-car tap.
        lifecycleScope.launchWhenResumed {
            AccountManager.FlowHolder.statusFlow.launchCollect(this) {
                loadBigTimeState()
                if (AccountManager.isLoggedIn() && loginPending) {
                    loginPending = false
                    loadPayOrder()
                }
            }
            // initView sets the header's layout params before initCarList adds the header to the
            // adapter.
            initView()
            initCarList()
            //展品牌Logo
            val bannerInfoBean = CarOrderUtils.getBannerSourceByPosition(BannerPosition.TEST_HOME_LOGO.value)
            if (bannerInfoBean != null) {
                // A logo banner hides the title texts with setInvisible, so their space stays and
                // the logo replaces them.
                tvBuyingCarTitle.setInvisible()
                tvWorldFirst.setInvisible()
                tvContent.setInvisible()
                imgLogo.setVisible()
                Glide.with(hostActivity).asBitmap()
                    .load(bannerInfoBean.imageUrl).into(imgLogo)
            } else {
                tvBuyingCarTitle.setVisible()
                tvWorldFirst.setVisible()
                tvContent.setVisible()
                imgLogo.setGone()
            }
            //展示首页背景图
            val bannerBgInfoBean = CarOrderUtils.getBannerSourceByPosition(BannerPosition.SMALL_ORDER_HOME_LOGO.value)
            if (bannerBgInfoBean != null) {
                // With disk caching off, the background is not written to disk; the placeholder
                // shows while it loads and on error.
                Glide.with(imgHomeBg).load(bannerBgInfoBean.imageUrl)
                    .error(R.drawable.icon_image_placehold).placeholder(R.drawable.icon_image_placehold)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgHomeBg)
            }

            //展示tip
            val tipsInfo = CarOrderUtils.getTextInfoByCode(IndexCode.SMALL_ORDER_MINIFONT.value)
            if (tipsInfo != null) {
                tvModelStory.text = tipsInfo.text
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBuyingCarBinding {
        // Inflated without the container, so the root gets no parent layout params.
        return FragmentBuyingCarBinding.inflate(inflater)
    }
}
