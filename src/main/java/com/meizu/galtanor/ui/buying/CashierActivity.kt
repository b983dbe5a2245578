/*
 * A checkout screen that shows the order amount, lets the user choose WeChat Pay or Alipay, and
 * asks OrderInfoModel to create a payment for orderSn before handing it to that channel's SDK.
 * Route arguments arrive as @Autowired fields, which inject fills in onCreate before any other
 * step reads them. The outcome comes back as a String event handled on the main thread. On
 * "success", the screen asks the server to confirm the payment using paySerialNo from the stored
 * PayCreateBean, and it opens a success page only once that is confirmed. The back action, the
 * close icon and failures leave through order-detail helpers that look at type.
 */
package com.meizu.galtanor.ui.buying

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.net.callback.ResultCallback
import app.banner.CarOrderUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.ActivityCashierBinding
import com.meizu.galtanor.ui.order.OrderInfoModel
import com.meizu.myplusbase.net.bean.PayCreateBean
import com.meizu.myplusbase.net.bean.PayQueryBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.cyderix.dreamcar.R
import app.event.EventHub
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.util2.setThrottledClickListener
import org.greenrobot.eventbus.ThreadMode
import pay.PayHelper
import router.ServiceLocator
import app.util.StatusBarHelper
import app.util.navigateFromActivity
import app.util.registerEventBus
import app.util.unregisterEventBus

@Route(path = "/buying/cashier")
class CashierActivity : BaseUiComponentBindingActivity<ActivityCashierBinding>() {

    @JvmField
    @Autowired(name = "amount")
    var amount: String? = null

    @JvmField
    @Autowired(name = "priceText")
    var priceText: String? = null

    @JvmField
    @Autowired(name = "seriesName")
    var seriesName: String? = null

    @JvmField
    @Autowired(name = "modelName")
    var modelName: String? = null

    @JvmField
    @Autowired(name = "modelUrl")
    var modelUrl: String? = null

    @JvmField
    @Autowired(name = "orderSn")
    var orderSn: String? = null

    /**
     * Set only by a successful createPay. launchWechatPay and queryPayResult read it, and while it
     * is null a "success" event does nothing.
     */
    private var payCreateBean: PayCreateBean? = null
    /**
     * Reset at the start of each submitPay, so within one submission only the first onSuccess
     * starts a payment and any later ones are dropped.
     */
    private var paid: Boolean = false

    private val orderModel by viewModels<OrderInfoModel>()

    /**
     * Defaults to -1 when the route omits it. exitToOrderDetail opens order detail only for -1,
     * while exitAfterFailure opens it for anything except 2.
     */
    @JvmField
    @Autowired(name = "type")
    var type: Int? = -1

    /**
     * Passed to createPay, and it also picks the success route: 3 goes to the big-order page and
     * any other value goes to the booking page.
     */
    @JvmField
    @Autowired(name = "source")
    var source: Int = 1

    // 2: 微信支付, 1: 支付宝
    private var payType = 2

