/*
 * Shows one store order, picked by the order_sn route extra, and offers the actions its status
 * allows. onCreate injects the extra, wires click listeners, then initData observes the detail
 * LiveData, the action view model's UI events and a shared refresh flow before firing the first
 * load. Each successful load is cached in storeOrder and rendered by bindOrder, which picks status
 * text, delivery rows and bottom buttons from orderStatusTidy. Clicks read storeOrder when tapped
 * and go through onActionClick to navigation, confirm dialogs or action view model calls, while
 * reloads always reuse the same orderSn.
 */
package com.cyderix.dreamcar.store.order

import app.ui.host.lifecycleOwner
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.StoreActivityOrderDetailBinding
import com.meizu.myplusbase.net.bean.OrderInfo4Pay
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreOrderBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.order.dialog.StoreOrderRefundReasonDialog
import app.banner.CustomerServiceHelper
import app.banner.launchCollect
import app.ui.dialog.ConfirmDialogBuilder
import app.ui.dialog.ConfirmDialogSettings
import app.util.getStringRes
import app.util.navigateFromActivity
import app.util2.ClipboardHelper
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import router.ServiceLocator
import app.event.OrderRefreshEvents
import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/store/order/detail")
class StoreOrderDetailActivity : BaseUiComponentBindingActivity<StoreActivityOrderDetailBinding>() {

    /**
     * Set from the order_sn intent extra by the Autowired injector; it must be set before initData
     * runs, which closes the screen when it is null or empty.
     */
    @JvmField
    @Autowired(name = "order_sn")
    var orderSn: String? = null

    private val detailViewModel: StoreOrderDetailViewModel by viewModels()
    private val actionViewModel: StoreOrderActionViewModel by viewModels()


