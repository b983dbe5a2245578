/*
 * Collects the owner's details, the purchase plan and the sale and delivery stores for one order,
 * then confirms the order and hands over to the cashier. The route fields are injected at the
 * start of onCreate, before loadOrder reads them. loadOrder fetches the order and its price in two
 * independent callbacks that fill orderDetail, priceDetail and the stores. Choosing instalments
 * seeds the shared LoanViewModel and opens the calculator, whose results come back through
 * LiveData into the summary. Pay validates the form and stores a PostOrderConfirmRequest, which is
 * sent only after the agreement dialog calls back into submitOrder.
 */
package com.meizu.galtanor.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.AesCrypto
import app.banner.CarOrderUtils
import app.banner.ImageLoader
import app.banner.SkuFeatureFormatter
import app.banner.observeNonNull
import app.util.formatAmount
import app.equity.dialog.OrderingInfoDialog
import app.net.callback.ResultCallback
import app.util.navigateFromActivity
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyderix.dreamcar.R
import com.meizu.galtanor.databinding.ActivityConfirmOrderBinding
import com.meizu.galtanor.ui.loan.LoanViewModel
import com.meizu.galtanor.ui.order.provider.StoreListAdapter
import com.meizu.myplusbase.net.bean.LoanInfo
import com.meizu.myplusbase.net.bean.LoanPlan
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.PostOrderConfirmRequest
import com.meizu.myplusbase.net.bean.QueryPriceDetailBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import org.greenrobot.eventbus.EventBus
import router.ServiceLocator
import kotlin.jvm.internal.Ref

/**
 * 确认订单：车主信息、购车方案、门店与备注，确认后进入收银台支付定金。
 */
@Route(path = "/order/confirm/order")
class ConfirmOrderActivity : BaseUiComponentBindingActivity<ActivityConfirmOrderBinding>() {

    @JvmField
    @Autowired(name = "skuId")
    var skuId: String? = null

    @JvmField
    @Autowired(name = "orderSn")
    var orderSn: String? = null

    @JvmField
    @Autowired(name = "modelUrl")
    var modelUrl: String? = null

    private val orderInfoModel by viewModels<OrderInfoModel>()
    /**
     * Scoped to this activity, so dialogs that use activityViewModels, such as
     * CarModelPickerDialog, share this instance and its selection.
     */
    private val loanViewModel by viewModels<LoanViewModel>()
    private val loanCalculatorDialog by lazy(LoanCalculatorDialogProvider)
    private val storeOptionDialog by lazy { StoreOptionDialogProvider.instance() }
    private val storeListAdapter by lazy { StoreListAdapter(this) }
    /**
     * Filled by loadOrder's callbacks; until they arrive, showLoanCalculator and the confirm
     * request see null values.
     */
    private var orderDetail: OrderDetailBean? = null
    private var priceDetail: QueryPriceDetailBean? = null
    /**
     * Seeded from the order's store codes when the order loads and replaced by the store dialog's
     * confirm; validation requires both.
     */
    private var saleStore: StoreBean? = null
    private var receiverStore: StoreBean? = null

    // 全款 1；分期 0
    private var purchasePlan = 1
    // 个人 0；企业 1
    private var ownerMode = 0
    /**
     * Sent as ownerCardType only for personal owners; nothing on this screen changes it.
     */
    private var cardType: String? = "1"
    /**
     * Holds the validated request from the moment the agreement dialog opens; submitOrder sends
     * whatever was stored last.
     */
    private var confirmRequest: PostOrderConfirmRequest? = null

