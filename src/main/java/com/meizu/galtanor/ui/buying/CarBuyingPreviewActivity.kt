/*
 * Shows a preview of one vehicle configuration with its price breakdown, and lets the user submit
 * or modify an order for it. After onCreate injects the route extras, the page either binds the
 * SKU, option group and version it was given (source "config") or loads the series list, then the
 * SKU catalog, and matches skuId in it before binding. bindBuyingConfig refills priceItems with
 * exterior, wheel, interior and optional rows. The price-detail callback then stores the detail
 * that submitOrder needs and appends deduction and discount rows. A confirmed order posts EventBus
 * events, then opens the confirm page or finishes; OrderEvents from other pages can rebind a new
 * SKU or close this one.
 */
package com.meizu.galtanor.ui.buying

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.meizu.galtanor.databinding.GaltanorActivityCarBuyingConfigPreviewBinding
import com.meizu.galtanor.ui.buying.provider.CarBuyingPreviewOptionAdapter
import com.meizu.galtanor.ui.buying.provider.CarBuyingPriceAdapter
import com.meizu.galtanor.ui.order.EquityCenterModel
import com.meizu.galtanor.ui.order.OrderInfoModel
import com.meizu.galtanor.ui.order.provider.CarOwnerRightsAdapter
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean.VehicleInfOptionsBean
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean.VehicleInfoBean
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean.VehicleOptionItemBean
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean.VehicleSkuBean
import com.meizu.myplusbase.net.bean.BuyingPriceItemBean
import com.meizu.myplusbase.net.bean.EquityInfoBean
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.OrderSubmitBean
import com.meizu.myplusbase.net.bean.QueryPriceDetailBean
import com.meizu.myplusbase.net.bean.VehicleListBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import app.util2.setVisible as show
import com.cyderix.dreamcar.R
import app.net.callback.ResultCallback
import app.util.StatusBarHelper
import app.util.ToastHelper
import app.util.navigateTo
import app.util.registerEventBus
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.banner.RuntimeConfig
import app.banner.OrderCountdown
import app.event2.OrderEvent
import ui.dialog.TipsDialog
import java.text.NumberFormat
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/buying/dading/preview")
class CarBuyingPreviewActivity : BaseUiComponentBindingActivity<GaltanorActivityCarBuyingConfigPreviewBinding>() {
    /**
     * When empty, no order detail is loaded. submitOrder turns null into "" before submitting, and
     * a successful new-order submit replaces it with the returned order number.
     */
    @JvmField
    @Autowired(name = "orderSn", required = false)
    var orderSn: String? = null

    /**
     * Only the value "1" matters, in onOrderConfirmed: it makes the page finish instead of opening
     * the confirm-order page.
     */
    @JvmField
    @Autowired(name = "confirmOrder", required = false)
    var confirmOrder: String? = null

    /**
     * Set only by the price-detail callback. Both submit paths do nothing while it is null, and
     * its needPay is the amount they send.
     */
    private var queryPriceDetail: QueryPriceDetailBean? = null

    /**
     * Created once in initViews; every showReconfirmDialog call reconfigures and reuses this
     * instance.
     */
    private var confirmDialog: TipsDialog? = null

    /**
     * Arrives as a Serializable extra, or is replaced by bindCarSku when skuId is found in the
     * loaded catalog.
     */
    @JvmField
    @Autowired(name = "currentSku")
    var currentSku: VehicleSkuBean? = null

    /**
     * The option group the SKU was found in. The find*Option helpers and getOptionalItems search
     * its options using the SKU's feature codes.
     */
    @JvmField
    @Autowired(name = "mCurrentOption")
    var currentOption: VehicleInfOptionsBean? = null

    /**
     * The vehicleInfo entry at the same index as currentOption. It supplies the model and series
     * codes for the equity lookup and for both submit calls.
     */
    @JvmField
    @Autowired(name = "mCurrentVersion")
    var currentVersion: VehicleInfoBean? = null

    /**
     * Catalog stored by loadCarSku; while it is null, bindCarSku finds no match and shows the
     * no-skuid toast.
     */
    private var buyingCarSku: BuyingCarSkuBean? = null
    private var isSubmitting = false // 防止重复提交