    /**
     * Last order delivered by a successful load, null until then; tvOtherButton clicks made before
     * that match no status and do nothing.
     */
    private var storeOrder: StoreOrderBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before initData, because initData reads orderSn straight away.
        ServiceLocator.getInstance().inject(this)
        bindClicks()
        initData()
    }

    override fun createBinding(inflater: LayoutInflater): StoreActivityOrderDetailBinding {
        return StoreActivityOrderDetailBinding.inflate(inflater)
    }

    private fun initData() {
        // Without an order number nothing can be loaded, so the screen closes; every later
        // orderSn!! relies on this check.
        if (orderSn.isNullOrEmpty()) {
            finish()
            return
        }
        detailViewModel.getOrderDetail().observe(lifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> binding.tipsLayout.showLoading()
                is Resource.DataError -> {
                    if (resource.isNetworkFailure) {
                        // Retry reloads the same order, and the result comes back through this
                        // same observer.
                        binding.tipsLayout.showNetworkError { detailViewModel.loadOrderDetail(orderSn!!) }
                    } else {
                        binding.tipsLayout.showTextWithIcon(
                            resource.message ?: "加载失败",
                            R.drawable.galtanor_state_no_order
                        )
                    }
                }

                is Resource.Success -> {
                    binding.tipsLayout.hide()
                    // A success with no data is shown as a server-busy state with retry, and
                    // storeOrder keeps its previous value.
                    val order = resource.data ?: run {
                        binding.tipsLayout.showServerBusy {
                            detailViewModel.loadOrderDetail(orderSn!!)
                        }
                        return@observe
                    }
                    storeOrder = order
                    bindOrder(order)
                }
            }
        }

        // Maps the action view model's events to progress, loading and toast calls; any other
        // event type is ignored.
        actionViewModel.events.observe(lifecycleOwner) { event ->
            when (event) {
                is StoreOrderActionViewModel.UiEvent.HideLoadingEvent -> hideProgress()
                is StoreOrderActionViewModel.UiEvent.DismissEvent -> dismissLoading()
                StoreOrderActionViewModel.UiEvent.LoadingEvent -> showProgress()
                is StoreOrderActionViewModel.UiEvent.ShowToast -> {
                    showToast(event.message)
                }
                else -> {}
            }
        }



        // Each event on the shared refresh flow reloads this order; collection is bound to
        // lifecycleScope, so it stops with the activity.
        OrderRefreshEvents.refreshEvents().launchCollect(lifecycleScope) {
            detailViewModel.loadOrderDetail(orderSn!!)
        }

        // The first load is issued only after all observers are registered.
        detailViewModel.loadOrderDetail(orderSn!!)
    }

    /**
     * 绑定订单数据到UI
     */
    private fun bindOrder(order: StoreOrderBean) {
        binding.tvStatus.text = order.orderStatusTidyStr
        //订单状态描述
        if (order.orderStatusTidy == 0 || order.orderStatusTidy == 3){
            val color = if (order.orderStatusTidy == 0) "#FF3C2C" else "#99FFFFFF"
            bindCountdownStatus(order.nextTime!!,order.orderStatusTidyDesc,color);
        }else {
            val textContent = order.orderStatusTidyDesc
            binding.tvStatusDesc.text = textContent
        }

        binding.tvAddress.text = order.receiverAddress
        binding.tvAddressDesc.text = order.receiverDetailAddress
        binding.tvReceiver.text = "${order.receiverName} ${order.receiverTel}"

        // Only the first child item is shown; with a null or empty childList the product card and
        // express rows keep whatever state they had.
        val product = order.childList?.firstOrNull()
        product?.let {
            // The third argument is true only for statuses 10, 11 and 12, because 13 is excluded
            // by default; a null status gives false.
            binding.storeProductCard.bind(
                it,
                true,
                 order.orderStatusTidy?.let { status -> isInStatusGroup(status) } ?: false
            )

            // 快递单号仅当已填写单号时展示，否则全部不显示
            if (!it.expressId.isNullOrEmpty()) {
                // Here 13 is included. For statuses 10–13 the inline express number and copy icon
                // show and the delivery card hides; any other status shows the card instead, e.g.
                // 13 gives inline and 3 gives card.
                val orderIsentStatusGroup = order.orderStatusTidy?.let {
                    isInStatusGroup(it, true)
                } ?: false

                if (orderIsentStatusGroup) {
                    setVisible(binding.tvFreightNumTips)
                    setVisible(binding.tvFreightNum)
                    setVisible(binding.ivCopy)
                    setGone(binding.clDeliveryCard)
                } else {
                    setGone(binding.tvFreightNumTips)
                    setGone(binding.tvFreightNum)
                    setGone(binding.ivCopy)
                    setVisible(binding.clDeliveryCard)
                }
                binding.tvDeliveryInfo.text = "${it.express}：${it.expressId}"
                binding.tvFreightNum.text = "${it.express}：${it.expressId}"

                // One copy action is shared by the card's copy text and both inline views.
                val copyNum = {
                    ClipboardHelper.copy(this, it.expressId.orEmpty())
                    showMessageRes(R.string.store_order_copy_express_id_success)
                }
                binding.tvCopyDeliveryNum.setOnClickListener { copyNum() }
                binding.tvFreightNum.setThrottledClickListener { copyNum() }
                binding.ivCopy.setThrottledClickListener { copyNum() }
            } else {
                setGone(binding.clDeliveryCard)
                setGone(binding.tvFreightNumTips)
                setGone(binding.tvFreightNum)
                setGone(binding.ivCopy)
            }
        }

        // Missing points are shown as 0.
        binding.tvPointDeduction.text = getStringRes(R.string.store_order_detail_deduction, order.points ?: 0)
        binding.tvFreight.text = getStringRes(R.string.store_order_detail_free_freight)
        binding.tvOrderNum.text = order.orderSn


        // 添加时间
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // gmtCreate is read as epoch milliseconds and formatted in the default time zone; a
        // non-numeric value or a formatting error gives null, which is shown as "-".
        val gmtCreateTimestamp = try {
            order.gmtCreate?.toLongOrNull()?.let { timestamp ->
                dateFormat.format(timestamp)
            }
        } catch (e: Exception) {
            null
        }
        binding.tvOrderTime.text = gmtCreateTimestamp ?: "-"


        // 订单备注
        binding.tvOrderRemark.text = order.userRemark?.takeIf { it.isNotEmpty() } ?: "无"

        // 根据订单状态显示底部按钮
        setGone(binding.clBottomArea)
        // Every button is reset before the status switch, so a reload after a status change leaves
        // no stale button visible.
        setGone(binding.tvPay)
        setGone(binding.tvCancelOrder)
        setGone(binding.tvOtherButton)

        when (order.orderStatusTidy) {
            0 -> {
                // A pending order with nextTime exactly 0 hides the bar, while a null nextTime
                // still shows pay and cancel.
                if (order.nextTime != null && order.nextTime!! == 0L) {
                    // 待支付且剩余时间为 0：隐藏底部
                    setGone(binding.clBottomArea)
                } else {
                    // 显示“付款”、“取消订单”
                    setVisible(binding.clBottomArea)
                    setVisible(binding.tvPay)
                    setVisible(binding.tvCancelOrder)
                    setGone(binding.tvOtherButton)
                }
            }
            1 -> {
                showBottomButton(R.string.store_order_btn_refund_request)
            }
            2 -> {
                setGone(binding.clBottomArea)
            }
            3 -> {
                showBottomButton(R.string.store_order_btn_confirm)
            }
            4 -> {
                showBottomButton(R.string.store_order_btn_refund_and_return_request)
            }
            5 -> {
                setGone(binding.clBottomArea)
            }
            6 -> {
                showBottomButton(R.string.store_order_btn_cancel_refund)
            }
            7 -> {
                showBottomButton(R.string.store_order_btn_cancel_refund)
            }
            // Statuses 8, 9 and 14 and any unknown status show no bottom bar.
            8, 9 -> {
                setGone(binding.clBottomArea)
            }
            // Statuses 10–13 all use the same label, and bindClicks maps each of them to action 8.
            10 -> {
                showBottomButton(R.string.store_order_btn_check_return)
            }
            11 -> {
                showBottomButton(R.string.store_order_btn_check_return)
            }

            12 -> {
                showBottomButton(R.string.store_order_btn_check_return)
            }

            13 -> {
                showBottomButton(R.string.store_order_btn_check_return)
            }

            14 -> {
                setGone(binding.clBottomArea)
            }
            else -> setGone(binding.clBottomArea)
        }
    }

    private fun bindClicks() {
        binding.ivReturn.setThrottledClickListener {
            onBackPressed()
        }

        binding.tvCancelOrder.setThrottledClickListener {
            onActionClick(2)
        }

        binding.tvPay.setThrottledClickListener {
            onActionClick(1)
        }

        binding.tvOtherButton.setThrottledClickListener {
            // The action is chosen from the cached order's status at tap time, so these cases must
            // stay in step with the labels bindOrder sets.
            when (storeOrder?.orderStatusTidy) {
                1 -> onActionClick(3) // 申请退款
                3 -> onActionClick(4) // 确认收货
                4 -> onActionClick(5) // 申请退货退款
                6 -> onActionClick(6)
                7 -> onActionClick(7)
                10, 11, 12,13,14 -> onActionClick(8)
            }
        }
        binding.ivCustomService.setThrottledClickListener {
            // 跳转到客服页面
            CustomerServiceHelper.open(this)
        }
    }

    /**
     * 处理订单操作点击
     */
    private fun onActionClick(actionId: Int) {
        // Every action stops if orderSn is null; actions 6 and 7 also stop without feedback when
        // their refund number is missing.
        val orderSnValue = orderSn ?: return
        when (actionId) {
            1 -> {
                // Payment takes the number and points from the cached order rather than orderSn,
                // so they are null and 0 before any successful load.
                navigateFromActivity("/store/payment") {
                    withParcelable("order_info_4_pay", OrderInfo4Pay(
                            storeOrder?.orderSn,
                            storeOrder?.points ?: 0
                        )
                    )
                }
            }
            2 -> {
                ConfirmDialogBuilder.create()
                    .applySettings(ConfirmDialogSettings.cancelOrderSettings)
                    .setPositiveCallback {
                        // The result comes back as actionViewModel events; this screen shows new
                        // data only through the refresh flow or a retry.
                        actionViewModel.cancelOrder(orderSnValue)
                    }
                    .show(this)
            }
            3 -> {
                val dialog = StoreOrderRefundReasonDialog.newInstance(
                    StoreOrderRefundReasonDialog.ReasonSource.orderRefund()
                )
                dialog.setOnReasonConfirmed { reason ->
                    actionViewModel.refundOrder(orderSnValue, reason)
                }
                dialog.show(supportFragmentManager)
            }
            4 -> {
                ConfirmDialogBuilder.create()
                    .applySettings(ConfirmDialogSettings.confirmOrderSettings)
                    .setPositiveCallback {
                        actionViewModel.confirmOrder(orderSnValue)
                    }
                    .show(this)
            }
            5 -> {
                navigateFromActivity("/store/order/return/request") {
                    withParcelable("store_order", storeOrder)
                }
            }

            6 -> {
                // Status 6 uses the order-level refund number, while status 7 below uses the first
                // child's.
                val refundSn = storeOrder?.refundSn ?: return
                ConfirmDialogBuilder.create()
                    .applySettings(ConfirmDialogSettings.cancelRefundOrderSettings)
                    .setPositiveCallback {
                        actionViewModel.cancelRefundOrder(refundSn)
                    }
                    .show(this)
            }

            7 -> {
                val refundSn = storeOrder?.childList?.firstOrNull()?.refundSn ?: return
                ConfirmDialogBuilder.create()
                    .applySettings(ConfirmDialogSettings.cancelRefundOrderSettings)
                    .setPositiveCallback {
                        actionViewModel.cancelRefundOrder(refundSn)
                    }
                    .show(this)
            }
            8 -> {
                navigateFromActivity("/store/order/refund/detail") {
                    // refund_sn is passed as null when the first child has no refund number.
                    withString("refund_sn", storeOrder?.childList?.firstOrNull()?.refundSn)
                }
            }
        }
    }

    /**
     * 显示底部单个操作按钮
     */
    private fun showBottomButton(textRes: Int) {
        // Shows tvOtherButton alone with the given label; what a click does is decided later from
        // the status in bindClicks.
        setVisible(binding.clBottomArea)
        setGone(binding.tvPay)
        setGone(binding.tvCancelOrder)
        setVisible(binding.tvOtherButton)
        binding.tvOtherButton.text = getStringRes(textRes)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the detail view model to stop the countdown started by bindCountdownStatus.
        detailViewModel.cancelCountdown()
    }

    /**
     * True for 10, 11 and 12, plus 13 when includingConfirm is set; e.g. 13 gives false by default
     * and true with the flag.
     */
    private fun isInStatusGroup(orderStatus: Int, includingConfirm: Boolean = false): Boolean {
        val statuses = if (includingConfirm) {
            listOf(10, 11, 12, 13)
        } else {
            listOf(10, 11, 12)
        }
        return orderStatus in statuses
    }


    /**
     * The placeholder is escaped, so it matches the literal text "${nextTime}" and not the
     * parameter. A description without it is shown as is, and otherwise each countdown string
     * replaces it. A null description takes the countdown path and ends up as empty text.
     */
    private fun bindCountdownStatus(nextTime: Long,textContent: String?,timeColor: String) {
        if (textContent != null && !textContent.contains("\${nextTime}")){
            binding.tvStatusDesc.text = textContent
            return
        }

        detailViewModel.startCountdown(nextTime).observe(lifecycleOwner) {  newString ->
            setStatusText(textContent,"\${nextTime}",timeColor,this@StoreOrderDetailActivity,newString)
        }
    }

}

/**
 * Replaces the placeholder with the countdown text and colors the first match of that text. E.g.
 * "Pay within ${nextTime}" with "14:59" gives "Pay within 14:59" with a span from 11 to 16.
 */
private fun setStatusText(originalString: String?,targetString: String,hintTime: String,activity:StoreOrderDetailActivity,newString: String) {
    val newText = originalString?.replace(targetString, newString) ?: ""
    val spannableString = SpannableString(newText)

    // 找到替换后的位置并高亮
    val startIndex = newText.indexOf(newString)
    val endIndex = startIndex + newString.length
    // -1 when the text is not found, e.g. a null original leaves newText empty.
    if (startIndex != -1) {
        // hintTime must be a string that Color.parseColor accepts; bindOrder passes one of two
        // fixed hex values.
        val colorSpan = ForegroundColorSpan(Color.parseColor(hintTime))
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Writes through the activity's binding, so it must run on the main thread, as the LiveData
    // observer does.
    activity.binding.tvStatusDesc.text = spannableString
}