    companion object {
        /** Called by ConfirmDialogCallback once the deposit agreement is accepted. */
        fun submitOrderFrom(activity: ConfirmOrderActivity) = activity.submitOrder()

        /**
         * Returns null until the order detail has loaded.
         */
        fun getRealPay(activity: ConfirmOrderActivity): String? = activity.orderDetail?.realPay
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityConfirmOrderBinding =
        ActivityConfirmOrderBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.getInstance().inject(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = storeListAdapter
        bindClickListeners()
        // The page starts as full payment with a personal owner, so the checkmarks and the visible
        // fields match the state before any tap.
        selectPlan(1)
        selectOwnerMode(0)
        // Plan lists go back into the view model, and each LoanInfo redraws the summary.
        observeNonNull(loanViewModel.loanPlanLiveData, ::updatePlanList)
        observeNonNull(loanViewModel.loanInfoLiveData, ::updateLoanSummaryUI)
        loadOrder()
    }

    private fun bindClickListeners() {
        binding.ivIcon.setThrottledClickListener { finish() }
        binding.imgFullPayment.setThrottledClickListener { selectPlan(1) }
        binding.tvFullPayment.setThrottledClickListener { selectPlan(1) }
        // An instalment tap selects plan 0 and always reopens the calculator, so terms already
        // chosen can be changed.
        binding.imgByStages.setThrottledClickListener { selectPlan(0); showLoanCalculator() }
        binding.tvByStages.setThrottledClickListener { selectPlan(0); showLoanCalculator() }
        binding.inBuyerInformation.imgPersonal.setThrottledClickListener { selectOwnerMode(0) }
        binding.inBuyerInformation.tvPersonal.setThrottledClickListener { selectOwnerMode(0) }
        binding.inBuyerInformation.imgEnterprise.setThrottledClickListener { selectOwnerMode(1) }
        binding.inBuyerInformation.tvEnterprise.setThrottledClickListener { selectOwnerMode(1) }
        // The dialog returns the sale store first and the delivery store second; storeType 1 and 2
        // are assigned in that order before the pair is shown in the list.
        storeOptionDialog.setConfirmCallback { left, right ->
            saleStore = left
            receiverStore = right
            left.storeType = 1
            right.storeType = 2
            storeListAdapter.setList(mutableListOf(left, right))
        }
        binding.linSelectStore.setThrottledClickListener {
            // The current pair is passed back so the dialog starts from it; the last argument
            // depends only on whether a sale store is already set.
            storeOptionDialog.setSelection(saleStore, receiverStore, null, null, if (saleStore == null) 0 else 1)
            storeOptionDialog.showSafely(supportFragmentManager)
        }
        binding.tvPay.setThrottledClickListener { validateAndConfirm() }
    }

    private fun loadOrder() {
        // Without an orderSn nothing loads and the fields stay empty; the two queries below are
        // independent and may finish in either order.
        val sn = orderSn ?: return
        orderInfoModel.queryOrderDetail(sn, object : ResultCallback<OrderDetailBean> {
            override fun onSuccess(result: OrderDetailBean?) {
                orderDetail = result ?: return
                binding.tvCarName.text = "${result.seriesName ?: ""} ${result.modelName ?: ""}"
                binding.tvGuidancePrice.text = "¥${CarOrderUtils.formatDecimal(result.basePrice)}"
                // A routed modelUrl wins over the order's own image.
                ImageLoader.loadCropped(binding.imgCarPic, modelUrl ?: result.modelUrl)
                // Each store is built only when its code is present; a store response with a null
                // code sets that store to null, so it must be chosen in the dialog.
                result.orderStoreResponse?.let {
                    saleStore = it.saleStoreCode?.let { code -> StoreBean(storeCode = code, storeName = it.saleStoreName) }
                    receiverStore = it.receiverStoreCode?.let { code -> StoreBean(storeCode = code, storeName = it.receiverStoreName) }
                }
            }

            override fun onFailure(msg: String?) {
                msg?.let { showToast(it) }
            }
        })
        orderInfoModel.queryPriceDetail(sn, skuId, object : ResultCallback<QueryPriceDetailBean> {
            override fun onSuccess(result: QueryPriceDetailBean?) {
                priceDetail = result ?: return
                binding.tvConfigure.text = SkuFeatureFormatter.joinSkuFeatureInfos(result.skuInfoResponse.skuFeatureInfos)
                binding.tvTotalPrice.text = "¥${CarOrderUtils.formatDecimal(result.needPay)}"
            }

            override fun onFailure(msg: String?) {
                msg?.let { showToast(it) }
            }
        })
    }

    private fun selectPlan(plan: Int) {
        purchasePlan = plan
        binding.imgFullPayment.setImageResource(if (plan == 1) R.mipmap.icon_check_sel else R.mipmap.icon_check_nor)
        binding.imgByStages.setImageResource(if (plan == 0) R.mipmap.icon_check_sel else R.mipmap.icon_check_nor)
        // The loan's terms show with instalments, once the loan calculator has given them.
        binding.linPlanInfo.isVisible = plan == 0 && binding.tvPlanName.text.isNotEmpty()
    }

    /** Instalments: the loan calculator for this order's car and price. */
    private fun showLoanCalculator() {
        // Both arguments are null if the tap comes before the order and price callbacks have run.
        loanViewModel.initFromOrder(orderDetail, priceDetail?.skuInfoResponse?.actualPrice)
        loanCalculatorDialog.showSafely(supportFragmentManager)
    }

    private fun updatePlanList(result: Resource<List<LoanPlan>>) {
        // A result that is not a success is dropped; a success with null data is applied as an
        // empty list.
        if (result is Resource.Success) loanViewModel.applyPlanList(result.data ?: emptyList())
    }

    private fun updateLoanSummaryUI(loanInfo: LoanInfo) {
        binding.tvPlanName.text = loanInfo.loanPlan.name
        binding.tvNumberPeriods.text = loanInfo.loanPeriod.name
        binding.tvDownPaymentsAmount.text = loanInfo.downPaymentAmount.formatAmount()
        binding.tvMonthlySupplyAmount.text = loanInfo.repaymentAmount.formatAmount()
        // A summary that arrives while full payment is selected is written into the views but
        // stays hidden.
        binding.linPlanInfo.isVisible = purchasePlan == 0
    }

    private fun selectOwnerMode(mode: Int) {
        ownerMode = mode
        val info = binding.inBuyerInformation
        info.imgPersonal.setImageResource(if (mode == 0) R.mipmap.icon_check_sel else R.mipmap.icon_check_nor)
        info.imgEnterprise.setImageResource(if (mode == 1) R.mipmap.icon_check_sel else R.mipmap.icon_check_nor)
        if (mode == 0) {
            info.linPersonal.setVisible()
            info.linEnterprise.setGone()
        } else {
            info.linPersonal.setGone()
            info.linEnterprise.setVisible()
        }
    }

    /**
     * The same field rules as BuyerInfoActivity: the personal or the company fields are checked,
     * then the stores.
     */
    private fun validateAndConfirm() {
        val info = binding.inBuyerInformation
        // Personal and company owners use different name and phone inputs, so ownerMode 1 reads
        // edtContactName and edtPhoneNum; the ID and tax inputs are read in both modes but checked
        // only for their own mode.
        val name = (if (ownerMode == 0) info.edtCarOwnerName else info.edtContactName).text.toString().trim()
        val mobile = (if (ownerMode == 0) info.edtCarOwnerMobile else info.edtPhoneNum).text.toString().trim()
        val idCard = info.edtIdentificationNumber.text.toString().trim()
        val enterpriseName = info.edtUnitName.text.toString().trim()
        val enterpriseCode = info.edtTaxNumber.text.toString().trim()
        // Checks stop at the first failure and show its message, in this order: company fields,
        // name, phone, ID card, then stores; for example, a 7-character tax number fails the 8 to
        // 18 length rule before the name is looked at.
        if (ownerMode == 1) {
            if (enterpriseName.isEmpty()) return showMessageRes(R.string.unit_name_not_filled)
            if (enterpriseCode.isEmpty()) return showMessageRes(R.string.tax_number_not_filled)
            if (enterpriseCode.length < 8 || enterpriseCode.length > 18) return showMessageRes(R.string.please_enter_taxpayer_identification_number)
        }
        if (name.isEmpty()) return showMessageRes(if (ownerMode == 0) R.string.car_owner_name_not_filled else R.string.contact_name_not_filled)
        if (!CarOrderUtils.isChineseName(name)) return showMessageRes(R.string.please_enter_the_correct_name)
        if (mobile.isEmpty()) return showMessageRes(if (ownerMode == 0) R.string.car_owner_mobile_not_filled else R.string.phone_number_not_filled)
        if (!CarOrderUtils.isPhoneNumber(mobile)) return showMessageRes(R.string.please_enter_the_correct_mobile)
        if (ownerMode == 0) {
            if (idCard.isEmpty()) return showMessageRes(R.string.id_number_not_filled)
            if (!CarOrderUtils.isAlphanumeric(idCard)) return showMessageRes(R.string.please_enter_the_correct_idcard)
        }
        if (saleStore == null) return showMessageRes(R.string.please_select_sale_store)
        if (receiverStore == null) return showMessageRes(R.string.please_select_delivery_store)
        // Only the current mode's identity fields are filled and the others are null; the ID card
        // and phone are encrypted with AesCrypto, while the name is sent as typed, and the two
        // prices are null if their details never loaded.
        val request = PostOrderConfirmRequest(
            enterpriseCode = if (ownerMode == 1) enterpriseCode else null,
            enterpriseName = if (ownerMode == 1) enterpriseName else null,
            needPayPrice = priceDetail?.needPay,
            orderSn = orderSn,
            ownerCardNo = if (ownerMode == 0) AesCrypto.encrypt(idCard) else null,
            ownerCardType = if (ownerMode == 0) cardType else null,
            ownerMail = null,
            ownerName = name,
            ownerTel = AesCrypto.encrypt(mobile),
            ownerType = ownerMode.toString(),
            purchasePlan = purchasePlan,
            realPay = orderDetail?.realPay,
            receiverStoreCode = receiverStore?.storeCode,
            receiverStoreName = receiverStore?.storeName,
            saleStoreCode = saleStore?.storeCode,
            saleStoreName = saleStore?.storeName,
            userRemark = binding.edtInputLength.text.toString().trim()
        )
        // The order is confirmed only after the deposit agreement is accepted in the dialog.
        confirmRequest = request
        // The dialog is held in a Ref.ObjectRef so ConfirmDialogCallback receives a holder for the
        // same instance it is registered on.
        val dialogRef = Ref.ObjectRef<OrderingInfoDialog>()
        dialogRef.element = OrderingInfoDialog(this)
        dialogRef.element.setListener(ConfirmDialogCallback(dialogRef, this))
        dialogRef.element.show()
    }

    private fun submitOrder() {
        orderInfoModel.confirmOrder(confirmRequest, object : ResultCallback<String> {
            override fun onSuccess(result: String?) {
                // Both events are posted before leaving; OrderRecordActivity restarts its list on
                // "refreshOrder".
                EventBus.getDefault().post("refreshCarBuyingTab")
                EventBus.getDefault().post("refreshOrder")
                // A confirmed order goes on to pay its deposit, as the order detail does for
                // confirmed orders.
                navigateFromActivity("/buying/cashier", RouteParamsBuilder(this@ConfirmOrderActivity, Ref.ObjectRef<OrderDetailBean?>().apply { element = orderDetail }))
                // Finishing removes this page, so going back from the cashier does not return to
                // the confirmed form.
                finish()
            }

            // On failure the page stays open with the stored request, so Pay can be tried again.
            override fun onFailure(msg: String?) {
                msg?.let { showToast(it) }
            }
        })
    }
}
