/*
 * Shows one car order, loaded by its order number, and lets the user act on it. Each resume, and
 * each refresh event, cancels the countdown timers and queries the order through OrderInfoModel.
 * The result is bound into the status header, the payment and refund rows, the production
 * progress, the owner block, the store list, the price breakdown and the equity list. The price
 * breakdown is requested only while priceRefreshed is false, so an ordinary resume keeps the
 * breakdown already shown. Buttons read orderInfoModel.orderDetail as the latest loaded order.
 * They open route screens or TipsDialog prompts, or send change requests that reload the order
 * when they finish. String events on EventBus start reloads here and tell other screens to
 * refresh.
 */
package com.meizu.galtanor.ui.order

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.callback.ResultCallback
import app.util.PermissionHelper
import app.util.StatusBarHelper
import app.util.navigateFromActivity
import app.util.registerEventBus
import app.util.unregisterEventBus
import app.util2.logInfo
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.meizu.galtanor.databinding.ActivityOrderDetailBinding
import com.meizu.galtanor.ui.home.dialog.EquityCustomDialog
import com.meizu.galtanor.ui.home.dialog.OptionCustomDialog
import com.meizu.galtanor.ui.order.provider.DiscountAdapter
import com.meizu.galtanor.ui.order.provider.ExpandingAdapter
import com.meizu.galtanor.ui.order.provider.OrderEquityAdapter
import com.meizu.galtanor.ui.order.provider.PriceDetailsAdapter
import com.meizu.galtanor.ui.order.provider.StoreListAdapter
import com.meizu.myplusbase.net.bean.DiscountList
import com.meizu.myplusbase.net.bean.OptionBean
import com.meizu.myplusbase.net.bean.OrderDeductionBean
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.OrderEquityListBean
import com.meizu.myplusbase.net.bean.OrderRefundBean
import com.meizu.myplusbase.net.bean.PostLockedOrderRequest
import com.meizu.myplusbase.net.bean.PostModifyPurchasePlanRequest
import com.meizu.myplusbase.net.bean.PostModifyStoreRequest
import com.meizu.myplusbase.net.bean.PriceDetailsBean
import com.meizu.myplusbase.net.bean.QueryPayOrderBean
import com.meizu.myplusbase.net.bean.QueryPriceDetailBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import app.banner.AesCrypto
import app.banner.CarOrderUtils
import app.banner.CustomerServiceHelper
import app.banner.ImageLoader
import app.banner.OrderCountdown
import app.banner.OrderStatusBinder
import app.banner.OrderStatusChecker
import app.banner.PlayerConfig
import app.banner.PriceFormatter
import app.banner.RuntimeConfig
import app.banner.SkuFeatureFormatter
import app.banner.StoreMatcher
import app.banner.observeNonNull
import kotlinx.coroutines.launch
import location.LocationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.ServiceLocator
import ui.dialog.TipsDialog

/**
 * Route target "/order/detail". The order number must arrive as the "orderSn" extra, because
 * loadOrderDetail returns before showing the loading state when it is null, and then nothing on
 * the screen is filled.
 */
@Route(path = "/order/detail")
class OrderDetailActivity : BaseUiComponentBindingActivity<ActivityOrderDetailBinding>() {

    /**
     * Key for every order request. It is read by loadOrderDetail and lockOrder, passed to
     * loadPriceDetail, and handed to the transfer path in showTransferDialog.
     */
    @JvmField
    @Autowired(name = "orderSn")
    var orderSn: String? = null

    /**
     * Overwritten from itemSkuId on every bind. An empty value or "0" means the order has no
     * configured SKU: the configuration row and price details are hidden, and the car image comes
     * from the order's model URL.
     */
    @JvmField
    @Autowired(name = "skuId")
    var skuId: String? = null

    /**
     * Reassigned whenever the car image is loaded, to the preview image or the model URL, so it
     * matches the image currently on screen.
     */
    @JvmField
    @Autowired(name = "modelUrl")
    var modelUrl: String? = null

    /**
     * Internal so that code in this module holding the activity can reach it. Handlers here treat
     * its orderDetail as the most recent order returned by queryOrderDetail.
     */
    internal val orderInfoModel by viewModels<OrderInfoModel>()

    private val equityCenterModel by viewModels<EquityCenterModel>()
    /**
     * Each adapter is created once with the activity and reused across reloads. Only setList
     * replaces its data.
     */
    private var equityAdapter = OrderEquityAdapter(this)
    private var priceDetailsAdapter = PriceDetailsAdapter(this)
    private var discountAdapter = DiscountAdapter(this)
    private var deductionAdapter = ExpandingAdapter(this)
    private var storeListAdapter = StoreListAdapter(this)
    /**
     * Becomes true once loadPriceDetail succeeds. While it is true, bindOrderDetail neither clears
     * nor re-requests the price breakdown. The "refreshPriceDetail" event and lockOrder set it
     * back to false so the next bind fetches prices again.
     */
    var priceRefreshed = false
    /**
     * The purchase plan id: 1 is full payment and 0 is instalments, matching the options built for
     * the plan dialog and the labels set in bindOrderStatus. It preselects the current option in
     * that dialog.
     */
    private var purchasePlan = 1
    /**
     * Whether the VIN text currently shows the full value. The eye icon flips it and then picks
     * the full or the masked text.
     */
    var vinVisible = false
    /**
     * A copy of orderInfoModel.orderDetail, taken right before the routes and dialogs that receive
     * this activity as an argument.
     */
    internal var orderDetail: OrderDetailBean? = null
    /**
     * Created lazily from the provider. Its confirm callback is attached once in
     * setupRecyclerViews, and both location updates and showStoreDialog push the current selection
     * into it.
     */
    private val storeOptionDialog by lazy { StoreOptionDialogProvider.instance() }
    /**
     * Holds at most two entries, the sale store (storeType 1) and then the receiver store
     * (storeType 2). It is rebuilt from scratch each time the dialog confirms or store details
     * arrive.
     */
    private var storeList: MutableList<StoreBean>? = null
    var locationHelper: LocationHelper? = null
    /**
     * Stored as strings and set only after a successful location fix. Until then both are null
     * when handed to the store dialog and the store query.
     */
    private var latitude: String? = null
    private var longitude: String? = null
    var city: String? = null
    /**
     * The sale store (type 1) and receiver store (type 2). The dialog uses them as its initial
     * selection, and they are replaced by dialog confirmation or by matching store details.
     */
    private var saleStore: StoreBean? = null
    private var receiverStore: StoreBean? = null
    private val storeViewModel by viewModels<StoreViewModel>()

