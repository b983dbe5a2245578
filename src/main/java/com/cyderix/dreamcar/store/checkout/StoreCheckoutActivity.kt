/*
 * Order confirmation page built on BasePageSupportActivity. The view model reads the intent and
 * supplies the list source, three item providers draw the rows, and the bottom bar shows the
 * points total. The default address is fetched separately and patched into its row, and fetched
 * again after the address editor returns OK. Submitting goes through the view model, whose result
 * either opens the payment page and finishes this one or shows a toast.
 */
package com.cyderix.dreamcar.store.checkout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.network.ApiClient
import app.paging.PageViews
import app.util.navigateForResult
import app.util.navigateFromActivity
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyderix.dreamcar.R
import com.meizu.galtanor.databinding.StoreActivityCheckoutBinding
import com.meizu.galtanor.ui.common.page.BasePageSupportActivity
import com.meizu.myplusbase.net.bean.AddressBean
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.OrderInfo4Pay
import com.meizu.myplusbase.net.bean.StorePaymentPageFrom
import com.meizu.myplusbase.widgets.ThemeTitleBar
import home.feed.HomeFeedView
import paging.PagingState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import store.item.model.ViewDataWrapper
import store.item.model.ViewDataWrapper.Companion.indexOfViewType
import store.order.items.OrderAddressProvider
import store.order.items.OrderPaymentCheckProvider
import store.order.items.OrderProductProvider

/**
 * 确认订单：收货地址、商品与积分合计，提交后进入积分支付页。
 * 由商品详情页带着 StoreOrderConfirmBean 和 OrderPageSkuInfo 打开，支付页打开后以 RESULT_OK 结束。
 */
class StoreCheckoutActivity : BasePageSupportActivity() {

    private val checkoutVM by viewModels<CheckoutVM>()

    /**
     * Assigned in createBinding; the lines after super.onCreate read it, so the base class must
     * have called createBinding by then.
     */
    private lateinit var checkoutBinding: StoreActivityCheckoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The confirm bean must be read before the base class starts the first load.
        checkoutVM.readIntent(intent)
        super.onCreate(savedInstanceState)
        // Shows 0 points when there is no confirm bean; onLoadSuccess sets this again after each
        // load.
        checkoutBinding.tvCheckoutPoints.text = getString(R.string.store_order_pay_points, (checkoutVM.orderConfirm?.totalPoints ?: 0).toString())
        checkoutBinding.btnSubmitOrder.setOnClickListener { submit() }
        // Only a success that carries an order number moves on; anything else shows the server's
        // message, or a fixed fallback text.
        checkoutVM.submitResult.observe(this) { result ->
            if (result.success && result.data?.orderSn != null) {
                navigateFromActivity("/store/payment") {
                    withParcelable("order_info_4_pay", OrderInfo4Pay(result.data?.orderSn, checkoutVM.orderConfirm?.totalPoints ?: 0))
                    withInt("page_from", StorePaymentPageFrom.STORE_CHECK_OUT)
                }
                // RESULT_OK is set before finish, so the opening page learns that checkout moved
                // on to payment.
                setResult(RESULT_OK)
                finish()
            } else {
                showToast(result.message ?: getString(R.string.store_pay_failed))
            }
        }
        // Remark changes refresh only the type-1302 row, with the remark as payload; a negative
        // index means that row is absent.
        checkoutVM.remark.observe(this) { remark ->
            adapter.data.indexOfViewType(1302).takeIf { it >= 0 }?.let { adapter.notifyItemChanged(it, remark) }
        }
        loadDefaultAddress()
    }

    override fun createBinding(inflater: LayoutInflater): PageViews {
        checkoutBinding = StoreActivityCheckoutBinding.inflate(inflater)
        // Called here because the title bar exists only once the binding has been inflated.
        setupTitleBar(checkoutBinding.titleBar)
        return PageViews(checkoutBinding.root, checkoutBinding.rvList, checkoutBinding.tipsCheckout)
    }

    override fun setupTitleBar(titleBar: ThemeTitleBar) {
        titleBar.setIconClickCallback { finish() }
    }

    override fun createRepository(): HomeFeedView = checkoutVM.pageSource

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(OrderAddressProvider())
        adapter.addItemProvider(OrderProductProvider())
        adapter.addItemProvider(OrderPaymentCheckProvider(checkoutVM.remark))
    }

    override fun onItemClicked(item: ViewDataWrapper, position: Int) {
        // Type 1300 is the row that loadDefaultAddress fills; clicking it opens the editor in
        // choose mode with the current address, and the answer comes back under REQ_ADDRESS.
        if (item.viewType == 1300) {
            navigateForResult("/address/address_editor", REQ_ADDRESS) {
                withBoolean("choose_mode", true)
                checkoutVM.address?.let { address -> withSerializable("address", address) }
            }
        } else if (item.viewType == 1302) {
            StoreCheckoutRemarkDialog().showSafely(supportFragmentManager)
        }
    }

    override fun onLoadSuccess(it: PagingState.Loaded) {
        super.onLoadSuccess(it)
        checkoutBinding.tvCheckoutPoints.text = getString(R.string.store_order_pay_points, (checkoutVM.orderConfirm?.totalPoints ?: 0).toString())
    }

    private fun submit() {
        // Without an address nothing is sent, and a missing token returns silently.
        if (checkoutVM.address == null) {
            showToast(getString(R.string.store_address_selecte_tips))
            return
        }
        if (checkoutVM.orderConfirm?.token == null) return
        checkoutVM.submitOrder()
    }

    // The address card shows the user's default address; the editor saves a new default.
    private fun loadDefaultAddress() {
        ApiClient.addressService.getDefaultAddress().enqueue(object : Callback<BaseResponse<AddressBean?>> {
            // Retrofit delivers these callbacks on Android's main thread, so the adapter can be
            // changed directly.
            override fun onResponse(call: Call<BaseResponse<AddressBean?>>, response: Response<BaseResponse<AddressBean?>>) {
                // A missing body, a code other than 200 or empty data leaves the current address
                // in place.
                val address = response.body()?.takeIf { it.code == 200 }?.data ?: return
                checkoutVM.updateAddress(address)
                val index = adapter.data.indexOfViewType(1300)
                if (index >= 0) {
                    // Replaces the wrapper and notifies with the address as payload, so the
                    // provider's payload path can update the card.
                    adapter.data[index] = ViewDataWrapper(address, 1300)
                    adapter.notifyItemChanged(index, address)
                }
            }

            // Failures are ignored, and the card keeps what it showed.
            override fun onFailure(call: Call<BaseResponse<AddressBean?>>, t: Throwable) {}
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_ADDRESS && resultCode == RESULT_OK) {
            // The new choice is read back from the server, not from the returned data.
            loadDefaultAddress()
        }
    }

    companion object {
        private const val REQ_ADDRESS = 3200
    }
}
