/*
 * Shows a cashier screen that pays a store order in points. On creation it wires the title bar and
 * submit button, then reads the order and its origin page from the intent and shows the point
 * total. Submit sends the order to the store order service and shows a toast for the result. On
 * success it also posts a payment-success event. Either way it then opens the order detail page
 * for the same order sn and finishes. The origin page decides whether going back just leaves or
 * also routes to the order detail.
 */
package com.cyderix.dreamcar.store.pay

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.meizu.galtanor.databinding.StoreActivityPaymentBinding
import com.meizu.myplusbase.net.bean.OrderInfo4Pay
import com.meizu.myplusbase.net.bean.StorePaymentPageFrom
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import app.event.OrderRefreshEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ApiClient
import app.util2.setThrottledClickListener
import app.util.enqueueForResult
import app.util.navigateTo

@Route(path = "/store/payment")
class StorePaymentActivity : BaseUiComponentBindingActivity<StoreActivityPaymentBinding>() {

    /**
     * Stays null until loadIntentExtras finds the "order_info_4_pay" parcelable, and startPayment
     * refuses to pay while it is null.
     */
    private var orderInfo: OrderInfo4Pay? = null

    /**
     * Defaults to OTHER when the intent has no "page_from" extra.
     */
    private var pageFrom: Int = StorePaymentPageFrom.OTHER

    private fun startPayment() {
        if (orderInfo == null) {
            ToastUtils.showShort(R.string.store_pay_failed)
            return
        }
        hideProgress()
        // The null check above runs before this launch, and the !! below relies on orderInfo still
        // being set when the coroutine reads it.
        lifecycleScope.launch(Dispatchers.IO) {
            val orderInfo4Pay = orderInfo
            ApiClient.storeOrderService.pay(orderInfo4Pay!!).enqueueForResult {
                if (it.success) {
                    ToastUtils.showShort(R.string.store_pay_success)
                    OrderRefreshEvents.notifyPaymentSuccess()
                } else {
                    ToastUtils.showShort(R.string.store_pay_failed)
                }
                // This runs after both success and failure, so once the call returns the user
                // lands on the order detail page.
                backToOrderDetail()
            }
        }
    }

    private fun backToOrderDetail() {
        // If no order was loaded, the order sn passed here is null.
        navigateTo(this, "/store/order/detail") {
            withString("order_sn", orderInfo?.orderSn)
        }
        finish()
    }

    private fun loadIntentExtras() {
        orderInfo = intent.getParcelableExtra("order_info_4_pay")
        pageFrom = intent.getIntExtra("page_from", StorePaymentPageFrom.OTHER)
        // Without an order, the point labels keep their layout text.
        val orderInfo = orderInfo ?: return

        binding.tvTotalPoint.text = orderInfo.points.toString()
        binding.btnSubmitOrder.text = this.getString(R.string.store_order_pay_buy_point, orderInfo.points.toString())
    }

    private fun setupViews() {
        binding.titleBar.setTitle(R.string.store_pay_cashier)
        binding.titleBar.setIconClickCallback {
            // With the OTHER origin the icon acts like back. For any other origin it goes straight
            // to the order detail.
            if (pageFrom == StorePaymentPageFrom.OTHER) {
                this.onBackPressed()
            } else {
                this.backToOrderDetail()
            }
        }
        binding.btnSubmitOrder.setThrottledClickListener { startPayment() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (pageFrom == StorePaymentPageFrom.STORE_CHECK_OUT) {
            // Coming from checkout, leaving the cashier opens the order detail
            backToOrderDetail()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are set before the extras load, but they only read pageFrom and orderInfo when
        // tapped, so they see the loaded values.
        setupViews()

        loadIntentExtras()
    }

    override fun inflateBinding(inflater: LayoutInflater) = StoreActivityPaymentBinding.inflate(layoutInflater)
}