    /**
     * Setup only happens here. The order itself is loaded in onResume, which runs after onCreate,
     * so the first load needs no separate call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before anything reads the @Autowired fields, so orderSn is in place by the first
        // onResume.
        ServiceLocator.getInstance().inject(this)
        setupRecyclerViews()
        bindClickListeners()
        // Needed so onOrderRecordComplete receives string events. onDestroy undoes it.
        registerEventBus(this)
        // The store observer is registered only once, here. Later calls to loadCarStoreDetail
        // reuse it instead of adding observers.
        observeStoreViewModel()

        // Location starts at creation only when this check passes. Otherwise the store-modify
        // button starts it on demand before opening the store dialog.
        if (CustomerServiceHelper.isServiceAvailable(this)) {
            initLocation()
        }
        // This activity is already registered, so it receives its own "refreshTab" post as well.
        // onOrderRecordComplete ignores every string except its two refresh keys, so the post
        // causes no reload here.
        EventBus.getDefault().post("refreshTab")
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        // Cancels the detail and payment timers on teardown so none outlives the screen. The
        // registration undone above pairs with the one in onCreate.
        OrderCountdown.cancelDetailAndPaymentTimers()
    }


    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns to the foreground, so changes made on the screens
        // it opens (buyer info, confirm order, cashier) appear on return. The price breakdown is
        // not re-requested unless priceRefreshed was reset.
        loadOrderDetail()
    }

    override fun onStop() {
        super.onStop()
        // Stops the countdowns while the screen is hidden. loadOrderDetail cancels them again
        // before binding fresh data.
        OrderCountdown.cancelDetailAndPaymentTimers()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(inflater)
    }

    /**
     * Besides the lists, this sets the status bar mode from the dark-mode state, underlines the
     * cancel link and wires the store dialog's confirm callback. It runs once, from onCreate.
     */
    private fun setupRecyclerViews() {
        StatusBarHelper.setStatusBarMode(this, !isDarkModeOn())

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        // The equity list starts empty. loadEquityList fills it after each order load.
        val equityList = ArrayList<OrderEquityListBean>()
        equityAdapter.setList(equityList)
        binding.recyclerview.adapter = equityAdapter

        equityAdapter.setItemClickListener(object : OrderEquityAdapter.ItemClickListener{
            override fun onItemClick(
                item: OrderEquityListBean,
                mList: List<OrderEquityListBean>
            ) {
                // A tap on any row opens the dialog with the whole list, not only the tapped item.
                showEquityDialog(responseList = mList)
            }

        })

        binding.tvCancelOrder.paintFlags = binding.tvCancelOrder.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Left is the sale store and right the receiver store. A null side is left out of
        // storeList, but its modify request is still sent with a null code and name. Neither
        // request reloads the order, so the screen shows the local list built here until the next
        // load.
        storeOptionDialog.setConfirmCallback { left, right ->
            saleStore = left
            receiverStore = right
            storeList = ArrayList()
            // Sets storeType here so the adapter can show each row's role, the same way
            // StoreMatcher does for loaded stores.
            left?.storeType = 1
            right?.storeType = 2
            left?.let { storeList!!.add(it) }
            right?.let { storeList!!.add(it) }
            setupStoreList()
            // The left store is the sale store and the right one the delivery store.
            modifySaleStore(left?.storeCode, left?.storeName)

            modifyReceiverStore(right?.storeCode, right?.storeName)
        }
    }

    /**
     * Every tap handler is throttled, so quick repeat taps do not open duplicate screens or
     * dialogs. The VIN long press is the only handler that is not.
     */
    private fun bindClickListeners() {
        binding.ivIcon.setThrottledClickListener { finish() }
        binding.tvConfigure.setThrottledClickListener {
            navigateFromActivity("/buying/dading/preview", ModifyOrderParams(this))
        }
        binding.inOrderInfo.linSeeProgress.setThrottledClickListener {
            // The order is copied into the activity field first, because the route setup receives
            // this activity.
            orderDetail = orderInfoModel.orderDetail
            navigateFromActivity("/order/schedule/details", OrderInfoPostcardInit(this))
        }
        binding.inOrderInfo.linPayDetails.setThrottledClickListener {
            orderDetail = orderInfoModel.orderDetail
            // With status 2 and no recorded small payment, there is nothing to show, so a toast
            // replaces the navigation.
            if (orderDetail?.orderPriceResponse?.littleRealPay.isNullOrEmpty() && orderDetail?.status == 2) {
                showToast("暂无支付记录")
                return@setThrottledClickListener
            }
            navigateFromActivity("/order/payment/details", OrderInfoPostcardSetup(this))
        }
        binding.inPayDetails.linPayDetails.setThrottledClickListener {
            orderDetail = orderInfoModel.orderDetail
            if (orderDetail?.status == 9 || orderDetail?.status == 10) {
                showToast("暂无支付记录")
            }
        }
        binding.inOrderInfo.tvModifyInfo.setThrottledClickListener {
            orderDetail = orderInfoModel.orderDetail
            navigateFromActivity("/order/buyer/info", OrderInfoPostcardFiller(this))
        }
        // Two options: full payment with id 1 and instalments with id 0. showPurchasePlanDialog
        // preselects the one matching purchasePlan.
        binding.inOrderInfo.tvCarPurchasePlanModify.setThrottledClickListener {
            val mList = ArrayList<OptionBean>()
            mList.add(OptionBean(getString(R.string.full_payment), 1))
            mList.add(OptionBean(getString(R.string.by_stages), 0))
            showPurchasePlanDialog(mList)

        }
        // When the service check failed in onCreate, location has not started yet, so it is
        // started here. The dialog still opens at once, with whatever coordinates are already
        // known, possibly null.
        binding.inPriceStore.tvStoreModify.setThrottledClickListener {
            if (CustomerServiceHelper.isServiceAvailable(this)) {
                showStoreDialog()
            } else {
                initLocation()
                showStoreDialog()
            }
        }
        binding.linCarPurchaseRights.setThrottledClickListener {
            // The list cached by the model from the last equity request. When it is null, the tap
            // does nothing.
            val mList = equityCenterModel.orderEquityList
            mList?.let {
                showEquityDialog(it)
            }

        }
        binding.tvContactPhone.setThrottledClickListener {
            CustomerServiceHelper.callService(this)
        }
        binding.tvSerialNumber.setThrottledClickListener {
            // Copies what the view shows, trimmed, so the clipboard holds exactly the visible
            // serial number.
            val code = binding.tvSerialNumber.text.toString().trim()
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("支付流水号", code)
            clipboard.setPrimaryClip(clip)
            showToast("支付流水号已复制到粘贴板")
        }
        binding.tvRefundSerialNumber.setThrottledClickListener {
            val code = binding.tvRefundSerialNumber.text.toString().trim()
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("退款流水号", code)
            clipboard.setPrimaryClip(clip)
            showToast("退款流水号已复制到粘贴板")
        }
        binding.tvOrderCopy.setThrottledClickListener {
            val orderDetailBean = orderInfoModel.orderDetail
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("订单号", orderDetailBean?.orderSn)
            clipboard.setPrimaryClip(clip)
            showToast("订单号已复制到粘贴板")
        }
        // Returning true consumes the long press so no click follows it. The full VIN is copied
        // from the order even while the view shows it masked.
        binding.tvVin.setOnLongClickListener { v ->
            val orderDetailBean = orderInfoModel.orderDetail
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("车架号", orderDetailBean?.vin)
            clipboard.setPrimaryClip(clip)
            showToast("车架号已复制到粘贴板")
            true
        }
        // Each tap flips vinVisible and rewrites the text. The masked form uses the same
        // maskString call and arguments as bindOrderStatus.
        binding.imgEye.setThrottledClickListener {
            val orderDetailBean = orderInfoModel.orderDetail
            vinVisible = !vinVisible
            if (vinVisible) {
                binding.tvVin.text = orderDetailBean?.vin
                binding.imgEye.setImageResource(R.drawable.icon_nav_eye2)
            } else {
                val maskedEvin = CarOrderUtils.maskString(orderDetailBean?.vin, 3, 8)
                binding.tvVin.text = maskedEvin
                binding.imgEye.setImageResource(R.drawable.icon_nav_uneye2)
            }
        }
        binding.tvCancelOrder.setThrottledClickListener {
            val orderDetailBean = orderInfoModel.orderDetail
            // Without a loaded status the tap does nothing. Statuses 0 to 3 map to actions 1 to 4,
            // which pick the dialog's message and what OrderActionListener does on confirm. Any
            // other status shows no dialog.
            val status = orderDetailBean?.status ?: return@setThrottledClickListener
            when (status) {
                0 -> {
                    val message = getString(R.string.sure_cancel_order)
                    val confirm = getString(R.string.cancel_order)
                    showCancelDialog(message, confirm, 1)
                }
                1 -> {
                    val message = getString(R.string.apply_for_refund)
                    val confirm = getString(R.string.refund)
                    showCancelDialog(message, confirm, 2)
                }
                2 -> {
                    val message = getString(R.string.cancel_order)
                    val confirm = getString(R.string.cancel_order)
                    showCancelDialog(message, confirm, 3)
                }
                3 -> {
                    val message = getString(R.string.apply_for_refund)
                    val confirm = getString(R.string.refund)
                    showCancelDialog(message, confirm, 4)
                }
            }
        }
        // A dispatch on order status. Each status either opens a route, shows a dialog, queries
        // payment state or calls customer service. Statuses not listed do nothing.
        binding.tvPay.setThrottledClickListener {
            orderDetail = orderInfoModel.orderDetail
            val status = orderDetail?.status ?: return@setThrottledClickListener
            when (status) {
                0 -> {
                    navigateFromActivity("/buying/cashier", OrderAmountParamsInitializer(this))
                }
                1 -> {
                    // The transfer dialog shows only after toBigOrderTime has passed. For example,
                    // a time of 10:00:00 checked at 10:05:00 gives a negative difference and opens
                    // the dialog. Before that time, or with no time set, the tap does nothing.
                    val toBigOrderTime = orderDetail?.toBigOrderTime
                    if (!toBigOrderTime.isNullOrEmpty()) {
                        val toBigOrderTimeInMillis = CarOrderUtils.parseDateToMillis(toBigOrderTime, "yyyy-MM-dd HH:mm:ss")
                        val timeDiff = toBigOrderTimeInMillis - System.currentTimeMillis()
                        if (timeDiff <= 0) {
                            showTransferDialog()
                        }
                    }
                }
                // These statuses first ask the server about a related pay order. queryPayOrder
                // then decides between a prompt and the config screen.
                9, 10, 11, 12, 14, 15 -> {
                    queryPayOrder()
                }
                13 -> {
                    CustomerServiceHelper.callService(this)
                }
                2 -> {
                    // Only confirmOrder equal to "1" goes straight to the cashier. Any other
                    // value, including null, goes to the confirm-order screen first.
                    if (orderDetail?.confirmOrder == "1") {
                        navigateFromActivity("/buying/cashier", OrderBriefParamsInitializer(this))
                    } else {
                        navigateFromActivity("/order/confirm/order", SkuOrderParamsInitializer(this))
                    }
                }
                3 -> {
                    showLockDialog()
                }
                6 -> {
                    showBalanceDialog()
                }
                16 -> {
                    CustomerServiceHelper.callService(this)
                }
            }
        }
    }