    /**
     * Enabled from the start, so a system back press always goes through exitToOrderDetail rather
     * than just finishing.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitToOrderDetail()
        }
    }

    private fun bindClickListeners() {
        binding.ivIcon.setThrottledClickListener {
            exitToOrderDetail()
        }
        binding.linWechat.setThrottledClickListener {
            payType = 2
            binding.imgWechat.setImageResource(R.mipmap.icon_check_sel)
            binding.imgAlipay.setImageResource(R.mipmap.icon_check_nor)
        }
        binding.linAlipay.setThrottledClickListener {
            payType = 1
            binding.imgWechat.setImageResource(R.mipmap.icon_check_nor)
            binding.imgAlipay.setImageResource(R.mipmap.icon_check_sel)
        }
        // The progress shown here is hidden in both createPay callbacks.
        binding.tvPayNow.setThrottledClickListener {
            showProgress()
            submitPay()
        }
    }

    private fun showAmount() {
        val amountText = CarOrderUtils.instance.formatDecimal(amount)
        binding.tvAmount.text = "¥$amountText"
    }

    private fun updatePayChannelView() {
        // 状态栏设置
        StatusBarHelper.setLightStatusMode(this, !isDarkModeOn())

        // Picks the default channel: if WeChat is installed its row is shown and selected (2);
        // otherwise the row is hidden and Alipay (1) is forced, so the user cannot choose a
        // channel whose row is hidden.
        if (CarOrderUtils.instance.isWeChatInstalled(this)) {
            binding.linWechat.visibility = View.VISIBLE
            payType = 2
            binding.imgWechat.setImageResource(R.mipmap.icon_check_sel)
            binding.imgAlipay.setImageResource(R.mipmap.icon_check_nor)
        } else {
            binding.linWechat.visibility = View.GONE
            payType = 1
            binding.imgWechat.setImageResource(R.mipmap.icon_check_nor)
            binding.imgAlipay.setImageResource(R.mipmap.icon_check_sel)
        }
    }

    private fun submitPay() {
        paid = false
        orderSn?.let {
            // Both callbacks hide the progress first. payType decides which SDK receives the
            // result.
            orderModel.createPay(it, payType, source, object : ResultCallback<PayCreateBean> {
                override fun onSuccess(result: PayCreateBean?) {
                    hideProgress()
                    if (paid) return
                    paid = true
                    payCreateBean = result
                    if (payType == 2) {
                        launchWechatPay()
                    } else if (payType == 1) {
                        // Alipay only needs the signed orderStr from the create response, while
                        // WeChat builds its request from the stored bean.
                        PayHelper.instance.payAsync(this@CashierActivity, result?.orderStr)
                    }
                }

                override fun onFailure(msg: String?) {
                    hideProgress()
                    msg?.let { showToast(it) }
                    // If the payment cannot be created, the user leaves this screen rather than
                    // staying to retry.
                    exitAfterFailure()
                }
            })
        }
    }

    private fun queryPayResult() {
        // Needs the serial number from the create response. Without it no query is sent.
        payCreateBean?.paySerialNo?.let {
            orderModel.queryPay(it, object : ResultCallback<PayQueryBean> {
                override fun onSuccess(result: PayQueryBean?) {
                    // Only success == 1 counts as paid. Any other value keeps the user here
                    // without a message.
                    if (result?.success == 1) {
                        navigateAfterSuccess()
                    }
                }

                override fun onFailure(msg: String?) {
                    msg?.let { showToast(it) }
                }
            })
        }
    }

    private fun exitToOrderDetail() {
        // With type -1, order detail opens before this screen finishes; any other type just
        // finishes.
        if (type == -1) {
            navigateFromActivity("/order/detail") {
                withString("orderSn", orderSn)
            }
        }
        finish()
    }

    private fun exitAfterFailure() {
        // Unlike exitToOrderDetail, every type except 2 (including the default -1) opens order
        // detail.
        if (type != 2) {
            navigateFromActivity("/order/detail") {
                withString("orderSn", orderSn)
            }
        }
        finish()
    }

    private fun navigateAfterSuccess() {
        // Refresh events are posted before navigating so that listeners can reload order and tab
        // data.
        EventHub.shared().post("refreshOrder")
        EventHub.shared().post("refreshCarBuyingTab")
        // Source 3 goes to the big-order success page and also passes seriesName; the booking page
        // does not receive it.
        if (source == 3) {
            navigateFromActivity("/buying/big/successful") {
                withString("orderSn", orderSn)
                withString("priceText", priceText)
                withString("seriesName", seriesName)
                withString("modelName", modelName)
                withString("modelUrl", modelUrl)
            }
        } else {
            navigateFromActivity("/buying/booking/successful") {
                withString("orderSn", orderSn)
                withString("priceText", priceText)
                withString("modelName", modelName)
                withString("modelUrl", modelUrl)
            }
        }
        finish()
    }

    private fun launchWechatPay() {
        // Copies the create response fields into a PayReq. "Sign=WXPay" is the fixed package value
        // that the WeChat SDK expects for app payment. sendReq only hands the request off, and the
        // result comes back later as an event.
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = payCreateBean?.mchId
        req.prepayId = payCreateBean?.prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payCreateBean?.nonceStr
        req.timeStamp = payCreateBean?.timeStamp
        req.sign = payCreateBean?.paySign
        api.sendReq(req)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields, so it must run before showAmount reads amount.
        ServiceLocator.shared().inject(this)

        updatePayChannelView()
        showAmount()
        bindClickListeners()
        // Registered here and removed in onDestroy, so events reach this screen only while it
        // exists.
        registerEventBus(this)

        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Runs on the main thread so that it can navigate and finish safely. Unknown event strings are
     * ignored.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onOrderRecordComplete(event: String) {
        when (event) {
            "success" -> {
                payCreateBean?.let {
                    queryPayResult()
                }
            }

            "cancel" -> {
                exitAfterFailure()
            }

            "fail" -> {
                exitAfterFailure()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCashierBinding =
        ActivityCashierBinding.inflate(inflater)
}