    /**
     * Filled asynchronously by loadOrderDetail. onOrderConfirmed reads its confirmOrder only when
     * pageSources is "WishOrder"; while it is null, that branch is skipped.
     */
    private var orderDetail: OrderDetailBean? = null

    /**
     * When true and modifyStatus is not 0, bindBuyingConfig shows the submit-modify button and the
     * price difference against originPrice. The buyingConfigEdit event sets it to true, and after
     * a confirmed order it makes the page finish.
     */
    @JvmField
    @Autowired(name = "isInEditMode", required = false)
    var isInEditMode: Boolean = false

    /**
     * Numeric string used as the baseline for the price difference. If it is not passed in, the
     * first bind with a non-zero modifyStatus sets it from the current SKU.
     */
    @JvmField
    @Autowired(name = "originPrice", required = false)
    var originPrice: String? = null

    /**
     * The value "config" means the SKU, option and version come with the extras; any other value,
     * null included, loads them over the network.
     */
    @JvmField
    @Autowired(name = "source", required = false)
    var source: String? = null

    /**
     * Activity-scoped view models that perform the catalog, equity and order requests.
     */
    private val carBuyingConfigModel by viewModels<CarBuyingConfigModel>()

    private val equityCenterModel by viewModels<EquityCenterModel>()

    private val orderInfoModel by viewModels<OrderInfoModel>()

    /**
     * Shows priceItems once the price detail arrives; optionAdapter lists the optional features
     * matched to the SKU.
     */
    private var priceAdapter: CarBuyingPriceAdapter = CarBuyingPriceAdapter(this)
    private var optionAdapter: CarBuyingPreviewOptionAdapter = CarBuyingPreviewOptionAdapter(this)
    private val ownerRightsAdapter: CarOwnerRightsAdapter = CarOwnerRightsAdapter(this)

    /**
     * Cleared and refilled in bindBuyingConfig, then appended to in the price-detail callback. The
     * price adapter is given this list itself.
     */
    private val priceItems = ArrayList<BuyingPriceItemBean>()

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityCarBuyingConfigPreviewBinding =
        GaltanorActivityCarBuyingConfigPreviewBinding.inflate(inflater)

    /**
     * SKU looked up by bindCarSku; the buyingConfigEdit event replaces it with event.value.
     */
    @JvmField
    @Autowired(name = "skuId", required = false)
    var skuId: String? = "11111111"

    /**
     * 0 shows the purchase view with equities and price detail. 1 routes submission through
     * modifySkuOrder and lets the reconfirm dialog reopen the config page. 2 hides the config edit
     * entry. null is handled like a non-zero value in bindBuyingConfig.
     */
    @JvmField
    @Autowired(name = "modifyStatus", required = false)
    var modifyStatus: Int? = 0

    /**
     * The value 1 makes onOrderConfirmed finish instead of opening the confirm-order page.
     */
    @JvmField
    @Autowired(name = "enterType", required = false)
    var enterType: Int? = 0

    @JvmField
    @Autowired(name = "carModelCode", required = false)
    var carModelCode: String? = ""

    /**
     * Read by loadCarSku and must be non-null there. It is overwritten by the first series from
     * loadVehicleList and by updateEquityInfo from currentVersion.
     */
    @JvmField
    @Autowired(name = "carSeriesCode", required = false)
    var carSeriesCode: String? = "E371"

    /**
     * "WishOrder" changes where the reconfirm dialog and onOrderConfirmed lead. onOrderConfirmed
     * forwards it with !!, so it must be non-null by then.
     */
    @JvmField
    @Autowired(name = "pageSources", required = false)
    var pageSources: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads source, orderSn or the passed beans; until then every
        // field holds its declared default.
        ARouter.getInstance().inject(this)
        // Registers onOrderRecordComplete for OrderEvents posted by other pages.
        registerEventBus(this)