    /**
     * Handles store details requested by bindOrderStatus. A success with null or empty data hides
     * the store section. Otherwise the stores whose codes match the order's sale and receiver
     * codes are marked type 1 and type 2 and put into storeList. Loading and error states are
     * ignored.
     */
    private fun observeStoreViewModel() {
        observeNonNull(storeViewModel.getStoreDetail()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    val items = resource.data
                    if (items.isNullOrEmpty()) {
                        setGone(binding.inPriceStore.linStoreInfos)
                        return@observeNonNull
                    }
                    setVisible(binding.inPriceStore.linStoreInfos)
                    storeList = ArrayList()
                    val detail = orderInfoModel.orderDetail
                    val storeResp = detail?.orderStoreResponse

                    // StoreMatcher receives a mutable copy, not the Resource's own list.
                    val nearbyList = items.toMutableList()

                    // A code with no matching store gives null, so storeList can end up with zero,
                    // one or two entries.
                    saleStore = StoreMatcher.findAndSetStoreType(storeResp?.saleStoreCode, 1, nearbyList)
                    receiverStore = StoreMatcher.findAndSetStoreType(storeResp?.receiverStoreCode, 2, nearbyList)

                    saleStore?.let { storeList?.add(it) }
                    receiverStore?.let { storeList?.add(it) }
                    setupStoreList()
                }

                else -> Unit
            }
        }
    }

    /**
     * Delivered on the main thread because it touches views. "refreshOrderDetail" reloads and
     * passes "refreshOrder" on to other subscribers. "refreshPriceDetail" also clears
     * priceRefreshed so the reload re-requests the price breakdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderRecordComplete(data: String) {
        if (data == "refreshOrderDetail") {
            loadOrderDetail()
            EventBus.getDefault().post("refreshOrder")
        } else if (data == "refreshPriceDetail") {
            priceRefreshed = false
            loadOrderDetail()
        }
    }

    /**
     * Cancelling first keeps an old countdown from running against data about to be replaced. A
     * null orderSn stops here before the loading state is shown.
     */
    private fun loadOrderDetail() {
        OrderCountdown.cancelDetailAndPaymentTimers()
        val sn = orderSn ?: return
        binding.tipsLayout.showLoading()
        orderInfoModel.queryOrderDetail(sn, object : ResultCallback<OrderDetailBean> {
            override fun onSuccess(result: OrderDetailBean?) {
                binding.tipsLayout.hideLoading()
                // A null result only hides the loading state and leaves the previous binding in
                // place.
                result?.let { bindOrderDetail(it) }
                // After a cancel or refund through the model, other screens are told to refresh
                // their order lists, since the status has changed.
                when (orderInfoModel.lastOperation) {
                    "CancelOrder", "OrderRefund" -> EventBus.getDefault().post("refreshOrder")
                    else -> Unit
                }
            }

            override fun onFailure(msg: String?) {
                if (!CarOrderUtils.isNetworkConnected(this@OrderDetailActivity)) {
                    // Both failure states call loadOrderDetail again for retry, and that call
                    // cancels the timers and shows loading anew.
                    binding.tipsLayout.showServerBusy { loadOrderDetail() }
                } else {
                    binding.tipsLayout.showNetworkError { loadOrderDetail() }
                }
            }
        })
    }

    /**
     * The layout manager and adapter are set again on every call, so this is safe to run whether
     * or not the list existed before.
     */
    private fun setupStoreList() {
        binding.inPriceStore.recyclerview2.layoutManager = LinearLayoutManager(this)
        storeListAdapter.setList(storeList)
        binding.inPriceStore.recyclerview2.adapter = storeListAdapter
    }

    private fun setupDiscountList(mList: List<DiscountList>?) {
        binding.inPriceStore.inDiscount.recyclerviewDiscount.layoutManager = LinearLayoutManager(this)
        // A null or empty list hides the discount list. The adapter keeps its previous data but is
        // not visible.
        if (mList.isNullOrEmpty()) {
            setGone(binding.inPriceStore.inDiscount.recyclerviewDiscount)
        } else {
            setVisible(binding.inPriceStore.inDiscount.recyclerviewDiscount)
            discountAdapter.setList(mList as MutableList<DiscountList>)
            binding.inPriceStore.inDiscount.recyclerviewDiscount.adapter = discountAdapter
        }
    }

    private fun setupDeductionList(mList: List<OrderDeductionBean>?) {
        binding.inPriceStore.recyclerviewExpanding.layoutManager = LinearLayoutManager(this)
        // Same rule as the discount list: deductions are shown only when there is at least one.
        if (mList.isNullOrEmpty()) {
            setGone(binding.inPriceStore.recyclerviewExpanding)
        } else {
            setVisible(binding.inPriceStore.recyclerviewExpanding)
            deductionAdapter.setList(mList as MutableList<OrderDeductionBean>)
            binding.inPriceStore.recyclerviewExpanding.adapter = deductionAdapter
        }
    }

    /**
     * The order matters. The shared status binder runs first, then the header, the small-payment
     * rows, remarks, SKU-dependent sections, payment row visibility and edit controls.
     * bindOrderStatus follows, then the price breakdown when it is not yet loaded, and the equity
     * list last.
     */
    private fun bindOrderDetail(orderDetail: OrderDetailBean) {
        OrderStatusBinder.bindOrderDetail(
            context = this,
            info = orderDetail,
            tvStatus = binding.tvStatus,
            tvSurplusTime = binding.tvSurplusTime,
            tvPayTime = binding.tvPayTime,
            tvCarInfo = binding.tvCarInfo,
            tvCancelOrder = binding.tvCancelOrder,
            tvPay = binding.tvPay,
            linConfigure = binding.linConfigure,
            linOrderInfo = binding.inOrderInfo.linOrderInfo,
            linCarStatus = binding.inOrderInfo.linCarStatus,
            linPriceStore = binding.inPriceStore.linPriceStore,
            linRemarks = binding.linRemarks,
            linBottom = binding.linBottom
        )
        // Series and model names are joined with a tab in the header.
        val modelLabel = orderDetail.seriesName + "\t" + orderDetail.modelName
        binding.tvModelName.text = modelLabel
        val ctx = this
        binding.tvPreSalePrice.text = PriceFormatter.formatListingPrice(ctx, orderDetail.basePrice)
        val fmt = CarOrderUtils
        val littlePayDetailResponse = orderDetail.littlePayDetailResponse
        binding.tvPrice.text = "¥" + fmt.formatDecimal(littlePayDetailResponse?.littleRealPay)
        if (littlePayDetailResponse?.littlePayTime.isNullOrEmpty()) {
            binding.tvDetailedTime.text = "--"
        } else {
            binding.tvDetailedTime.text = littlePayDetailResponse?.littlePayTime
        }
        val payTool = littlePayDetailResponse?.littlePayTool
        // Pay tools 1, 2 and 3 map to their labels. Any other value leaves the payment-method text
        // as it was before.
        if (payTool == 1) {
            binding.tvPaymentMethod.text = getString(R.string.alipay_pay)
        } else if (payTool == 2) {
            binding.tvPaymentMethod.text = getString(R.string.wechat_pay)
        } else if (payTool == 3) {
            binding.tvPaymentMethod.text = getString(R.string.mini_program)
        }
        binding.tvSerialNumber.text = littlePayDetailResponse?.littleThirdNo
        if (littlePayDetailResponse?.littleRefundRequestTime.isNullOrEmpty()) {
            binding.tvRefundTime.text = "--"
        } else {
            binding.tvRefundTime.text = littlePayDetailResponse?.littleRefundRequestTime
        }
        binding.tvRefundSerialNumber.text = littlePayDetailResponse?.littleRefundSerialNo
        binding.tvOrderCopy.text = orderDetail.orderSn
        binding.tvOrderTime.text = orderDetail.createdTime
        if (orderDetail.userRemark.isNullOrEmpty()) {
            setGone(binding.linRemarks)
        } else {
            setVisible(binding.linRemarks)
            binding.tvRemarks.text = orderDetail.userRemark
        }
        skuId = orderDetail.itemSkuId
        // Same test as in the price block below: an empty skuId or "0" means no configured SKU. In
        // that case the configuration and price-details rows are hidden.
        if (skuId.isNullOrEmpty() || skuId == "0") {
            binding.linConfigure?.let { setGone(it) }
            setGone(binding.inPriceStore.linPriceDetails)
        } else {
            binding.linConfigure?.let { setVisible(it) }
            setVisible(binding.inPriceStore.linPriceDetails)
            setVisible(binding.tvCarInfo)
        }
        updatePaymentVisibility(orderDetail)
        // Only statuses 2 and 3 allow edits. Those statuses show the buyer-info, plan and store
        // modify buttons, and the configure button switches between its edit and view wording.
        if (orderDetail.status == 2 || orderDetail.status == 3) {
            setVisible(binding.inOrderInfo.tvModifyInfo)
            setVisible(binding.inOrderInfo.tvCarPurchasePlanModify)
            setVisible(binding.inPriceStore.tvStoreModify)
            binding.tvConfigure.text = "修改配置"
        } else {
            setGone(binding.inOrderInfo.tvModifyInfo)
            setGone(binding.inOrderInfo.tvCarPurchasePlanModify)
            setGone(binding.inPriceStore.tvStoreModify)
            binding.tvConfigure.text = "查看配置"
        }

        bindOrderStatus(orderDetail)

        // The adapter is reset to an empty list before the new request, so rows from an earlier
        // SKU do not stay while loading. Without a SKU, only the model image is loaded and no
        // price request is made.
        if (!priceRefreshed) {
            var list = ArrayList<PriceDetailsBean>()
            binding.inPriceStore.recyclerview1.layoutManager = LinearLayoutManager(this)
            priceDetailsAdapter.setList(list)
            binding.inPriceStore.recyclerview1.adapter = priceDetailsAdapter

            if (skuId.isNullOrEmpty() || skuId == "0") {
                modelUrl = orderDetail.modelUrl
                ImageLoader.loadCropped(binding.imgCar, orderDetail.modelUrl)
            } else {
                loadPriceDetail(orderSn, skuId)
            }
        }

        // The equity request's source is 1 for statuses 0, 1, 11, 12 and 13, and 3 for all other
        // statuses. The exception is 9 and 10, which use 1 only when a small payment exists. For
        // example, status 10 with littleRealPay "500" requests source 1.
        when (orderDetail.status) {
            0, 1, 11, 12, 13 -> {
                loadEquityList(orderDetail.orderSn, 1)
            }
            9, 10 -> {
                if (orderDetail.orderPriceResponse?.littleRealPay.isNullOrEmpty()) {
                    loadEquityList(orderDetail.orderSn, 3)
                } else {
                    loadEquityList(orderDetail.orderSn, 1)
                }
            }
            else -> {
                loadEquityList(orderDetail.orderSn, 3)
            }
        }
    }

    /**
     * Binds the production progress, the payment-stage amounts and flows, the owner block, the VIN
     * and the store section. It ends by requesting store details for the order's two stores.
     */
    private fun bindOrderStatus(orderDetail: OrderDetailBean) {
        val status = orderDetail.status

        val scheduleList = orderDetail.vinScheduleResponseList
        if (!scheduleList.isNullOrEmpty()) {
            setVisible(binding.inOrderInfo.linCarStatus)

            val vinScheduleList: List<OrderDetailBean.VinScheduleList>? = orderDetail.vinScheduleResponseList

            // The progress percentage is 20 times one plus the index of the last schedule entry
            // whose processBar is 1. For example, a last match at index 2 gives 60. If no entry
            // has processBar 1, the value is 0 and no step is bound.
            val vinProcessStatus = if (vinScheduleList.isNullOrEmpty()) 0 else findScheduleIndex(vinScheduleList, 1)?.let { 20 * (1 + it) } ?: 0

            // Five fixed steps are filled by position 0 through 4, so the schedule list has to
            // hold at least five entries here.
            binding.inOrderInfo.tvLockOrder.text = vinScheduleList?.get(0)?.statusDesc
            binding.inOrderInfo.tvInProduction.text = vinScheduleList?.get(1)?.statusDesc
            binding.inOrderInfo.tvProductionCompleted.text = vinScheduleList?.get(2)?.statusDesc
            binding.inOrderInfo.tvWaitingDeliveryCar.text = vinScheduleList?.get(3)?.statusDesc
            binding.inOrderInfo.tvDeliveryCompleted.text = vinScheduleList?.get(4)?.statusDesc

            // Reached steps are drawn in white and later steps in white3. For example, 60 marks
            // the first three labels white and shows entry 2's description. At 100 the status
            // detail line stays visible only when entry 4 has a detail, and otherwise turns
            // INVISIBLE so the layout keeps its space.
            when (vinProcessStatus) {
                20 -> bindSteps(vinScheduleList, 0, 20, listOf(R.color.white, R.color.white3, R.color.white3, R.color.white3, R.color.white3))
                40 -> bindSteps(vinScheduleList, 1, 40, listOf(R.color.white, R.color.white, R.color.white3, R.color.white3, R.color.white3))
                60 -> bindSteps(vinScheduleList, 2, 60, listOf(R.color.white, R.color.white, R.color.white, R.color.white3, R.color.white3))
                80 -> bindSteps(vinScheduleList, 3, 80, listOf(R.color.white, R.color.white, R.color.white, R.color.white, R.color.white3))
                100 -> {
                    bindSteps(vinScheduleList, 4, 100, listOf(R.color.white, R.color.white, R.color.white, R.color.white, R.color.white))
                    val detailValue = vinScheduleList?.get(4)?.detail
                    binding.inOrderInfo.tvVehicleStatus.visibility = if (detailValue.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                }
                else -> {}
            }
        } else {
            setGone(binding.inOrderInfo.linCarStatus)
        }

        // Small, deposit and balance amounts are written into both sets of order-info views and
        // into the pay-details views. Each amount gets a "¥" prefix and formatDecimal.
        if (orderDetail.orderPriceResponse != null) {
            val fmt = CarOrderUtils
            val orderPriceResponse = orderDetail.orderPriceResponse
            binding.inOrderInfo.tvSmallFixedAmount.text = "¥" + fmt.formatDecimal(orderPriceResponse?.littleRealPay)
            binding.inOrderInfo.tvSmallFixedStatus.text = orderPriceResponse?.littleStatus
            binding.inOrderInfo.tvDepositPrice.text = "¥" + fmt.formatDecimal(orderPriceResponse?.bigRealPay)
            binding.inOrderInfo.tvDepositPrice2.text = "¥" + fmt.formatDecimal(orderPriceResponse?.bigRealPay)
            binding.inOrderInfo.tvDepositStatus.text = orderPriceResponse?.bigStatus
            binding.inOrderInfo.tvDepositStatus2.text = orderPriceResponse?.bigStatus
            binding.inOrderInfo.tvBalancePayment.text = "¥" + fmt.formatDecimal(orderPriceResponse?.tailPay)
            binding.inOrderInfo.tvBalancePayment2.text = "¥" + fmt.formatDecimal(orderPriceResponse?.tailPay)
            binding.inOrderInfo.tvBalancePaymentStatus.text = orderPriceResponse?.tailStatus
            binding.inOrderInfo.tvBalancePaymentStatus2.text = orderPriceResponse?.tailStatus

            binding.inPayDetails.tvDepositPrice.text = "¥" + fmt.formatDecimal(orderPriceResponse?.bigRealPay)
            binding.inPayDetails.tvDepositStatus.text = orderPriceResponse?.bigStatus
            binding.inPayDetails.tvBalancePayment.text = "¥" + fmt.formatDecimal(orderPriceResponse?.tailPay)
            binding.inPayDetails.tvBalancePaymentStatus.text = orderPriceResponse?.tailStatus

            // Only null counts as absent in this check, so an empty small-payment string still
            // selects the first payment layout.
            if (orderPriceResponse?.littleRealPay == null) {
                setGone(binding.inOrderInfo.linPaymentDetails)
                setVisible(binding.inOrderInfo.linPaymentDetails2)
            } else {
                setVisible(binding.inOrderInfo.linPaymentDetails)
                setGone(binding.inOrderInfo.linPaymentDetails2)
            }
        }

        // For statuses 9 and 10, the second pay block shows when a small-payment time exists or no
        // deposit was paid. With a deposit and no small-payment time, the payments detail shows
        // instead: the balance row is hidden when there is no tail payment, and the order info is
        // shown in place of the car status.
        if (status == 9 || status == 10) {
            val littlePayTime = orderDetail.littlePayDetailResponse?.littlePayTime
            if (littlePayTime.isNullOrEmpty()) {
                val responset = orderDetail.orderPriceResponse
                if (responset?.bigRealPay == null) {
                    setVisible(binding.linPayDetails2)
                    setGone(binding.inPayDetails.linPaymentsDetails)
                } else {
                    setGone(binding.linPayDetails2)
                    setVisible(binding.inPayDetails.linPaymentsDetails)
                    if (responset.tailPay.isNullOrEmpty()) {
                        setGone(binding.inPayDetails.relTailpay)
                        binding.inPayDetails.vflow.setData(1, 1)
                    }
                    binding.inOrderInfo.linOrderInfo?.let { setVisible(it) }
                    binding.inOrderInfo.linPaysDetails?.let { setGone(it) }
                    binding.inOrderInfo.linCarStatus?.let { setGone(it) }
                }
            } else {
                setVisible(binding.linPayDetails2)
                setGone(binding.inPayDetails.linPaymentsDetails)
            }
        }
        // Set for statuses 3, 14, 15 and 16, which share one flow setup after this switch.
        var flag2 = false
        when (status) {
            2 -> {
                if (!orderDetail.orderPriceResponse?.littleRealPay.isNullOrEmpty()) {
                    if (orderDetail.orderPriceResponse?.tailPay.isNullOrEmpty()) {
                        binding.inOrderInfo.vflow.setData(1, 2)
                    } else {
                        binding.inOrderInfo.vflow.setData(2, 3)
                    }
                }
                // This call can be overwritten just below: without a tail payment the balance rows
                // are hidden and vflow2 is set again to (1, 1). The later call wins.
                binding.inOrderInfo.vflow2.setData(2, 2)

                if (orderDetail.orderPriceResponse?.tailPay.isNullOrEmpty()) {
                    setGone(binding.inOrderInfo.relTailpay)
                    setGone(binding.inOrderInfo.relTailpay2)
                    binding.inPayDetails.vflow.setData(1, 2)
                    binding.inOrderInfo.vflow2.setData(1, 1)
                }
            }
            3 -> flag2 = true
            // Statuses 4 to 8 set both flows directly, whatever the payment amounts are.
            4, 5, 6 -> {
                binding.inOrderInfo.vflow.setData(1, 3)
                binding.inOrderInfo.vflow2.setData(1, 2)
            }
            7, 8 -> {
                binding.inOrderInfo.vflow.setData(0, 3)
                binding.inOrderInfo.vflow2.setData(0, 2)
            }
            14, 15, 16 -> {
                flag2 = true
            }
        }
        // Built like the status 2 branch but with lower first arguments. Again, the tail-payment
        // check runs last so its vflow2 value replaces the one set above.
        if (flag2) {
            if (!orderDetail.orderPriceResponse?.littleRealPay.isNullOrEmpty()) {
                if (orderDetail.orderPriceResponse?.tailPay.isNullOrEmpty()) {
                    binding.inOrderInfo.vflow.setData(0, 2)
                } else {
                    binding.inOrderInfo.vflow.setData(1, 3)
                }
            }

            binding.inOrderInfo.vflow2.setData(1, 2)

            if (orderDetail.orderPriceResponse?.tailPay.isNullOrEmpty()) {
                setGone(binding.inOrderInfo.relTailpay)
                setGone(binding.inOrderInfo.relTailpay2)
                binding.inPayDetails.vflow.setData(1, 2)
                binding.inOrderInfo.vflow2.setData(0, 1)
            }
        }
        if (orderDetail.ownerResponse != null) {
            setVisible(binding.inOrderInfo.linOwnercarInfo)
            setVisible(binding.inOrderInfo.linOwnercarPlan)

            val phone = orderDetail.ownerResponse?.ownerTel

            // The phone and the ID number are decrypted with AesCrypto only for display. Both are
            // then masked, not shown in full.
            val decryptedPhone = phone?.let { AesCrypto.decrypt(it) }
            // Owner type "0" is an individual, and any other value is treated as an enterprise.
            // The enterprise case reuses the same four label/value rows for unit name, tax number,
            // contact name and contact phone.
            if (orderDetail.ownerResponse?.ownerType == "0") {
                binding.inOrderInfo.tvTypeCarPurchaseName.text = "个人"
                val idNumber = orderDetail.ownerResponse?.ownerCardNo
                val decryptedIdNumber = idNumber?.let { AesCrypto.decrypt(it) }
                binding.inOrderInfo.tvTipsName.text = getString(R.string.car_owner_name)
                binding.inOrderInfo.tvCarOwnerName.text = orderDetail.ownerResponse?.ownerName
                binding.inOrderInfo.tvTipsPhone.text = getString(R.string.car_owner_mobile)
                binding.inOrderInfo.tvCarOwnerMobile.text = CarOrderUtils.maskPhone(decryptedPhone)
                binding.inOrderInfo.tvTipsType.text = getString(R.string.document_type)
                binding.inOrderInfo.tvDocumentType.text =
                    CarOrderUtils.getOwnerCardTypeName(orderDetail.ownerResponse?.ownerCardType)
                binding.inOrderInfo.tvTipsNumber.text = getString(R.string.id_number)
                binding.inOrderInfo.tvIdNumber.text = CarOrderUtils.maskString(decryptedIdNumber, 2, 2)
            } else {
                binding.inOrderInfo.tvTypeCarPurchaseName.text = "企业"
                binding.inOrderInfo.tvTipsName.text = getString(R.string.unit_name)
                binding.inOrderInfo.tvCarOwnerName.text = orderDetail.ownerResponse?.enterpriseName
                binding.inOrderInfo.tvTipsPhone.text = getString(R.string.tax_number)
                binding.inOrderInfo.tvCarOwnerMobile.text = orderDetail.ownerResponse?.enterpriseCode
                binding.inOrderInfo.tvTipsType.text = getString(R.string.contact_name)
                binding.inOrderInfo.tvDocumentType.text = orderDetail.ownerResponse?.ownerName
                binding.inOrderInfo.tvTipsNumber.text = getString(R.string.phone_num)
                binding.inOrderInfo.tvIdNumber.text = CarOrderUtils.maskPhone(decryptedPhone)
            }
            // Keeps the plan id for the plan dialog's preselection. The label is instalments only
            // for 0, and full payment for every other value.
            purchasePlan = orderDetail.ownerResponse?.purchasePlan!!
            if (orderDetail.ownerResponse?.purchasePlan == 0) {
                binding.inOrderInfo.tvCarPurchasePlan.text = "分期"
            } else {
                binding.inOrderInfo.tvCarPurchasePlan.text = "全款"
            }
        } else {
            setGone(binding.inOrderInfo.linOwnercarInfo)
            setGone(binding.inOrderInfo.linOwnercarPlan)
        }
        if (orderDetail.orderStoreResponse == null) {
            setGone(binding.inPriceStore.linStoreInfos)
        } else {
            setVisible(binding.inPriceStore.linStoreInfos)
        }
        // The VIN starts masked on each bind.
        if (orderDetail.vin.isNullOrEmpty()) {
            setGone(binding.linVin)
        } else {
            setVisible(binding.linVin)
            val maskedVin = CarOrderUtils.maskString(orderDetail.vin, 3, 8)
            binding.tvVin.text = maskedVin
        }
        val storeResponse = orderDetail.orderStoreResponse
        if (storeResponse != null) {
            // Both codes go out in a single request joined by a comma, for example "S01,S02".
            // observeStoreViewModel then matches each one back to its store.
            val concatCodes = storeResponse.saleStoreCode + "," + storeResponse.receiverStoreCode
            storeViewModel.loadCarStoreDetail(concatCodes)
        }
    }

    // Index of the last schedule entry whose progress bar equals the given value, or null if none
    fun findScheduleIndex(vinScheduleList: List<OrderDetailBean.VinScheduleList>, vinProcess: Int): Int? {
        // For example, processBar values [1, 1, 0, 0, 0] with vinProcess 1 give index 1, and a
        // list with no 1 gives null.
        val maxProcess = vinScheduleList.lastOrNull { it.processBar == vinProcess }
        return maxProcess?.let { vinScheduleList.indexOf(it) }
    }

    /**
     * status is the schedule index whose description and detail are shown, and progress sets the
     * bar. colorIds must hold five entries, applied in order to the five step labels.
     */
    private fun bindSteps(vinScheduleList: List<OrderDetailBean.VinScheduleList>?, status: Int, progress: Int, colorIds: List<Int>) {
        binding.inOrderInfo.tvSpeedStatus.text = vinScheduleList?.get(status)?.statusDesc
        binding.inOrderInfo.tvVehicleStatus.text = vinScheduleList?.get(status)?.detail
        binding.inOrderInfo.horizontalProgressBar.progress = progress
        binding.inOrderInfo.tvLockOrder.setTextColor(ContextCompat.getColor(this, colorIds[0]))
        binding.inOrderInfo.tvInProduction.setTextColor(ContextCompat.getColor(this, colorIds[1]))
        binding.inOrderInfo.tvProductionCompleted.setTextColor(ContextCompat.getColor(this, colorIds[2]))
        binding.inOrderInfo.tvWaitingDeliveryCar.setTextColor(ContextCompat.getColor(this, colorIds[3]))
        binding.inOrderInfo.tvDeliveryCompleted.setTextColor(ContextCompat.getColor(this, colorIds[4]))
    }

    // 根据订单状态更新支付相关视图的可见性
    private fun updatePaymentVisibility(orderDetail: OrderDetailBean) {
        // Statuses not listed below leave these rows as they were.
        when (orderDetail.status) {
            0 -> {
                binding.linDetailedTime.visibility = View.GONE
                binding.linPaymentMethod.visibility = View.GONE
                binding.linPaymentSerialNumber.visibility = View.GONE
                binding.linRefundTime.visibility = View.GONE
                binding.linRefundSerialNumber.visibility = View.GONE
                binding.linPayDetails2.visibility = View.VISIBLE
            }

            1 -> {
                binding.linDetailedTime.visibility = View.VISIBLE
                binding.linPaymentMethod.visibility = View.VISIBLE
                binding.linPaymentSerialNumber.visibility = View.VISIBLE
                binding.linRefundTime.visibility = View.GONE
                binding.linRefundSerialNumber.visibility = View.GONE
                binding.linPayDetails2.visibility = View.VISIBLE
            }

            9, 10 -> {
                binding.linDetailedTime.visibility = View.GONE
                binding.linPaymentMethod.visibility = View.GONE
                binding.linPaymentSerialNumber.visibility = View.GONE
                binding.linRefundTime.visibility = View.GONE
                binding.linRefundSerialNumber.visibility = View.GONE
                binding.linPayDetails2.visibility = View.VISIBLE
            }

            11, 12, 13 -> {
                binding.linDetailedTime.visibility = View.VISIBLE
                binding.linPaymentMethod.visibility = View.VISIBLE
                binding.linPaymentSerialNumber.visibility = View.VISIBLE
                binding.linRefundTime.visibility = View.VISIBLE
                binding.linRefundSerialNumber.visibility = View.VISIBLE
                binding.linPayDetails2.visibility = View.VISIBLE
            }

            else -> {
            }
        }
    }

    /**
     * A success marks prices as loaded. It sets the total label (closed or open order), the total
     * due and the guidance price, and builds one row per SKU feature. It then shows the deduction
     * and discount sections and picks the car image and the feature summary.
     */
    private fun loadPriceDetail(orderSn: String?, skuId: String?) {
        orderInfoModel.queryPriceDetail(orderSn, skuId, object : ResultCallback<QueryPriceDetailBean> {
            override fun onSuccess(data: QueryPriceDetailBean?) {
                var response = data ?: return
                priceRefreshed = true
                if (OrderStatusChecker.isClosedStatus(orderInfoModel.orderDetail)) {
                    binding.inPriceStore.tvTotalPriceText.text = getString(R.string.total_vehicle_price)
                } else {
                    binding.inPriceStore.tvTotalPriceText.text = getString(R.string.total_amounts)
                }
                binding.inPriceStore.tvTotalPrice.text = "¥" + CarOrderUtils.formatDecimal(response.needPay)
                val deductions = response.orderDeductionResponseList
                val skuInfo = response.skuInfoResponse
                binding.inPriceStore.tvGuidancePrice.text = "¥" + CarOrderUtils.formatDecimal(skuInfo?.actualPrice)
                var mList = ArrayList<PriceDetailsBean>()
                val fmt = CarOrderUtils
                // OPTIONAL features get a row with two prices. Other features show the
                // included-price label when their price is zero or less, with null counting as
                // zero. For example, "0" shows the label and "1200" shows ¥ with the formatted
                // amount.
                skuInfo.skuFeatureInfos.forEach {
                    val name = it.featureFamily + " | " + it.featureName
                    val actual = it.actualPrice
                    if (it.featureFamilyCode == "OPTIONAL") {
                        mList.add(
                            PriceDetailsBean(
                                name,
                                "¥" + fmt.formatDecimal(it.actualPrice),
                                "¥" + fmt.formatDecimal(it.showActualPrice)
                            )
                        )
                    } else {
                        val actState = if ((actual?.toDouble() ?: 0.0) <= 0.0) "价格已包含" else "¥" + fmt.formatDecimal(it.actualPrice)
                        mList.add(
                            PriceDetailsBean(
                                name,
                                actState
                            )
                        )
                    }
                }

                priceDetailsAdapter.setList(mList)

                // The divider is hidden only when there are no deductions and the discount total
                // is zero or less.
                if (deductions.isNullOrEmpty() && skuInfo.discounts.toInt() <= 0) {
                    setGone(binding.inPriceStore.viewLine)
                } else {
                    setVisible(binding.inPriceStore.viewLine)
                }

                setupDeductionList(response.orderDeductionResponseList)
                // A nonzero discount shows the discount block, the total with a "-¥" prefix and
                // the per-item list.
                if (skuInfo.discounts.toInt() != 0) {
                    setVisible(binding.inPriceStore.inDiscount.layoutDiscount)
                    binding.inPriceStore.inDiscount.tvDiscountPrice.text = "-¥" + CarOrderUtils.formatDecimal(skuInfo.discounts.toString())
                    setupDiscountList(skuInfo.discountResponseList)
                } else {
                    setGone(binding.inPriceStore.inDiscount.layoutDiscount)
                }
                val imgView = binding.imgCar
                val previewImage = skuInfo.preViewImage
                // Without a preview image, the car image falls back to the order's model URL.
                if (previewImage.isNullOrEmpty()) {
                    val orderDetailBean = orderInfoModel.orderDetail
                    modelUrl = orderDetail?.modelUrl
                    ImageLoader.loadCropped(imgView, orderDetailBean?.modelUrl)
                } else {
                    modelUrl = skuInfo.preViewImage
                    ImageLoader.loadCropped(imgView, skuInfo.preViewImage)
                }
                setVisible(binding.tvCarInfo)
                binding.tvCarInfo.text = SkuFeatureFormatter.joinSkuFeatureInfos(skuInfo.skuFeatureInfos)
            }

            // Failures are ignored. priceRefreshed stays false, so the next order bind requests
            // prices again.
            override fun onFailure(msg: String?) { }
        })
    }

    private fun loadEquityList(orderId: String?, source: Int?) {
        equityCenterModel.requestEquityOrder(orderId, source, object : ResultCallback<List<OrderEquityListBean>?> {
            override fun onSuccess(data: List<OrderEquityListBean>?) {
                // A null result hides the equity category, while any non-null list shows it, even
                // an empty one. The adapter keeps the list it was given.
                if (data != null) {
                    binding.linEquityCategory.visibility = View.VISIBLE
                    equityAdapter.setList(data as MutableList<OrderEquityListBean>)
                } else {
                    binding.linEquityCategory.visibility = View.GONE
                }
            }

            override fun onFailure(msg: String?) {
                msg?.let { showToast(it) }
            }
        })
    }

    /**
     * Both outcomes post "refreshOrder", clear priceRefreshed and reload, so the price breakdown
     * is fetched again after a lock attempt. On failure the server message is also shown.
     */
    internal fun lockOrder() {
        val request = PostLockedOrderRequest(orderSn)
        orderInfoModel.lockOrder(request, object : ResultCallback<String> {
            override fun onFailure(msg: String?) {
                msg?.let { showToast(it) }
                EventBus.getDefault().post("refreshOrder")
                priceRefreshed = false
                loadOrderDetail()
            }

            override fun onSuccess(data: String?) {
                EventBus.getDefault().post("refreshOrder")
                priceRefreshed = false
                loadOrderDetail()
            }
        })
    }

    internal fun cancelOrder(orderSn: String) {
        showProgress()
        // Sent with an empty second argument. The order reloads on either outcome, so the buttons
        // follow the server status.
        orderInfoModel.cancelOrder(orderSn, "", object : ResultCallback<String> {
            override fun onFailure(msg: String?) {
                hideProgress()
                msg?.let { showToast(it) }
                loadOrderDetail()
            }

            override fun onSuccess(data: String?) {
                hideProgress()
                showToast("订单已取消")
                loadOrderDetail()
            }
        })
    }

    /**
     * The dialog has already changed the plan label. Only a success reloads the order; a failure
     * just shows the message, and the next reload puts back the server's value.
     */
    private fun modifyPurchasePlan(orderSn: String?, purchasePlan: Int?) {
        val request = PostModifyPurchasePlanRequest(orderSn, purchasePlan = purchasePlan)

        orderInfoModel.modifyPurchasePlan(request, object : ResultCallback<String> {
            override fun onSuccess(data: String?) {
                loadOrderDetail()
            }

            override fun onFailure(msg: String?) {
                msg?.let { showToast(it) }
            }
        })
    }

    /**
     * Uses the order number held by the model, not the route extra. Nothing is reloaded on
     * success, so the screen keeps the list built in the dialog callback.
     */
    private fun modifySaleStore(storeCode: String?, storeName: String?) {
        val request = PostModifyStoreRequest(orderInfoModel.orderDetail?.orderSn, storeCode, storeName)

        orderInfoModel.modifySaleStore(request, object : ResultCallback<String> {
            override fun onSuccess(data: String?) { }

            override fun onFailure(msg: String?) {
                msg?.let { showToast(it) }
            }
        })
    }

    private fun modifyReceiverStore(storeCode: String?, storeName: String?) {
        val request = PostModifyStoreRequest(orderInfoModel.orderDetail?.orderSn, storeCode, storeName)
        orderInfoModel.modifyReceiverStore(request, object : ResultCallback<String> {
            override fun onSuccess(data: String?) { }

            override fun onFailure(msg: String?) {
                msg?.let { showToast(it) }
            }
        })
    }

    /**
     * The refund result is not read. The reload that follows shows whatever status the server now
     * reports.
     */
    internal fun applyRefund(orderSn: String) {
        showProgress()
        orderInfoModel.refundOrder(orderSn, "", object : ResultCallback<OrderRefundBean> {
            override fun onFailure(msg: String?) {
                hideProgress()
                msg?.let { showToast(it) }
                loadOrderDetail()
            }

            override fun onSuccess(data: OrderRefundBean?) {
                hideProgress()
                loadOrderDetail()
            }
        })
    }

    /**
     * No result sends report(1) and opens the config screen, which finishes this activity.
     * appStatus 1 offers transfer to a large order, and 2 asks to pay an existing order. Any other
     * appStatus does nothing after the progress indicator is hidden.
     */
    private fun queryPayOrder() {
        showProgress()
        orderInfoModel.queryPayOrder(RuntimeConfig.config.secondValue, object : ResultCallback<QueryPayOrderBean> {
            override fun onFailure(msg: String?) {
                hideProgress()
                msg?.let { showToast(it) }
            }

            override fun onSuccess(data: QueryPayOrderBean?) {
                hideProgress()

                if (data == null) {
                    PlayerConfig.reporter.report(1)
                    gotoDadingConfig()
                } else {
                    val mData = data
                    if (mData.appStatus == 1) {
                        val message = getString(R.string.paid_small_order)
                        val confirm = getString(R.string.go_transfer_dading)
                        showPlaceOrderDialog(message, confirm, mData.orderSn, 1)
                    } else if (mData.appStatus == 2) {
                        val message = getString(R.string.unpaid_orders_tips)
                        val confirm = getString(R.string.go_to_payment)
                        showPlaceOrderDialog(message, confirm, mData.orderSn, 2)
                    }
                }
            }
        })
    }

    private fun initLocation() {
        // Each call creates a new helper and attaches a new observer to it. A previously created
        // helper is just dropped from this field.
        locationHelper = LocationHelper()
        locationHelper?.getState()?.observe(this, Observer { result ->
            onLocationUpdate(result)
        })

        // Asks for fine and coarse location. The result goes to onLocationPermissionResult.
        PermissionHelper.request(
            this,
            arrayListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) { allGranted, grantedList, deniedList ->
            onLocationPermissionResult(allGranted, grantedList, deniedList)
        }
    }

    private fun onLocationUpdate(result: LocationHelper.LocationResult) {
        logInfo("ConfirmOrderActivity", "location, " + result.status + ", " + result.location)

        // Only a result with status 3 and errorCode 0 is used. Any other result leaves the stored
        // coordinates and city unchanged.
        if (result.status == 3) {
            val location: AMapLocation? = result.location
            if (location != null && location.errorCode == 0) {
                latitude = location.latitude.toString()
                longitude = location.longitude.toString()
                city = location.city.toString()
                // The dialog gets the new coordinates, and stores near them are requested with the
                // model code from RuntimeConfig.
                storeOptionDialog.setSelection(saleStore, receiverStore, longitude, latitude, 1)
                storeOptionDialog.setPlaceholderText(city)
                storeViewModel.loadStores(longitude, latitude, modelCode = RuntimeConfig.config.firstValue)
            }
        }
    }

    private fun onLocationPermissionResult(allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?>) {
        logInfo("ConfirmOrderActivity", "location, grantedList:$grantedList")

        // Granting either permission is enough to start locating. allGranted is not checked.
        if (!grantedList.isEmpty()) {
            locationHelper?.startLocation()
        }
    }

    private fun showStoreDialog() {
        // Runs on the lifecycle scope, so the dialog is shown only while this activity's lifecycle
        // is active. The current selection and coordinates are pushed into the dialog first.
        lifecycleScope.launch {
            storeOptionDialog.setSelection(saleStore, receiverStore, longitude, latitude, 1)
            storeOptionDialog.showSafely(supportFragmentManager)
        }
    }

    /**
     * Both branches finish this activity after navigating. Without an order number the config
     * screen opens with no order context.
     */
    internal fun gotoDadingConfig(orderSn: String? = null) {
        if (orderSn.isNullOrEmpty()) {
            navigateFromActivity("/buying/dading/config", CarParamsInitializer)
        } else {
            navigateFromActivity("/buying/dading/config", OrderSnCarParamsInitializer(orderSn))
        }
        finish()
    }

    /**
     * A new dialog is built on every call, bound to the given list.
     */
    fun showEquityDialog(responseList: List<OrderEquityListBean>) {
        val equityCustomDialog = EquityCustomDialog(this)
        equityCustomDialog.setTitle(getString(R.string.car_purchase_rights), 0)
        equityCustomDialog.bindEquityList(this, responseList)
        equityCustomDialog.show()
    }

    /**
     * The dialog preselects the current purchasePlan. A choice updates the label and field at once
     * and then sends the change request.
     */
    private fun showPurchasePlanDialog(mList: MutableList<OptionBean>?) {
        val optionCustomDialog = OptionCustomDialog(this)
        optionCustomDialog.setTitle("修改购车方案", 0)
        optionCustomDialog.setChecked(true)
        optionCustomDialog.setOptions(this, mList, purchasePlan, 1)
        optionCustomDialog.setItemClickListener(object : OptionCustomDialog.ItemClickListener {
            override fun onSelect(item: OptionBean) {
                binding.inOrderInfo.tvCarPurchasePlan.text = item.optionName
                purchasePlan = item.optionId
                orderDetail = orderInfoModel.orderDetail
                modifyPurchasePlan(orderDetail?.orderSn, purchasePlan)
            }

        })
        optionCustomDialog.show()
    }

    /**
     * Confirming opens the config screen with this order's number, which also finishes this
     * activity. Cancelling only dismisses.
     */
    private fun showTransferDialog() {
        val tipsDialog = TipsDialog(this)
        tipsDialog.setTitle(getString(R.string.transfer_large_order), 0)
        tipsDialog.setMessage(getString(R.string.large_scale_customized_selection))
        tipsDialog.setButtonTexts(getString(R.string.galtanor_cancel), getString(R.string.zhuan_dading))
        tipsDialog.setListener(object : TipsDialog.ConfirmListener {
            override fun onConfirm() {
                gotoDadingConfig(orderSn)
            }

            override fun cancel() {
                tipsDialog.dismiss()
            }
        })
        tipsDialog.show()
    }

    /**
     * action 1 hides the message, and 2 to 4 choose the refund or cancellation text. The order is
     * read once when the dialog opens, and that snapshot goes to OrderActionListener for both
     * buttons.
     */
    private fun showCancelDialog(message: String?, confirm: String?, action: Int?) {
        val detailBean = orderInfoModel.orderDetail
        val tipsDialog = TipsDialog(this)
        tipsDialog.setTitle(message, 0)
        when (action) {
            1 -> tipsDialog.setMessageVisibility(View.GONE)
            2 -> tipsDialog.setMessage(getString(R.string.refund_jinyuan_road))
            3 -> tipsDialog.setMessage(getString(R.string.cancellation_order_tips))
            4 -> tipsDialog.setMessage(getString(R.string.after_refund_tips))
        }

        tipsDialog.setButtonTexts(getString(R.string.think_again), confirm)
        tipsDialog.setListener(object : TipsDialog.ConfirmListener {
            override fun onConfirm() {
                OrderActionListener(tipsDialog,action,detailBean,this@OrderDetailActivity).onConfirm()
            }

            override fun cancel() {
                OrderActionListener(tipsDialog,action,detailBean,this@OrderDetailActivity).cancel()
            }
        })
        tipsDialog.show()
    }

    /**
     * The action and the order number from the pay-order query are handed to OrderPromptListener
     * for both buttons.
     */
    private fun showPlaceOrderDialog(message: String?, confirm: String?, orderSn: String?, action: Int?) {
        val tipsDialog = TipsDialog(this)
        tipsDialog.setTitle(message, 0)
        tipsDialog.setMessageVisibility(View.GONE)
        tipsDialog.setButtonTexts(getString(R.string.continue_place_order), confirm)
        tipsDialog.setListener(object : TipsDialog.ConfirmListener {
            override fun onConfirm() {
                OrderPromptListener(tipsDialog,this@OrderDetailActivity,action,orderSn).onConfirm()
            }

            override fun cancel() {
                OrderPromptListener(tipsDialog,this@OrderDetailActivity,action,orderSn).cancel()
            }

        })
        tipsDialog.show()
    }

    /**
     * Confirming is delegated to OrderRefreshListener, which is given this activity.
     */
    private fun showLockDialog() {
        val message = "锁定配置后，车辆将安排生产，无法取消订单，定金不退"
        val cancel = "再想想"
        val confirm = "锁定配置"
        val tipsDialog = TipsDialog(this)
        tipsDialog.setTitle("锁定配置", 0)
        tipsDialog.setMessage(message)
        tipsDialog.setButtonTexts(cancel, confirm)
        tipsDialog.setListener(object : TipsDialog.ConfirmListener {
            override fun onConfirm() {
                OrderRefreshListener(tipsDialog,this@OrderDetailActivity).onConfirm()
            }

            override fun cancel() {
                OrderRefreshListener(tipsDialog,this@OrderDetailActivity).cancel()
            }

        })
        tipsDialog.show()
    }

    private fun showBalanceDialog() {
        val message = "请联系销售顾问完成尾款支付事宜，尾款金额以线下签订的销售合同为准"
        val confirm = "我知道了"
        val tipsDialog = TipsDialog(this)
        tipsDialog.setTitle("查看尾款", 0)
        tipsDialog.setMessage(message)
        tipsDialog.setSingleConfirm(confirm)
        // With setCancelable(false) on the dialog, back and outside taps do not close it, so the
        // single confirm button is the only way out.
        tipsDialog.setCancelable(false)
        tipsDialog.setListener(object : TipsDialog.ConfirmListener {
            override fun onConfirm() {
                DismissOnlyListener(tipsDialog).onConfirm()
            }

            override fun cancel() {
                DismissOnlyListener(tipsDialog).cancel()
            }
        })
        tipsDialog.show()
    }
}
