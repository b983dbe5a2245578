/*
 * Lets the user configure a car for an order: pick a version, then exterior colour, wheels,
 * interior and optional packs, while the matching SKU, its price and a price breakdown follow each
 * change. Loading runs as a callback chain: an optional order lookup, then the series list, then
 * the catalogue for one series, which ends in updateVehicleInfo rendering the selection. The
 * selection lives in selectedVehicleInfo, selectedOptions and selectedSku, plus the selectedCode
 * of each adapter. A click changes an adapter code, calls refreshSelectedSku to find the SKU with
 * the same feature codes, and then redraws one panel. The order button passes the selection to a
 * preview page through ARouter, and EventBus events from that flow switch the page into edit mode
 * or close it.
 */
package com.meizu.galtanor.ui.buying

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.callback.ResultCallback
import app.color.setNavigationBarColor
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.meizu.galtanor.databinding.GaltanorActivityCarBuyingConfigBinding
import com.meizu.galtanor.ui.buying.provider.CarBuyingInteriorAdapter
import com.meizu.galtanor.ui.buying.provider.CarBuyingLookAdapter
import com.meizu.galtanor.ui.buying.provider.CarBuyingOptionAdapter
import com.meizu.galtanor.ui.buying.provider.CarBuyingPriceAdapter
import com.meizu.galtanor.ui.buying.provider.CarBuyingTireAdapter
import com.meizu.galtanor.ui.buying.provider.CarBuyingVersionAdapter
import com.meizu.galtanor.ui.buying.widget.BuyingOptionDetailDialog
import com.meizu.galtanor.ui.order.OrderInfoModel
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import com.meizu.myplusbase.net.bean.BuyingPriceItemBean
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.QueryPriceDetailBean
import com.meizu.myplusbase.net.bean.VehicleListBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import app.event2.OrderEvent as OrderRecordEvent
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.util2.transparentStatusBar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.banner.PlayerConfig
import app.util.StatusBarHelper
import app.util.ToastHelper
import app.util.navigateTo
import app.util.registerEventBus
import app.util.unregisterEventBus
import java.text.NumberFormat

@Route(path = "/buying/dading/config")
class CarBuyingConfigActivity : BaseUiComponentBindingActivity<GaltanorActivityCarBuyingConfigBinding>() {

    /**
     * Whole catalogue response for the series: versions in vehicleInfo and, at the same indexes,
     * their option groups in vehicleInfOptions. Version clicks change the defaultFlag values
     * stored in it.
     */
    private var carSku: BuyingCarSkuBean? = null
    /**
     * Tracks whether the price breakdown panel is open. togglePriceDialog reads it, and both the
     * open path and hidePriceDialog update it.
     */
    private var priceDialogShown = false

    /**
     * Price after discount that is sent as originPrice when editing. updatePriceInfo sets it only
     * while it is null, so later SKU changes keep the first value. The submit event recomputes it
     * from the SKU current at that moment.
     */
    private var payPrice: String? = null

    /**
     * Time of the last accepted optional-feature toggle. Toggles arriving within 300 ms of it are
     * dropped.
     */
    private var lastClickTime: Long = 0

    /**
     * Car model code that requestVehicleInfo uses to choose which version starts flagged as
     * default. When it is empty, the flags from the server stay as they are.
     */
    @Autowired(name = "selectedCarModelCode")
    @JvmField
    var selectedCarModelCode: String? = null

    /**
     * SKU to restore in edit mode. It may come from the route, or loadOrderDetail may overwrite it
     * with the order's itemSkuId.
     */
    @Autowired(name = "editSkuId")
    @JvmField
    var editSkuId: String? = null

    /**
     * Latest price detail for the selected SKU, read only when the price panel is built. A failed
     * query leaves the previous value in place.
     */
    private var priceDetail: QueryPriceDetailBean? = null

    /**
     * Current selection shared by every update method: the SKU, the option group of the chosen
     * version, and the version itself. selectedOptions and selectedVehicleInfo are set together in
     * updateVehicleInfo from the same index.
     */
    private var selectedSku: BuyingCarSkuBean.VehicleSkuBean? = null
    private var selectedOptions: BuyingCarSkuBean.VehicleInfOptionsBean? = null
    private var selectedVehicleInfo: BuyingCarSkuBean.VehicleInfoBean? = null

    /**
     * Order loaded for an existing orderSn. Its littlePayTime switches the deposit text in
     * updatePriceInfo.
     */
    private var orderDetail: OrderDetailBean? = null

    //车型配置Model
    private val configModel: CarBuyingConfigModel by viewModels()

    //订单信息Model
    private val orderInfoModel: OrderInfoModel by viewModels()

    /**
     * Each adapter keeps the code selected in its strip. hasSku and refreshSelectedSku match
     * against those selectedCode values, not against selectedSku.
     */
    private var versionAdapter = CarBuyingVersionAdapter(this)
    private var lookAdapter = CarBuyingLookAdapter(this)
    private var tireAdapter = CarBuyingTireAdapter(this)
    private var interiorAdapter = CarBuyingInteriorAdapter(this)
    /**
     * Internal visibility lets other classes in the module reach this adapter. Its selected ids
     * take part in SKU matching.
     */
    internal var optionAdapter = CarBuyingOptionAdapter(this)
    private var priceAdapter = CarBuyingPriceAdapter(this)

    private val optionDetailDialogLazy: Lazy<BuyingOptionDetailDialog> = lazy { BuyingOptionDetailDialog() }  // 详细规格-选装弹窗