        initViews()
        // The "config" path binds immediately. The other path binds only after two network calls,
        // and nothing is bound if either one fails.
        if (source == "config") {
            bindBuyingConfig()
        } else {
            loadVehicleList()
        }
        // Runs alongside the binding path; its result is needed only when an order is confirmed.
        if (!TextUtils.isEmpty(orderSn)) {
            loadOrderDetail(orderSn!!)
        }
        setupBackButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Timers are cancelled here and in onStop, so a page that is stopped and later destroyed
        // cancels them twice.
        OrderCountdown.cancelDetailAndPaymentTimers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderRecordComplete(event: OrderEvent) {
        // buyingConfigEdit rebinds from buyingCarSku using event.value. If the catalog was never
        // loaded, as on the "config" path, this shows the no-skuid toast.
        if (event.type == "buyingConfigEdit") {
            isInEditMode = true
            skuId = event.value
            bindCarSku()
        } else if (event.type == "finishBuyingPreview") {
            // Asks the config page to close as well before this page finishes.
            EventBus.getDefault().post(OrderEvent("finishBuyingConfig", "", ""))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        OrderCountdown.cancelDetailAndPaymentTimers()
    }

    private fun bindBuyingConfig() {
        show(binding.rlBottom)
        show(binding.nsContent)

        // Requires a non-null currentSku with a non-empty previewImages list, because the first
        // image is forced with !!.
        Glide.with(binding.ivCarModel)
            .load(currentSku?.previewImages?.get(0)!!)
            .placeholder(R.drawable.ic_placeholder_transparent)
            .error(R.drawable.ic_placeholder_transparent)
            .into(binding.ivCarModel)

        binding.tvDeliver.text = currentSku?.deliveryDesc

        binding.rvPrice.layoutManager = LinearLayoutManager(this)
        // Starts with an empty list; price rows appear only when the price-detail callback passes
        // priceItems.
        priceAdapter.setList(ArrayList<BuyingPriceItemBean>())
        binding.rvPrice.adapter = priceAdapter

        // Clearing stops a rebind from the buyingConfigEdit event from duplicating rows. Rows
        // appended by an earlier price-detail callback are dropped as well.
        priceItems.clear()

        val colorOption = findColorOption()
        binding.tvColorName.text = colorOption?.featureName
        // formatPriceText shows the "included" string for an exact "0" price. For example, "0"
        // gives buying_config_price_include, while "2000" gives the formatted currency.
        val exteriorPrice = BuyingPriceItemBean(
            getString(R.string.buying_config_waiguan) + " | " + colorOption?.featureName,
            formatPriceText(colorOption?.actualPrice)
        )
        priceItems.add(exteriorPrice)
        Glide.with(binding.ivLookConfig)
            .load(colorOption?.icon)
            .into(binding.ivLookConfig)
        val colorTitle =
            "${currentVersion?.carSeries} ${currentVersion?.carModel} ${colorOption?.featureName}"
        binding.tvVersionName.text = colorTitle

        val wheelOption = findWheelOption()
        binding.tvWheelName.text = wheelOption?.featureName
        val wheelPrice = BuyingPriceItemBean(
            getString(R.string.buying_config_tire) + " | " + wheelOption?.featureName,
            formatPriceText(wheelOption?.actualPrice)
        )
        priceItems.add(wheelPrice)
        Glide.with(binding.ivTirePreview)
            .load(wheelOption?.icon)
            .into(binding.ivTirePreview)

        val interiorOption = findInteriorOption()
        binding.tvInteriorName.text = interiorOption?.featureName
        val interiorPrice = BuyingPriceItemBean(
            getString(R.string.buying_config_neishi) + " | " + interiorOption?.featureName,
            formatPriceText(interiorOption?.actualPrice)
        )
        priceItems.add(interiorPrice)
        Glide.with(binding.ivInteriorPreview)
            .load(interiorOption?.icon)
            .into(binding.ivInteriorPreview)

        binding.rvOption.layoutManager = LinearLayoutManager(this)
        val optionalItems = getOptionalItems()
        optionAdapter.setList(optionalItems)
        binding.rvOption.adapter = optionAdapter

        // Optional rows carry both actualPrice and showActualPrice, each formatted; a null price
        // becomes "".
        for (itemBean in optionalItems) {
            priceItems.add(
                BuyingPriceItemBean(
                    getString(R.string.buying_config_option) + " | " + itemBean.featureName,
                    formatCurrency(itemBean.actualPrice), formatCurrency(itemBean.showActualPrice)
                )
            )
        }

        binding.tvPriceMarket.text = "" + formatCurrency(currentSku?.actualPrice)

        // 车主权益
        if (modifyStatus != null && modifyStatus == 0) {
            // With modifyStatus 0, the bottom bar stays visible, and equities and price detail
            // load in parallel.
            updateEquityInfo()

            queryPriceDetail(orderSn, currentSku?.skuId)
        } else {
            // Every other status is a read-only details view, with the bottom bar, price list and
            // rights block hidden.
            binding.tvTitle.text = getText(R.string.configuration_details)
            setGone(binding.rlBottom)
            setGone(binding.llPrice)
            setGone(binding.rlRight)
            // Baseline example: actualPrice "300000" with discounts "20000" gives "280000.0". A
            // null discounts value throws here.
            if (originPrice == null) {
                originPrice = (currentSku?.actualPrice?.toFloat()
                    ?.minus((currentSku?.discounts?.toFloat()!!))).toString()
            }
            if (modifyStatus != null && modifyStatus == 2) {
                setGone(binding.rlConfigEdit)
            }
            // Edit mode shows the bottom bar again and loads a price detail, so the modification
            // can be submitted.
            if (isInEditMode) {
                binding.btnOrder.text = getString(R.string.buying_config_submit_modify)

                show(binding.rlBottom)
                queryPriceDetail(orderSn, currentSku?.skuId)

                var curPrice = currentSku?.actualPrice?.toFloat()
                    ?.minus((currentSku?.discounts?.toFloat()!!))
                setVisible(binding.llOldPrice)
                if (curPrice != null && originPrice != null) {
                    // Example: originPrice "280000.0" with curPrice 275000 shows "-" and the
                    // formatted 5000. Equal prices take the else branch and show "+" with a zero
                    // amount.
                    if (originPrice!!.toFloat() > curPrice!!) {
                        val priceCompare =
                            formatCurrency((originPrice!!.toFloat() - curPrice!!).toString())
                        binding.tvPriceCompare.text = "-" + priceCompare
                    } else {
                        val priceCompare =
                            formatCurrency((curPrice!! - originPrice!!.toFloat()).toString())
                        binding.tvPriceCompare.text = "+" + priceCompare
                    }
                }

            }

        }
    }

    /**
     * Walks every option group and every SKU in it. indexV counts groups, so the version taken
     * from vehicleInfo sits at the matching index. The loop does not stop at a match, so if skuId
     * occurs twice the last match wins. On no match the current bindings stay as they were and
     * only a toast is shown.
     */
    fun bindCarSku() {
        var indexV = 0
        var matched = false
        val carSkuInfo = buyingCarSku?.vehicleInfo
        buyingCarSku?.vehicleInfOptions?.forEach { carOption ->
            carOption.skus?.forEach { sku ->
                if (sku.skuId.equals(skuId)) {
                    matched = true
                    currentSku = sku
                    currentVersion = carSkuInfo?.get(indexV)
                    currentOption = carOption
                }
            }

            indexV++
        }

        if (matched) {
            bindBuyingConfig()
        } else {
            ToastHelper.postNewToastRes(R.string.buying_config_no_skuid)
        }

    }

    /**
     * Each call re-sets the title, buttons and listener on the shared dialog. The isShowing check
     * keeps a second tap from showing it twice.
     */
    private fun showReconfirmDialog() {
        confirmDialog?.setTitle(getString(R.string.buying_config_need_reconfig), 0)
        confirmDialog?.setMessageVisibility(View.GONE)
        confirmDialog?.setOutsideCancelable(false)
        confirmDialog?.setButtonTexts(
            getString(R.string.galtanor_cancel),
            getString(R.string.galtanor_confirm)
        )
        confirmDialog?.setListener(object : TipsDialog.ConfirmListener {
            override fun onConfirm() {
                confirmDialog?.dismiss()
                // Only modifyStatus 1 with a non-null pageSources other than "WishOrder" reopens
                // the config page in edit mode. Every other case simply finishes this page.
                if (modifyStatus != null && modifyStatus == 1 && pageSources != null && pageSources != "WishOrder") {
                    navigateTo("/buying/dading/config") {
                        // The model and series codes come from RuntimeConfig.config, not from this
                        // page's fields.
                        withString("carModelCode", RuntimeConfig.config.firstValue)
                        withString("carSeriesCode", RuntimeConfig.config.secondValue)
                        withString("editSkuId", skuId)
                        withString("orderSn", orderSn)
                        withBoolean("isEdit", true)
                        withBoolean("isFromPreviewPage", true)
                    }
                } else {
                    finish()
                }
            }

            override fun cancel() {
                confirmDialog?.dismiss()
            }

        })
        if (confirmDialog?.isShowing == true) return
        confirmDialog?.show()
    }

    // Drops a fractional part of "0" or "00" from the formatted amount.
    private fun formatCurrency(price: String?): String {
        if (price == null) return ""

        val formatter = NumberFormat.getCurrencyInstance()
        val formattedCurrency = formatter.format(price.toDouble())
        val priceArray = formattedCurrency.split(".")
        if (priceArray.size == 1) {
            return priceArray[0]
        }
        return if (priceArray[1] == "0" || priceArray[1] == "00") priceArray[0] else formattedCurrency
    }

    private fun formatPriceText(price: String?): String {
        // Only the exact string "0" counts as included; "0.0" is formatted as currency.
        if (price == "0") {
            return getString(R.string.buying_config_price_include)
        }
        return formatCurrency(price)
    }

    /**
     * Returns the first option whose code equals the SKU's colour feature code, or null when there
     * is none. Null makes the name fields blank and the price row read "null". The interior and
     * wheel lookups below follow the same pattern.
     */
    private fun findColorOption() = currentOption?.options?.colors?.find {
        it.code.equals(currentSku?.colorFeatureCode)
    }

    private fun findInteriorOption() = currentOption?.options?.interiors?.find {
        it.code.equals(currentSku?.interiorFeatureCode)
    }

    private fun findWheelOption() = currentOption?.options?.wheels?.find {
        it.code.equals(currentSku?.wheelFeatureCode)
    }

    /**
     * Keeps catalog order and includes only options whose code is listed on the SKU. SKU codes
     * missing from the catalog are ignored, and the result is empty when either list is null.
     */
    private fun getOptionalItems(): ArrayList<VehicleOptionItemBean> {
        var list = ArrayList<VehicleOptionItemBean>()
        val optionItems = currentOption?.options?.optionals
        val skuOptionCodes = currentSku?.optionalFeatureCodes
        if (skuOptionCodes != null && optionItems != null) {
            optionItems.forEach {
                if (it.code != null) {
                    if (skuOptionCodes.contains(it.code)) {
                        list.add(it)
                    }
                }
            }
        }
        return list
    }

    private fun onOrderConfirmed() {

        // These refresh events go to other pages before this one is closed or left. orderSn and
        // pageSources must be non-null for the third post.
        EventBus.getDefault().post("refreshCarBuyingTab")
        EventBus.getDefault().post("refreshOrder")
        EventBus.getDefault().post(OrderEvent("buyingConfigSubmit", orderSn!!, pageSources!!))
        EventBus.getDefault().post("refreshPriceDetail")

        // A confirmOrder of "1" or an enterType of 1 simply finishes. Otherwise a "WishOrder"
        // source whose loaded order detail has confirmOrder "1" closes the config flow too, and
        // any other case opens the confirm-order page.
        if (confirmOrder != "1" && !(enterType != null && enterType == 1)) {
            if (pageSources == "WishOrder" && orderDetail != null && orderDetail?.confirmOrder == "1") {
                EventBus.getDefault().post(OrderEvent("finishBuyingConfig", "", ""))
                finish()
                return
            } else {
                navigateTo("/order/confirm/order") {
                    withString("skuId", currentSku?.skuId)
                    withString("orderSn", orderSn)
                }
            }
        } else {
            finish()
        }

        // Edit mode finishes even after navigating to the confirm page.
        if (isInEditMode) finish()

        // Reset so that, when the page stays open, the order button works again; the early return
        // above skips this.
        isSubmitting = false
    }

    private fun loadVehicleList() {
        carBuyingConfigModel.loadVehicleSeries(
            "",
            "",
            object : ResultCallback<List<VehicleListBean>> {
                override fun onSuccess(result: List<VehicleListBean>?) {
                    Log.d("VehicleListInfo", "onSuccess " + result?.size)
                    // Only the first series is used; a null or empty result keeps the current
                    // series code.
                    result?.firstOrNull()?.carSeriesCode?.let { carSeriesCode = it.toString() }

                    Log.d("VehicleListInfo", "carSeriesCode " + carSeriesCode)
                    loadCarSku()
                }

                override fun onFailure(msg: String?) {
                    // Failure is only logged, so this path leaves the page unbound.
                    Log.e("VehicleListInfo", "onFailure = " + msg)
                }
            })
    }

    private fun loadOrderDetail(orderSn: String) {
        orderInfoModel.queryOrderDetail(
            orderSn,
            object : ResultCallback<OrderDetailBean> {
                override fun onSuccess(result: OrderDetailBean?) {
                    this@CarBuyingPreviewActivity.orderDetail = result
                }

                override fun onFailure(msg: String?) {
                    // Failure keeps orderDetail null, which skips the WishOrder branch in
                    // onOrderConfirmed.
                    msg?.let { showToast(it) }
                }
            })
    }

    private fun updateEquityInfo() {
        // currentVersion and its carSeriesCode must be non-null here; they overwrite the series
        // code loaded earlier.
        this@CarBuyingPreviewActivity.carSeriesCode = currentVersion?.carSeriesCode!!
        Log.d("updateEquityInfoUi", "carSeriesCode " + carSeriesCode)
        equityCenterModel.requestEquityInfo(
            currentVersion?.carModelCode, currentVersion?.carSeriesCode,
            object : ResultCallback<List<EquityInfoBean?>> {

                override fun onSuccess(result: List<EquityInfoBean?>?) {
                    // A null or empty result hides the rights block; otherwise only the first
                    // entry's equity list is shown.
                    if (result == null || result.size == 0) {
                        setGone(binding.rlRight)
                        return
                    }
                    val equity = result[0]
                    ownerRightsAdapter.setList(equity?.equityResponseList as List<EquityInfoBean.EquityResponseListItem>?)
                }

                override fun onFailure(msg: String?) {
                    msg?.let { showToast(it) }
                }

            })
    }

    private fun setupBackButton() {
        binding.ivIcon.setThrottledClickListener { finish() }
    }

    private fun initViews() {
        // Light status-bar icons are requested whenever dark mode is off.
        StatusBarHelper.setLightStatusBar(this, !isDarkModeOn())
        binding.btnOrder.setThrottledClickListener { submitOrder() }
        // The icon and the text both open the same reconfirm dialog.
        binding.ivConfigEdit.setOnClickListener { showReconfirmDialog() }
        binding.tvConfigEdit.setOnClickListener { showReconfirmDialog() }
        confirmDialog = TipsDialog(this@CarBuyingPreviewActivity)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        val list = ArrayList<EquityInfoBean.EquityResponseListItem>()
        ownerRightsAdapter.setList(list)
        binding.recyclerview.adapter = ownerRightsAdapter
    }

    private fun submitOrder() {
        // Checked before anything else so a second tap while a request is in flight is ignored.
        if (isSubmitting) return
        isSubmitting = true
        if (orderSn == null) {
            // Making orderSn non-null here means the orderSn check in submitOrderDirect always
            // passes.
            orderSn = ""
        }
        // When the SKU, the version or the price detail is missing, nothing is submitted and
        // isSubmitting is cleared, so the button can be used again.
        if (currentSku == null || currentVersion == null || queryPriceDetail == null) {
            isSubmitting = false
            return
        }
        // modifyStatus 1 changes the existing order instead of submitting a new one.
        if (modifyStatus != null && modifyStatus == 1) {
            submitOrderDirect()
            return

        }
        // New-order path. It sends the price detail's needPay, and all fields forced with !! must
        // be present in the loaded data. Success replaces orderSn with the returned number before
        // onOrderConfirmed reads it.
        currentSku?.let { currentSku ->
            currentVersion?.let { currentVersion ->
                queryPriceDetail?.let { priceDetail ->
                    carBuyingConfigModel.submitOrder(
                        currentSku.skuId!!,
                        currentVersion.carModelCode!!,
                        priceDetail.needPay!!,
                        orderSn!!,
                        currentVersion.carSeriesCode!!,
                        object : ResultCallback<OrderSubmitBean> {
                            override fun onSuccess(result: OrderSubmitBean?) {
                                Log.d("submitOrder", "onSuccess")
                                orderSn = result?.orderSn
                                onOrderConfirmed()
                            }

                            override fun onFailure(msg: String?) {
                                Log.e("submitOrder", "onFailure = " + msg)
                                msg?.let { ToastHelper.postNewToast(it) }
                                // Reset only on failure; on success onOrderConfirmed resets it.
                                isSubmitting = false
                            }

                        })
                }
            }
        }
    }

    /**
     * Sends the same values as submitOrder to modifySkuOrder against the existing orderSn. The
     * Boolean result is not inspected, so any success callback counts as confirmed.
     */
    private fun submitOrderDirect() {
        currentSku?.let { currentSku ->
            currentVersion?.let { currentVersion ->
                queryPriceDetail?.let { priceDetail ->
                    orderSn?.let { orderSn ->
                        carBuyingConfigModel.modifySkuOrder(
                            currentSku.skuId!!,
                            currentVersion.carModelCode!!,
                            priceDetail.needPay!!,
                            orderSn,
                            currentVersion.carSeriesCode!!,
                            object : ResultCallback<Boolean> {
                                override fun onSuccess(result: Boolean?) {
                                    Log.d("submitOrder", "onSuccess")
                                    onOrderConfirmed()
                                }

                                override fun onFailure(msg: String?) {
                                    Log.e("submitOrder", "onFailure = " + msg)
                                    msg?.let { ToastHelper.postNewToast(it) }
                                    isSubmitting = false
                                }

                            })
                    }
                }
            }
        }
    }

    /**
     * Stores the detail first, so submitting works even if later steps throw. The callback shows
     * needPay, then appends deduction rows and, when discounts are non-zero, a total discount row
     * followed by one row per discount entry. It does not clear priceItems, so only
     * bindBuyingConfig removes earlier rows. Example: a deductionValue of "500" becomes "-$500" in
     * a US locale.
     */
    private fun queryPriceDetail(orderSn: String?, skuId: String?) {
        orderInfoModel.queryPriceDetail(
            orderSn,
            skuId,
            object : ResultCallback<QueryPriceDetailBean> {
                override fun onSuccess(result: QueryPriceDetailBean?) {
                    setQueryPriceDetail(result)

                    binding.tvPriceEstimate.text = formatCurrency(getQueryPriceDetail()?.needPay)

                    var discountCount = result?.skuInfoResponse

                    var list = result?.orderDeductionResponseList

                    if (list != null && list.isNotEmpty()) {
                        list.forEach { it ->
                            priceItems.add(
                                BuyingPriceItemBean(
                                    true,
                                    it.deductionName,
                                    "-" + formatCurrency(it.deductionValue)
                                )
                            )
                        }
                    }

                    if (discountCount != null && discountCount.discounts.toFloat() != 0f) {
                        priceItems.add(
                            BuyingPriceItemBean(
                                true, getString(R.string.buying_config_discount_huodong),
                                "-" + formatCurrency(discountCount.discounts.toString())
                            )
                        )
                        var discountList = discountCount.discountResponseList
                        if (discountList != null) {
                            discountList.forEach {
                                priceItems.add(
                                    BuyingPriceItemBean(
                                        it?.title,
                                        "-" + formatCurrency(it?.discounts)
                                    )
                                )
                            }
                        }

                    }
                    // Hands the adapter the shared priceItems list, including the base rows from
                    // bindBuyingConfig.
                    priceAdapter.setList(priceItems)
                }

                override fun onFailure(msg: String?) {
                    msg?.let { showToast(it) }
                }
            })
    }

    private fun loadCarSku() {
        carBuyingConfigModel.loadVehicleInfo("",
            carSeriesCode!!,
            object : ResultCallback<BuyingCarSkuBean> {
                override fun onSuccess(result: BuyingCarSkuBean?) {
                    Log.d("carbuyingConfig", "onSuccess " + result?.vehicleInfo?.size)
                    buyingCarSku = result
                    bindCarSku()
                }

                override fun onFailure(msg: String?) {
                    // Failure is only logged; buyingCarSku stays null.
                    Log.e("carbuyingConfig", "onFailure = " + msg)
                }

            })
    }

    /**
     * Accessors for the stored price detail, which the success callback uses to fill the estimate
     * text.
     */
    fun setQueryPriceDetail(result: QueryPriceDetailBean?) {
        this.queryPriceDetail = result
    }

    fun getQueryPriceDetail(): QueryPriceDetailBean? {
        return this.queryPriceDetail
    }

    /**
     * Returns the field itself, not a copy, so changes to it affect the rows the next setList call
     * shows.
     */
    fun getPriceItems(): ArrayList<BuyingPriceItemBean> {
        return this.priceItems
    }
}
