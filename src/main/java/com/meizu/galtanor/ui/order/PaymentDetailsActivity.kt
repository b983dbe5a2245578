/*
 * Shows how one order was paid: the deposit, the earnest money and the balance, each with its
 * amount, payment tool, time, serial number and any refund. The order arrives as the "orderInfo"
 * extra. The router's inject in onCreate must run before setupViews, because bindPaymentDetails
 * reads orderDetail once and does not re-bind later. Tapping a serial number copies the trimmed
 * text to the clipboard.
 */
package com.meizu.galtanor.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import app.banner.CarOrderUtils
import app.util.StatusBarHelper
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.ActivityPaymentDetailsBinding
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import router.ServiceLocator

/**
 * This route path is how other screens open the page, with the order passed under "orderInfo".
 */
@Route(path = "/order/payment/details")
class PaymentDetailsActivity : BaseUiComponentBindingActivity<ActivityPaymentDetailsBinding>() {
    @Autowired(name = "orderInfo")
    @JvmField
    var orderDetail: OrderDetailBean? = null

    override fun createBinding(inflater: LayoutInflater) = ActivityPaymentDetailsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.router().inject(this)
        setupViews()
        bindClickListeners()
    }
    fun setupViews() {
        // The status bar gets dark icons only in light mode.
        StatusBarHelper.setLightStatusBar(this, !isDarkModeOn())
        bindPaymentDetails()
    }
    fun bindClickListeners() {
        // Throttled listeners ignore rapid repeat taps, so one burst of taps copies and toasts
        // once.
        binding.ivIcon.setThrottledClickListener {
            finish()
        }
        // Only the text currently bound is copied, trimmed first. Before binding it may be empty.
        // The other three listeners do the same with their own views and labels.
        binding.tvSerialNumber.setThrottledClickListener {
            val text = binding.tvSerialNumber.text.toString().trim()
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("支付流水号", text))
            showToast("支付流水号已复制到粘贴板")
        }
        binding.tvRefundSerialNumber.setThrottledClickListener {
            val text = binding.tvRefundSerialNumber.text.toString().trim()
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("退款流水号", text))
            showToast("退款流水号已复制到粘贴板")
        }
        binding.tvBigSerialNumber.setThrottledClickListener {
            val text = binding.tvBigSerialNumber.text.toString().trim()
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("支付流水号", text))
            showToast("支付流水号已复制到粘贴板")
        }
        binding.tvBigRefundSerialNumber.setThrottledClickListener {
            val text = binding.tvBigRefundSerialNumber.text.toString().trim()
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("退款流水号", text))
            showToast("退款流水号已复制到粘贴板")
        }
    }

    fun bindPaymentDetails(){
        // Both lookups are null-safe, so a missing order acts like an order with no payment
        // records.
        val littlePayDetail = orderDetail?.littlePayDetailResponse
        val bigPayDetail = orderDetail?.bigPayDetailResponse
        if(littlePayDetail != null){
            // Only the payment time decides whether the deposit row shows. The other fields below
            // are still bound while the row is hidden.
            if(littlePayDetail.littlePayTime.isNullOrEmpty()){
                binding.linPaymentDeposit.visibility = GONE
            }else{
                binding.linPaymentDeposit.visibility = VISIBLE
            }
            binding.tvPrice.text = "¥" + CarOrderUtils.formatDecimal(littlePayDetail.littleRealPay)
            // Tool codes 1, 2 and 3 pick the Alipay, WeChat Pay and mini program labels. Any other
            // value leaves the text the layout already has.
            when(littlePayDetail.littlePayTool){
                1 -> binding.tvPaymentMethod.text = getString(R.string.alipay_pay)
                2 -> binding.tvPaymentMethod.text = getString(R.string.wechat_pay)
                3 -> binding.tvPaymentMethod.text = getString(R.string.mini_program)
            }
            // This check can only be true while the row above is hidden. A visible row always
            // shows a real time.
            if(littlePayDetail.littlePayTime.isNullOrEmpty()){
                binding.tvPaymentTime.text = "--"
            }else{
                binding.tvPaymentTime.text = littlePayDetail.littlePayTime
            }
            binding.tvSerialNumber.text = littlePayDetail.littleThirdNo
            // A refund row shows only when its value exists, so an order with no refund shows
            // neither refund line.
            if(littlePayDetail.littleRefundRequestTime.isNullOrEmpty()){
                binding.linRefundTime.setGone()
            }else{
                binding.linRefundTime.setVisible()
                binding.tvRefundTime.text = littlePayDetail.littleRefundRequestTime
            }
            if(littlePayDetail.littleRefundSerialNo.isNullOrEmpty()){
                binding.linRefundSerialNumber.setGone()
            }else{
                binding.linRefundSerialNumber.setVisible()
                binding.tvRefundSerialNumber.text = littlePayDetail.littleRefundSerialNo
            }
        }else{
            // Without a deposit record the whole deposit block hides, and the refund rows keep
            // their layout defaults.
            binding.linPaymentDeposit.visibility = GONE
        }
        if(bigPayDetail != null){
            // The earnest-money block repeats the deposit rules field by field against the
            // big-payment record.
            if(bigPayDetail.bigPayTime.isNullOrEmpty()){
                binding.linEarnestMoney.visibility = GONE
            }else{
                binding.linEarnestMoney.visibility = VISIBLE
            }
            binding.tvBigPrice.text = "¥" + CarOrderUtils.formatDecimal(bigPayDetail.bigRealPay)
            // Same tool code mapping as the deposit: 1, 2 and 3, with other values left unchanged.
            when(bigPayDetail.bigPayTool){
                1 -> binding.tvBigPaymentMethod.text = getString(R.string.alipay_pay)
                2 -> binding.tvBigPaymentMethod.text = getString(R.string.wechat_pay)
                3 -> binding.tvBigPaymentMethod.text = getString(R.string.mini_program)
            }
            if(bigPayDetail.bigPayTime.isNullOrEmpty()){
                binding.tvBigPaymentTime.text = "--"
            }else{
                binding.tvBigPaymentTime.text = bigPayDetail.bigPayTime
            }
            binding.tvBigSerialNumber.text = bigPayDetail.bigThirdNo
            if(bigPayDetail.bigRefundRequestTime.isNullOrEmpty()){
                binding.linBigRefundTime.setGone()
            }else{
                binding.linBigRefundTime.setVisible()
                binding.tvBigRefundTime.text = bigPayDetail.bigRefundRequestTime
            }
            if(bigPayDetail.bigRefundSerialNo.isNullOrEmpty()){
                binding.linBigRefundSerialNumber.setGone()
            }else{
                binding.linBigRefundSerialNumber.setVisible()
                binding.tvBigRefundSerialNumber.text = bigPayDetail.bigRefundSerialNo
            }
        }else{
            // No big-payment record hides the whole earnest-money block.
            binding.linEarnestMoney.visibility = GONE
        }
        // The balance block needs both an amount and a finish time. A paid balance with no finish
        // time stays hidden.
        if(orderDetail?.tailPay.isNullOrEmpty() || orderDetail?.tailFinishTime.isNullOrEmpty()){
            binding.linBalancePayment.visibility = GONE
        }else{
            binding.linBalancePayment.visibility = VISIBLE
            // Amounts are prefixed with the yuan sign after formatting, as in the other two
            // blocks.
            binding.tvBalancePayment.text = "¥" + CarOrderUtils.formatDecimal(orderDetail?.tailPay)
            if(orderDetail?.tailFinishTime.isNullOrEmpty()){
                binding.tvSettlementTime.text = "--"
            }else{
                // The finish time must parse with the full date-time pattern. Only year, month and
                // day are shown, so the time of day is dropped.
                binding.tvSettlementTime.text = CarOrderUtils.formatDate(CarOrderUtils.parseDateToMillis(orderDetail?.tailFinishTime,"yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd")
            }
        }
    }
}
