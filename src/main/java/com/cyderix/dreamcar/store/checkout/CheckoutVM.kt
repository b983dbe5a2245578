/*
 * Holds the state of an order-confirmation screen: confirmation data and sku info read from an
 * Intent, the chosen address and a remark, and turns them into a flat list of view items.
 * OrderPageSource feeds that list to a pager, either from confirmation data already held or from a
 * fresh order-page request whose result it stores. submitOrder sends the address id, token and
 * remark and posts the outcome to submitResult. buildDisplayItems reads address when called, so
 * updateAddress must come before a rebuild for the address row to show the new address.
 */
package com.cyderix.dreamcar.store.checkout

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.AddressBean
import com.meizu.myplusbase.net.bean.OrderPageParam
import com.meizu.myplusbase.net.bean.OrderPageSkuInfo
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreOrderConfirmBean
import com.meizu.myplusbase.net.bean.StoreOrderSubmitRequest
import com.meizu.myplusbase.net.bean.StoreOrderSubmitResultBean
import kotlinx.coroutines.launch
import home.feed.SimplePagedPresenter
import store.item.model.ViewDataWrapper
import java.util.LinkedList

class CheckoutVM(application: Application): BaseViewModel(application) {

    //订单详情
    var orderConfirm: StoreOrderConfirmBean? = null
        private set

    /** 提交订单时的部分商品信息*/
    var skuInfo: OrderPageSkuInfo? = null
        private set

    var address: AddressBean? = null
        private set

    val submitResult: MutableLiveData<Resource<StoreOrderSubmitResultBean?>> = MutableLiveData();

    val remark: MutableLiveData<String> = MutableLiveData();

    val pageSource: OrderPageSource by lazy { OrderPageSource() }

    /**
     * Returns an empty list while orderConfirm is null; otherwise a confirmation with two goods
     * gives four items: address (1300), good (1301), good (1301), summary (1302). The address row
     * is added even when address is null.
     */
    fun buildDisplayItems(): List<ViewDataWrapper> {
        val items = LinkedList<ViewDataWrapper>()
        // view types: 1300 address, 1301 goods item, 1302 order summary
        orderConfirm?.let {confirm ->
            items.add(ViewDataWrapper(address, 1300))
            confirm.orderPageGoodList?.forEach {
                items.add(ViewDataWrapper.create(it, 1301))
            }
            items.add(ViewDataWrapper.create(confirm, 1302))
        }
        return items
    }

    fun readIntent(intent: Intent?) {
        //加载确认订单需要的数据
        this.orderConfirm = intent?.getParcelableExtra(StoreOrderConfirmBean::class.java.name)
        skuInfo = intent?.getParcelableExtra(OrderPageSkuInfo::class.java.name)
    }

    fun updateAddress(address: AddressBean?) {
        this.address = address
    }

    fun submitOrder() {
        viewModelScope.launch {
            ApiClient.storeOrderService
                .submitOrder(StoreOrderSubmitRequest(address!!.id, orderConfirm!!.token!!, remark.value))
                .enqueueForResult {
                    // postValue lets the result be delivered from any thread.
                    submitResult.postValue(it)
                }
        }
    }

    inner class OrderPageSource() : SimplePagedPresenter<ViewDataWrapper>() {

        override fun refresh(refresh: Boolean) {
            val orderConfirm = this@CheckoutVM.orderConfirm
            // Reuses the confirmation taken from the Intent on the first load; an explicit
            // refresh, or no data yet, requests the order page again.
            if (orderConfirm != null && !refresh) {
                val resource = Resource(true, orderConfirm)
                pager.handleResult(false, resource, 0, toPageProvider(buildDisplayItems()))
            } else {
                // Without sku info from the Intent, a default OrderPageSkuInfo is built so the
                // request can still be made.
                val skuInfo1 = skuInfo ?: OrderPageSkuInfo(1, -1, -1)
                ApiClient.storeOrderService
                    .orderPage(OrderPageParam(skuInfo1))
                    .enqueueForResult {
                        // Stores the returned data, even null, before rebuilding, so a null result
                        // yields an empty item list.
                        this@CheckoutVM.orderConfirm = it.data
                        pager.handleResult(false, it, 0, toPageProvider(buildDisplayItems()))
                    }
            }
        }

        override fun load(
            resource: Resource<*>,
            toEmit: List<ViewDataWrapper>?,
            pageTag: Int,
            callback: (List<ViewDataWrapper>) -> Unit
        ) {
            // Emits toEmit unchanged, or an empty list when it is null or empty.
            callback(
                when {
                    toEmit.isNullOrEmpty() -> emptyList()
                    else -> toEmit
                } as List<ViewDataWrapper>
            )
        }
    }
}