    /**
     * Set true at scroll position zero and false once scrolling passes the version section; see
     * initScrollListener.
     */
    private var isScrollAtTop = true

    //是否是编辑
    @JvmField
    @Autowired(name = "isEdit")
    var isEdit: Boolean? = false

    /**
     * When true, confirming an edit posts an event and finishes instead of opening the preview
     * again.
     */
    @JvmField
    @Autowired(name = "isFromPreviewPage")
    var isFromPreviewPage: Boolean? = false

    /**
     * Passed unchanged to the preview page in the edit branch.
     */
    @JvmField
    @Autowired(name = "pageSources")
    var pageSources: String? = ""

    /**
     * A non-empty value makes onCreate load the order first. The buyingConfigSubmit event can also
     * set it.
     */
    @JvmField
    @Autowired(name = "orderSn")
    var orderSn: String? = null

    @JvmField
    @Autowired(name = "carModelCode")
    var carModelCode = ""
    // 默认车系编码
    @JvmField
    @Autowired(name = "carSeriesCode")
    var carSeriesCode = "E371"

    override fun createBinding(inflater: LayoutInflater) =
        GaltanorActivityCarBuyingConfigBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status and navigation bar styling runs before super.onCreate. Injection must come before
        // any read of the autowired fields, including the orderSn check just below.
        transparentStatusBar()
        this.setNavigationBarColor(com.cyderix.dreamcar.R.color.bbs_page_background)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        registerEventBus()
        initViews()
        //根据ordersn 是否为空判断——orderdetal是否需要赋值
        //再调用 惊醒部分数据渲染
        if (TextUtils.isEmpty(orderSn)) {
            // New configuration: go straight to series and catalogue loading.
            requestVehicleList()
        } else {
            // Existing order: its detail is fetched first, and loadOrderDetail then calls
            // requestVehicleList, so both paths end in the same loading chain.
            loadOrderDetail(orderSn!!)
        }
        initBackButton()
    }

    private fun initBackButton() {
        binding.ivBack.setThrottledClickListener{
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops EventBus from delivering to, and holding on to, the destroyed
        // activity.
        unregisterEventBus()
        // Resets the shared PlayerConfig.mode to 0 when the page is destroyed.
        PlayerConfig.mode = 0
    }

    /**
     * Runs on the main thread. After a submit from the preview page, the returned order number is
     * stored and the page switches to edit mode, so the next order-button click takes the edit
     * branch. payPrice becomes the current SKU's actualPrice minus its discounts. A finish event
     * closes the page, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderRecordComplete(event: OrderRecordEvent) {
        if (event.type == "buyingConfigSubmit") {
            orderSn = event.orderSn
            isEdit = true
            payPrice = selectedSku?.actualPrice?.let {
                it.toFloat() - selectedSku?.discounts?.toFloat()!!
            }.toString()
        } else if (event.type == "finishBuyingConfig") {
            finish()
        }
    }

    private fun initViews() {
        StatusBarHelper.setStatusBarLight(this, !this.isDarkModeOn())
        // The price text and the arrow both toggle the breakdown panel; the close icon only hides
        // it.
        binding.tvPrice.setOnClickListener { togglePriceDialog() }
        binding.ivPriceArrow.setOnClickListener { togglePriceDialog() }
        binding.ivPriceClose.setOnClickListener { hidePriceDialog() }

        binding.btnOrder.setOnClickListener {
            // Nothing happens until a SKU has been resolved.
            if (selectedSku != null) {
                // A null isEdit fails this check and so takes the edit branch.
                if (isEdit == false) {
                    navigateTo("/buying/dading/preview") {
                        withString("orderSn", orderSn)
                        withSerializable(
                            "currentSku",
                            selectedSku
                        )
                        withSerializable(
                            "mCurrentOption",
                            selectedOptions
                        )
                        withSerializable(
                            "mCurrentVersion",
                            selectedVehicleInfo
                        )
                        withString("source", "config")
                    }
                } else {
                    // Opened from the preview page: report the new SKU id through EventBus and
                    // return, instead of stacking another preview.
                    if (isFromPreviewPage == true) {//从预览进入
                        EventBus.getDefault().post(OrderRecordEvent("buyingConfigEdit","",selectedSku?.skuId!!))
                        finish()
                    } else
                        navigateTo("/buying/dading/preview") {
                            withString("orderSn", orderSn)
                            withSerializable(
                                "currentSku",
                                selectedSku
                            )
                            withSerializable(
                                "mCurrentOption",
                                selectedOptions
                            )
                            withSerializable(
                                "mCurrentVersion",
                                selectedVehicleInfo
                            )
                            withInt("modifyStatus", 1)
                            withString("originPrice", payPrice)
                            withBoolean("isInEditMode", true)
                            withString("pageSources", pageSources)
                            withString("source", "config")
                        }
                }
            }
        }

        initVersionList()
        initLookList()
        initTireList()
        initInteriorList()
        initOptionList()
        initPriceList()
        initScrollListener()
    }

    // 初始化滚动监听器
    private fun initScrollListener() {
        // tvTop stays visible while the scroll offset is inside the combined height of the version
        // list and version info. Example: heights of 600 and 400 keep it visible for scrollY 0 to
        // 999 and hide it from 1000.
        binding.scrollview.viewTreeObserver.addOnScrollChangedListener {
            var scrolly = binding.scrollview.scrollY
            if (scrolly == 0) {
                isScrollAtTop = true
            }
            if (scrolly < (binding.llVersionList.height + binding.llVersionInfo.height)) {
                binding.tvTop.visibility = View.VISIBLE
            } else {
                binding.tvTop.visibility = View.GONE
                isScrollAtTop = false
            }
        }
    }

    // 隐藏价格对话框
    private fun hidePriceDialog() {
        // Undoes what togglePriceDialog does on open: panel and mask hidden, arrow pointing down,
        // delivery time shown again.
        binding.dialogPrice.visibility = View.GONE
        binding.viewMask.visibility = View.GONE
        priceDialogShown = false
        binding.ivPriceArrow.setImageResource(com.cyderix.dreamcar.R.drawable.ic_arrow_down_white)
        binding.tvDeliverTime.setVisible()
    }

    // 初始化颜色列表
    private fun initLookList() {
        binding.rvLook.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        lookAdapter.setList(arrayListOf())
        binding.rvLook.adapter = lookAdapter
        lookAdapter.setOnItemClickListener { _, _, position ->
            val clickedLook = lookAdapter.getItem(position)
            val newColorCode = clickedLook?.code
            // Clicking the colour already selected, or an item without a code, only reloads the
            // SKU preview image.
            if (clickedLook == null || newColorCode == null || newColorCode == lookAdapter.selectedCode) {
                loadColorImage(null)
                return@setOnItemClickListener
            }

            // A colour is accepted only if some SKU combines it with the current wheel and
            // interior. Otherwise hasSku shows a toast and the selection stays.
            if (!hasSku(
                    colorCode = newColorCode,
                    wheelCode = tireAdapter.selectedCode,
                    interiorCode = interiorAdapter.selectedCode
                )
            ) {
                return@setOnItemClickListener
            }

            // The adapter code must change before refreshSelectedSku runs, because that method
            // reads it to find the matching SKU.
            lookAdapter.selectedCode = newColorCode
            refreshSelectedSku()
            updateColorInfo(true)
        }
    }

    // 初始化轮胎列表
    private fun initTireList() {
        binding.rvTire.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tireAdapter.setList(arrayListOf())
        binding.rvTire.adapter = tireAdapter
        tireAdapter.setOnItemClickListener { _, _, position ->
            val clickedTire = tireAdapter.getItem(position)
            val newTireCode = clickedTire?.code
            // Reselecting the current wheel just shows the SKU display image again.
            if (clickedTire == null || newTireCode == null || newTireCode == tireAdapter.selectedCode) {
                loadSkuShowImage()
                return@setOnItemClickListener
            }

            if (!hasSku(
                    colorCode = lookAdapter.selectedCode,
                    wheelCode = newTireCode,
                    interiorCode = interiorAdapter.selectedCode
                )
            ) {
                return@setOnItemClickListener
            }

            tireAdapter.selectedCode = newTireCode
            refreshSelectedSku()
            updateWheelInfo(true)
        }
    }

    // 初始化内饰列表
    private fun initInteriorList() {
        binding.rvNeishi.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        interiorAdapter.setList(arrayListOf())
        binding.rvNeishi.adapter = interiorAdapter
        interiorAdapter.setOnItemClickListener { _, _, position ->
            val clickedInterior = interiorAdapter.getItem(position)
            val newInteriorCode = clickedInterior?.code
            // Reselecting the current interior shows its display images, or the preview when it
            // has none.
            if (clickedInterior == null || newInteriorCode == null || newInteriorCode == interiorAdapter.selectedCode) {
                loadInteriorImage(clickedInterior?.displayImages)
                return@setOnItemClickListener
            }

            if (!hasSku(
                    colorCode = lookAdapter.selectedCode,
                    wheelCode = tireAdapter.selectedCode,
                    interiorCode = newInteriorCode
                )
            ) {
                return@setOnItemClickListener
            }
            interiorAdapter.selectedCode = newInteriorCode
            // The option list is rebuilt for the new interior before refreshSelectedSku, because
            // the zero-priced optionals it preselects are part of the SKU match.
            updateOptionList(clickedInterior.availableOptionalFeatureCodes, true)
            refreshSelectedSku()
            updateInteriorInfo(true)
        }
    }

    // 初始化选项列表
    private fun initOptionList() {
        binding.rvOption.layoutManager = LinearLayoutManager(this)
        optionAdapter.setList(arrayListOf())
        binding.rvOption.adapter = optionAdapter
        optionAdapter.setOptionActionListener(object : OptionActionListener {
            override fun onItemToggled(
                item: BuyingCarSkuBean.VehicleOptionItemBean,
                isAdd: Boolean
            ) {
                // Throttle: a second toggle within 300 ms of the last accepted one is ignored.
                if (System.currentTimeMillis() - lastClickTime > 300) {
                    lastClickTime = System.currentTimeMillis()
                    // SelectOptionCoroutine is built with this activity, the item and the add
                    // flag, then invoked in lifecycleScope, so it is cancelled when the activity
                    // is destroyed.
                    lifecycleScope.launch {
                        SelectOptionCoroutine(this@CarBuyingConfigActivity, item, isAdd)()
                    }
                }
            }

            // Each selection change updates the adapter's id set first, then re-matches the SKU
            // against it.
            override fun onCodeSelected(code: String?) {
                optionAdapter.addSelectedCode(code)
                refreshSelectedSku()
            }

            override fun onCodeDeselected(code: String?) {
                optionAdapter.removeSelectedCode(code)
                refreshSelectedSku()
            }
        })
    }

    // 初始化价格列表
    private fun initPriceList() {
        binding.rvPrice.isNestedScrollingEnabled = false
        binding.rvPrice.layoutManager = LinearLayoutManager(this)
        priceAdapter.setList(arrayListOf())
        binding.rvPrice.adapter = priceAdapter
    }

    private fun initVersionList() {
        binding.rvVersion.layoutManager = LinearLayoutManager(this)
        versionAdapter.setList(arrayListOf())
        binding.rvVersion.adapter = versionAdapter
        versionAdapter.setOnItemClickListener { _, _, position ->
            val lastDefaultFlag = carSku?.vehicleInfo?.get(position)?.defaultFlag
            if (lastDefaultFlag == null || lastDefaultFlag) {
                return@setOnItemClickListener
            }
            carSku?.vehicleInfo?.forEach { it.defaultFlag = false }
            carSku?.vehicleInfo?.get(position)?.defaultFlag = true
            versionAdapter.notifyDataSetChanged()
            updateVehicleInfo(true)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun updatePriceInfo() {
        // Renders the prices of selectedSku and returns early when none is selected. The shown
        // price is actualPrice minus discounts as floats. For example, "200000" and "10000" give
        // 190000.0, which formatPrice prints without the zero decimals. discounts must not be null
        // here.
        val sku = selectedSku ?: return
        binding.tvDeliverTime.text = sku.deliveryDesc
        // A zero discount picks the single-argument text. Otherwise both the list price and the
        // discount go into the string.
        if (sku.discounts?.toFloat() == 0f) {
            binding.tvPriceDiscount.text = getString(
                com.cyderix.dreamcar.R.string.buying_config_price_discount_no,
                formatPrice(sku.actualPrice)
            )
        } else {
            binding.tvPriceDiscount.text = getString(
                com.cyderix.dreamcar.R.string.buying_config_price_discount,
                formatPrice(sku.actualPrice),
                formatPrice(sku.discounts)
            )
        }
        binding.tvPriceMarket.text = formatPrice(sku.actualPrice)
        binding.tvPrice.text = formatPrice(sku.actualPrice?.let { it.toFloat() - sku.discounts!!.toFloat()
        }.toString())
        // Set only once, so it keeps the price of the first SKU rendered.
        if (payPrice == null) {
            payPrice = sku.actualPrice?.let { it.toFloat() - sku.discounts!!.toFloat()
            }.toString()
        }
        binding.txtPrice.text = getString(
            com.cyderix.dreamcar.R.string.buying_config_price_estimate_desc_da,
            formatPrice(selectedVehicleInfo?.deposit)
        )

        // Orders with a recorded littlePayTime show the other deposit wording.
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail?.littlePayDetailResponse?.littlePayTime)) {
            binding.txtPrice.text = getString(
                com.cyderix.dreamcar.R.string.buying_config_price_estimate_desc,
                formatPrice(selectedVehicleInfo?.deposit)
            )
        }
        // A sellFlag of 0 replaces the price bar with the not-for-sale button.
        if (sku.sellFlag == 0) {
            binding.rlPrice.setGone()
            binding.btnNoSell.setVisible()
        } else {
            binding.rlPrice.setVisible()
            binding.btnNoSell.setGone()
        }

        // Price detail is requested on every render, with the order number when there is one.
        loadPriceDetail(orderSn, sku.skuId)
    }

    private fun loadPriceDetail(orderSn: String?, skuId: String?) {
        // Asynchronous. The result is only stored and appears the next time togglePriceDialog
        // builds the list; failures are ignored.
        orderInfoModel.queryPriceDetail(
            orderSn,
            skuId,
            object : ResultCallback<QueryPriceDetailBean> {
                override fun onSuccess(result: QueryPriceDetailBean?) {
                    priceDetail = result
                }
                override fun onFailure(msg: String?) {

                }

            })
    }

    // 切换价格对话框的显示状态
    private fun togglePriceDialog() {
        // Opening builds the whole breakdown from the current selection. It adds one row each for
        // exterior, wheel and interior (a zero price shows the included text), then one row per
        // selected optional with its actual and shown price, then the deduction and discount rows
        // from priceDetail.
        if (priceDialogShown) {
            hidePriceDialog()
        } else {
            binding.dialogPrice.visibility = View.VISIBLE
            binding.viewMask.visibility = View.VISIBLE
            val priceList = arrayListOf<BuyingPriceItemBean>()

            val colorItem = findColorOption(lookAdapter.selectedCode)
            priceList.add(
                BuyingPriceItemBean(
                    "${getString(com.cyderix.dreamcar.R.string.buying_config_waiguan)} | ${colorItem?.featureName}", formatPriceOrInclude(colorItem?.actualPrice)
                )
            )

            val wheelItem = findWheelOption(tireAdapter.selectedCode)
            priceList.add(
                BuyingPriceItemBean(
                    "${getString(com.cyderix.dreamcar.R.string.buying_config_tire)} | ${wheelItem?.featureName}",
                    formatPriceOrInclude(wheelItem?.actualPrice)
                )
            )

            val interiorItem = findInteriorOption(interiorAdapter.selectedCode)
            priceList.add(
                BuyingPriceItemBean(
                    "${getString(com.cyderix.dreamcar.R.string.buying_config_neishi)} | ${interiorItem?.featureName}",
                    formatPriceOrInclude(interiorItem?.actualPrice)
                )
            )

            // Optionals appear in catalogue order, not in selection order.
            val finalOptionList = filterOptionals(optionAdapter.getSelectedIds())
            finalOptionList.forEach { opt ->
                priceList.add(
                    BuyingPriceItemBean(
                        "${getString(com.cyderix.dreamcar.R.string.buying_config_option)} | ${opt.featureName}",
                        formatPrice(opt.actualPrice),
                        formatPrice(opt.showActualPrice)
                    )
                )
            }
            var skuInfoResponse = priceDetail?.skuInfoResponse
            var orderDeductionResponseList = priceDetail?.orderDeductionResponseList

            // hasLine ensures a single separator item (the one-Boolean constructor) precedes the
            // deduction and discount rows, whichever group comes first.
            var hasLine = false
            if (!orderDeductionResponseList.isNullOrEmpty()) {
                priceList.add(BuyingPriceItemBean(true))
                hasLine = true
                orderDeductionResponseList.forEach { opt ->
                    priceList.add(
                        BuyingPriceItemBean(
                            true,
                            opt.deductionName,
                            "-${formatPrice(opt.deductionValue)}"
                        )
                    )
                }
            }
            // The activity discount total appears only when it is non-zero, followed by its
            // individual discount items, all with a leading minus sign.
            if (skuInfoResponse != null && skuInfoResponse.discounts.toFloat() != 0f) {
                if (!hasLine) {
                    priceList.add(BuyingPriceItemBean(true))
                }
                priceList.add(
                    BuyingPriceItemBean(
                        true,
                        getString(com.cyderix.dreamcar.R.string.buying_config_discount_huodong),
                        "-${formatPrice(skuInfoResponse.discounts.toString())}"
                    )
                )
                var discountItems = skuInfoResponse.discountResponseList
                discountItems?.forEach { opt ->
                    priceList.add(
                        BuyingPriceItemBean(
                            opt?.title,
                            "-${formatPrice(opt?.discounts)}"
                        )
                    )
                }
            }
            priceAdapter.setList(priceList)
            priceDialogShown = true
            binding.ivPriceArrow.setImageResource(com.cyderix.dreamcar.R.drawable.ic_arrow_up_white)
            binding.tvDeliverTime.setGone()
        }
    }

    // 更新外观信息
    private fun updateColorInfo(isClick: Boolean) {
        // isClick false means the first render after a version change: the colour strip scrolls to
        // the selected item and the image is left alone. isClick true reloads the SKU preview
        // image.
        val colorItem =
            findColorOption(lookAdapter.selectedCode)
        if (colorItem == null) {
            if (selectedOptions?.options?.colors?.any { it.code == lookAdapter.selectedCode } == true) {
                return
            }
        }
        if (!isClick) {
            // indexOfColor returns the list size when the code is missing.
            binding.rvLook.scrollToPosition(indexOfColor((colorItem?.code)))//首次进入
        }

        binding.tvColorName.text = colorItem?.featureName

        binding.tvColorPrice.text = formatPrice(colorItem?.actualPrice)
        // A price string equal to "0" hides the price view; any other value is formatted and
        // shown.
        if (colorItem?.actualPrice == "0") {
            binding.tvColorPrice.setGone()
        } else {
            binding.tvColorPrice.setVisible()
            binding.tvColorPrice.text = formatPrice(colorItem?.actualPrice)
        }
        if (colorItem?.tag.isNullOrEmpty()) {
            binding.tvLookTag.setGone()
        } else {
            binding.tvLookTag.setVisible()
            binding.tvLookTag.text = colorItem?.tag
        }
        if (isClick) {
            loadColorImage(null)
        }

    }

    private fun formatPriceOrInclude(price: String?): String {
        // Exactly "0" becomes the included text; anything else goes through formatPrice.
        if (price == "0") return getString(com.cyderix.dreamcar.R.string.buying_config_price_include)
        return formatPrice(price)
    }

    private fun formatPrice(price: String?): String {
        if (price == null) return ""
        var s = price.toDouble()
        val format = NumberFormat.getCurrencyInstance()
        val formatString = format.format(s)

        // Splits on the period. When the formatted text has no period, the whole string is
        // returned.
        val nums = formatString.split(".")
        if(nums.size==1) {
            return nums[0]
        } else {
            nums[1].apply {
                if(this == "0"
                    || this == "00") {
                    return nums[0]
                }
            }
            return formatString
        }

    }


    // 更新内饰信息
    private fun updateInteriorInfo(isClick: Boolean) {
        // Follows the colour panel's pattern: name, price hidden when "0", tag shown when
        // non-empty. Only a click replaces the car image with the interior's first display image,
        // falling back to the SKU preview when there is none.
        var interiorItem: BuyingCarSkuBean.VehicleOptionItemBean? =
            findInteriorOption(interiorAdapter.selectedCode)
        if (interiorItem == null) {
            selectedOptions?.options?.interiors?.forEach {
                if (it.code == interiorAdapter.selectedCode) {
                    interiorItem = it
                }
            }
        }
        binding.tvInteriorName.text = interiorItem?.featureName

        if (interiorItem?.actualPrice == "0") {
            binding.tvInteriorPrice.setGone()
        } else {
            binding.tvInteriorPrice.setVisible()
            binding.tvInteriorPrice.text = formatPrice(interiorItem?.actualPrice)
        }

        if (interiorItem?.tag.isNullOrEmpty()) {
            binding.tvInteriorNoSell.setGone()
        } else {
            binding.tvInteriorNoSell.setVisible()
            binding.tvInteriorNoSell.text = interiorItem?.tag
        }
        if (isClick) {
            loadInteriorImage(interiorItem?.displayImages)
        }
    }

    // 更新轮胎信息
    private fun updateWheelInfo(isClick: Boolean) {
        // Shows the wheel's name, description and price. Only a click swaps the car image to the
        // SKU's first show image.
        var wheelItem: BuyingCarSkuBean.VehicleOptionItemBean? =
            findWheelOption(tireAdapter.selectedCode)
        if (wheelItem == null) {
            selectedOptions?.options?.wheels?.forEach {
                if (it.code == tireAdapter.selectedCode) {
                    wheelItem = it
                }
            }
        }
        binding.tvWheelName.text = wheelItem?.featureName

        binding.tvWheelDesc.text = wheelItem?.description

        if (wheelItem?.actualPrice == "0") {
            binding.tvWheelPrice.setGone()
        } else {
            binding.tvWheelPrice.setVisible()
            binding.tvWheelPrice.text = formatPrice(wheelItem?.actualPrice)
        }
        if (isClick) {
            loadSkuShowImage()

        }
    }

    // 更新车型信息
    private fun updateVehicleInfo(isChangeSku: Boolean) {
        // Central render step. The flagged version and the option group at the same index become
        // the selection; if several versions are flagged, the last one wins.
        carSku?.vehicleInfo?.forEachIndexed { index, vehicle->
            if (vehicle.defaultFlag) {
                selectedVehicleInfo = vehicle
                selectedOptions = carSku?.vehicleInfOptions?.get(index)
            }
        }
        binding.tvTitle.text = getString(
            com.cyderix.dreamcar.R.string.buying_config_title,
            selectedVehicleInfo?.carSeries
        )
        if (selectedVehicleInfo?.voltage != null) {
            // The voltage, acceleration and range labels update only when a value is present;
            // otherwise they keep their earlier text.
            binding.tvVersionVoltage.text = selectedVehicleInfo?.voltage + "V"
            binding.tvVersionVoltage2.text = selectedVehicleInfo?.voltage + "V"
        }

        if (selectedVehicleInfo?.acceleration != null) {
            // acceleration goes through trimTrailingZeros, so "4.0" becomes "4" and the label
            // reads 4s.
            var acc = trimTrailingZeros(selectedVehicleInfo?.acceleration!!)
            binding.tvVersionPower.text = "${acc}s"
            binding.tvVersionPower2.text = "${acc}s"
        }
        if (selectedVehicleInfo?.endurance != null) {
            selectedVehicleInfo?.endurance!!.apply {
                binding.tvVersionLtc2.text = this + "km"
                binding.tvVersionLtc.text = this + "km"
            }
        }

        // isChangeSku true resets selectedSku to the group's defaultSku. False keeps a SKU chosen
        // earlier, as in edit mode.
        if (isChangeSku) {
            selectedSku = selectedOptions?.defaultSku
        }

        loadSkuPreviewImage()

        // The adapters get the group's lists and the codes of selectedSku. These update calls pass
        // false, so they refresh text without replacing the image loaded just above.
        lookAdapter.setList(selectedOptions?.options?.colors)
        lookAdapter.selectedCode = selectedSku?.colorFeatureCode
        updateColorInfo(false)

        tireAdapter.setList(selectedOptions?.options?.wheels)
        tireAdapter.selectedCode = selectedSku?.wheelFeatureCode
        updateWheelInfo(false)

        interiorAdapter.setList(selectedOptions?.options?.interiors)
        interiorAdapter.selectedCode = selectedSku?.interiorFeatureCode
        updateInteriorInfo(false)

        // The option list is filtered by the SKU's interior. setSelectedIds then replaces the
        // zero-price preselection with the SKU's own optional codes.
        val interiorItem = findInteriorOption(selectedSku?.interiorFeatureCode)
        updateOptionList(interiorItem?.availableOptionalFeatureCodes,false)
        optionAdapter.setSelectedIds(
            selectedSku?.optionalFeatureCodes
        )
        updatePriceInfo()
    }

    // 更新选项列表
    private fun updateOptionList(
        availableOptionalFeatureCodes: ArrayList<String>?,
        isClick: Boolean
    ) {
        // Keeps only optionals whose code appears in availableOptionalFeatureCodes, in catalogue
        // order; a null list gives an empty option list. Zero-priced optionals are preselected.
        // Example: available [A, C] over optionals A ("0"), B and C ("500") shows A and C, with A
        // selected.
        val optionList = arrayListOf<BuyingCarSkuBean.VehicleOptionItemBean>()
        val optionSelectedCodes = arrayListOf<String>()
        selectedOptions?.options?.optionals?.forEach {
            if (availableOptionalFeatureCodes != null) {
                //只显示有供货优选包，不展示无供货优选包
                if (it.code!= null && availableOptionalFeatureCodes.contains(it.code)) {
                    optionList.add(it)
                    if (it.actualPrice == "0") {
                        optionSelectedCodes.add(it.code!!)
                    }
                }
            }
        }
        optionAdapter.setList(optionList)
        optionAdapter.setSelectedIds(optionSelectedCodes,)
    }

    // 加载SKU预览图片
    private fun loadSkuPreviewImage() {
        // Does nothing without a selected SKU. previewImages must hold at least one entry. FIT_END
        // anchors the car image at the bottom-right of the view.
        val sku = selectedSku ?: return
        binding.ivCarModel.scaleType = ImageView.ScaleType.FIT_END
        Glide.with(binding.ivCarModel).load(sku.previewImages?.get(0)!!)
            .placeholder(com.cyderix.dreamcar.R.drawable.ic_placeholder_transparent)
            .error(com.cyderix.dreamcar.R.drawable.ic_placeholder_transparent).into(binding.ivCarModel)
    }

    // 加载SKU展示图片
    private fun loadSkuShowImage() {
        val sku = selectedSku ?: return
        binding.ivCarModel.scaleType = ImageView.ScaleType.FIT_END
        Glide.with(binding.ivCarModel).load(sku.showImages?.get(0)!!)
            .placeholder(com.cyderix.dreamcar.R.drawable.ic_placeholder_transparent)
            .error(com.cyderix.dreamcar.R.drawable.ic_placeholder_transparent)
            .into(binding.ivCarModel)
    }

    // 查找轮胎选项
    private fun findWheelOption(code: String?): BuyingCarSkuBean.VehicleOptionItemBean? =
        selectedOptions?.options?.wheels?.firstOrNull { it.code == code }

    // 查找内饰选项
    private fun findInteriorOption(code: String?): BuyingCarSkuBean.VehicleOptionItemBean? =
        selectedOptions?.options?.interiors?.firstOrNull { it.code == code }

    // 查找外观选项
    private fun findColorOption(code: String?): BuyingCarSkuBean.VehicleOptionItemBean? =
        selectedOptions?.options?.colors?.firstOrNull { it.code == code }

    // 筛选选项
    private fun filterOptionals(alowCodes: List<String>?): ArrayList<BuyingCarSkuBean.VehicleOptionItemBean> {
        // Keeps catalogue order; a null code list returns an empty result.
        val resultList = arrayListOf<BuyingCarSkuBean.VehicleOptionItemBean>()
        selectedOptions?.options?.optionals?.forEach {
            if (alowCodes?.contains(it.code) == true) {
                resultList.add(it)
            }
        }
        return resultList
    }

    // 加载颜色图片
    fun loadColorImage(imgs: ArrayList<String>?) {
        // A null or empty image list falls back to the SKU preview image. Otherwise the first
        // image is shown with FIT_END.
        if (imgs == null || imgs.isEmpty()) {
            loadSkuPreviewImage()
            return
        }
        binding.ivCarModel.scaleType = ImageView.ScaleType.FIT_END
        Glide.with(binding.ivCarModel).load(imgs[0])
            .placeholder(com.cyderix.dreamcar.R.drawable.ic_placeholder_transparent)
            .error(com.cyderix.dreamcar.R.drawable.ic_placeholder_transparent).into(binding.ivCarModel)
    }

    fun loadInteriorImage(imgs: ArrayList<String>?) {
        if (imgs == null || imgs.isEmpty()) {
            loadSkuPreviewImage()
            return
        }
        // Interior images are stretched with FIT_XY to fill the view; empty input falls back to
        // the preview.
        binding.ivCarModel.scaleType = ImageView.ScaleType.FIT_XY
        Glide.with(binding.ivCarModel).load(imgs[0])
            .placeholder(com.cyderix.dreamcar.R.drawable.ic_placeholder_transparent)
            .error(com.cyderix.dreamcar.R.drawable.ic_placeholder_transparent)
            .into(binding.ivCarModel)
    }

    /**
     * 刷新当前选中的 SKU
     */
    internal fun refreshSelectedSku() {
        // Matches colour, wheel, interior and the option set against every SKU of the current
        // group, and the last match becomes selectedSku. With no match, selectedSku stays as it
        // was, but the price is rendered again either way.
        val colorCode = lookAdapter.selectedCode
        val wheelCode = tireAdapter.selectedCode
        val interiorCode = interiorAdapter.selectedCode
        val optionalCodes = optionAdapter.getSelectedIds()

        selectedOptions?.skus?.forEach {
            if (it.colorFeatureCode == colorCode && it.wheelFeatureCode == wheelCode && it.interiorFeatureCode == interiorCode && isSameOptions(it.optionalFeatureCodes, optionalCodes)) {
                selectedSku = it
            }
        }
        updatePriceInfo()
    }

    private fun isSameOptions(
        skuOptions: List<String>?,
        selectedOptions: List<String>?
    ): Boolean {
        // Order-insensitive comparison: the sizes must be equal and every SKU code must be in the
        // selection. [A, B] and [B, A] match; [A] and [A, B] do not. Two empty lists match, and so
        // do two nulls, while null against empty fails on size.
        if ((skuOptions?.isEmpty() == true) && (selectedOptions?.isEmpty() == true)) {
            return true
        }
        if (skuOptions?.size != selectedOptions?.size) return false
        skuOptions?.forEach { if ((selectedOptions?.contains(it) == false)) return false }
        return true
    }

    // 检查是否有SKU
    private fun hasSku(colorCode: String?, wheelCode: String?, interiorCode: String?): Boolean {
        // Checks only colour, wheel and interior, ignoring optionals. It posts the no-SKU toast
        // before returning false.
        selectedOptions?.skus?.forEach {
            if (it.colorFeatureCode == colorCode && it.wheelFeatureCode == wheelCode && it.interiorFeatureCode == interiorCode) {
                return true
            }
        }
        ToastHelper.postNewToastRes(com.cyderix.dreamcar.R.string.buying_config_no_sku)
        return false
    }


    private fun indexOfColor(code: String?): Int {
        // Returns the position of code in the colour list, or the list size (0 when there is no
        // list) when the code is absent.
        selectedOptions?.options?.colors?.forEachIndexed { index, vehicleOptionItemBean ->
            if (vehicleOptionItemBean.code == code) {
                return index
            }
        }
        return selectedOptions?.options?.colors?.size ?: 0
    }

    fun trimTrailingZeros(number: String?): String {
        // Strips trailing "0" and "." characters one at a time, at most as many times as the input
        // is long. Once the last character is anything else, it stays. Example: "4.0" becomes "4."
        // and then "4"; "3.50" becomes "3.5". Null returns an empty string.
        var result = if (number == null) "" else number
        repeat(number?.length ?: 0) {
            var temp = result.substring(result.length - 1, result.length)
            if (temp == "0" || temp == ".") {
                result = result.substring(0, result.length - 1)
            }
        }
        return result
    }


    /**
     * Callbacks the option adapter uses. initOptionList implements it: toggles are throttled and
     * run through SelectOptionCoroutine, and code changes update the adapter's ids and re-match
     * the SKU.
     */
    interface OptionActionListener {
        fun onItemToggled(item: BuyingCarSkuBean.VehicleOptionItemBean, isAdd: Boolean)
        fun onCodeSelected(code: String?)
        fun onCodeDeselected(code: String?)
    }

    interface CodeClickListener {
        fun onCodeClicked(code: String?)
        fun onCodeLongClicked(code: String?)
    }

    /**
     * Delegates to optionDetailDialogLazy, so the dialog is built only on first read.
     */
    internal val optionDetailDialog by optionDetailDialogLazy


    private fun requestVehicleInfo(){
        // Loads the catalogue for carSeriesCode and drives the first render. On failure it shows
        // any message as a toast and logs it, and nothing is rendered.
        configModel.loadVehicleInfo("",carSeriesCode,object : ResultCallback<BuyingCarSkuBean>{
            override fun onFailure(msg: String?) {
                if (msg != null) {
                    ToastHelper.postNewToast(msg)
                }
                Log.e("carbuyingConfig", "onFailure = $msg")
            }
            override fun onSuccess(result: BuyingCarSkuBean?) {
                Log.d("carbuyingConfig", "onSuccess ${result?.vehicleInfo?.size}")
                binding.scrollview.setVisible()
                carSku = result
                // defaultSelected is the same list as carSku.vehicleInfo, so the flags written
                // through carSku are the ones read back here.
                val defaultSelected : List<BuyingCarSkuBean.VehicleInfoBean>? = result?.vehicleInfo
                // 按传入的车型编码设置默认选中的车型
                if(!TextUtils.isEmpty(selectedCarModelCode)){
                    // When a model code is given, only versions whose carModelCode equals it end
                    // up flagged. If none matches, none is flagged, and updateVehicleInfo keeps
                    // the previous selection fields.
                    defaultSelected?.forEachIndexed{index, it->
                        carSku?.vehicleInfo?.get(index)?.defaultFlag = false
                        if (it.carModelCode != null && it.carModelCode == selectedCarModelCode) {
                            carSku?.vehicleInfo?.get(index)?.defaultFlag = true
                        }
                    }
                }
                versionAdapter.setList(defaultSelected as MutableList<BuyingCarSkuBean.VehicleInfoBean>?)
                if (isEdit == false){
                    // New configuration: render the flagged version with its default SKU.
                    updateVehicleInfo(true)
                } else {
                    // Edit mode clears every flag, then searches every group's SKUs for editSkuId.
                    // The first hit becomes selectedSku and its version index is flagged;
                    // updateVehicleInfo(false) keeps that SKU, and return leaves onSuccess.
                    defaultSelected?.forEachIndexed{index, it->
                        carSku?.vehicleInfo?.get(index)?.defaultFlag = false
                    }
                    result?.vehicleInfOptions?.forEachIndexed{index, it->
                        it?.skus?.forEach {
                            if (it.skuId == editSkuId){
                                selectedSku = it
                                carSku?.vehicleInfo?.get(index)?.defaultFlag = true
                                updateVehicleInfo(false)
                                return
                            }
                        }
                    }
                }
            }
        })
    }

    private fun loadOrderDetail(orderSn: String){
        // An itemSkuId that is non-empty and not "0" switches to edit mode with that SKU. Either
        // way, the vehicle list is then requested. On failure only a toast appears, and loading
        // stops there.
        orderInfoModel.queryOrderDetail(orderSn, object : ResultCallback<OrderDetailBean> {
            override fun onSuccess(result: OrderDetailBean?) {
                orderDetail = result
                val skuId = result?.itemSkuId
                if(!TextUtils.isEmpty(skuId) && skuId != "0"){
                    isEdit = true
                    editSkuId = skuId
                }
                requestVehicleList()
            }

            override fun onFailure(msg: String?) {
                if (msg != null) {
                    showToast(msg)
                }
            }

        })
    }

    private fun requestVehicleList(){
        // First step of loading: the first series returned replaces the default carSeriesCode,
        // then requestVehicleInfo fetches its catalogue. An empty or null list keeps the default
        // code, and a failure is only logged, so the chain stops.
        configModel.loadVehicleSeries("","",object : ResultCallback<List<VehicleListBean>>{
            override fun onFailure(msg: String?) {
                Log.e("VehicleListInfo", "onFailure = $msg")
            }
            override fun onSuccess(result: List<VehicleListBean>?) {
                Log.d("VehicleListInfo", "onSuccess ${result?.size}")
                result?.firstOrNull()?.carSeriesCode?.toString()?.let { carSeriesCode = it }
                Log.d("VehicleListInfo", "carSeriesCode $carSeriesCode")

                requestVehicleInfo()
            }
        })
    }
}
