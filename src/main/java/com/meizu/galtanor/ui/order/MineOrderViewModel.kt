/*
 * Fetches the user's car orders and store orders together and turns them into a flat list of
 * wrapped rows for a screen to render. loadOrders requests both services at once, keeps each total
 * and first record, and places each record under its title. Observers get results only through the
 * orderItems and loadingFlow state flows, which each call overwrites.
 */
package com.meizu.galtanor.ui.order

import store.item.model.ViewDataWrapper
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.OrderRecordBean
import com.meizu.myplusbase.net.bean.StoreOrderBean
import com.cyderix.dreamcar.R
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.ApiClient
import app.util.await
import app.util.getStringRes

class MineOrderViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts with both count rows at zero, so observers see the two titles before any load
     * finishes.
     */
    private val orderItemsState: MutableStateFlow<List<ViewDataWrapper>> = MutableStateFlow(buildOrderItems(0, 0))
    val orderItems: StateFlow<List<ViewDataWrapper>>
        get() = orderItemsState.asStateFlow()

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Each row wraps a pair of the localized title and its count, and the car row always comes
     * first, which loadOrders relies on for its insert index.
     */
    private fun buildOrderItems(carOrder: Int, storeOrder: Int): List<ViewDataWrapper> {
        return mutableListOf<ViewDataWrapper>().apply {
            add(ViewDataWrapper.wrap(
                Pair(getStringRes(R.string.mine_order_title_from_car), carOrder),
                1900))
            add(ViewDataWrapper.wrap(
                Pair(getStringRes(R.string.mine_order_title_from_store), storeOrder),
                1900))
        }
    }

    fun loadOrders(silently: Boolean = false) {
        viewModelScope.launch {
            loadingState.value = silently

            // Both requests run at the same time, so the wait is set by the slower one rather than
            // by the two added together.
            val carDef = async {
                ApiClient.getOrderInfoService().getMineOrderPage().await()
            }

            val storeDef = async {
                ApiClient.getStoreOrderService().getMineOrderPage().await()
            }

            var carOrder = 0
            var storeOrder = 0
            var carOrderRecord : OrderRecordBean? = null
            var storeOrderRecord : StoreOrderBean? = null

            // A null data body leaves the count at zero and no record, so that section shows only
            // its title.
            carDef.await().data?.apply {
                carOrder = totalNum
                val records = orderQueryListResponse?.record
                if (!records.isNullOrEmpty()) {
                    carOrderRecord = records.first()
                }
            }

            storeDef.await().data?.apply {
                storeOrder = total
                val records = orderList
                if (!records.isNullOrEmpty()) {
                    storeOrderRecord = records.first()
                }
            }

            val orderItems = mutableListOf<ViewDataWrapper>()
            orderItems.addAll(buildOrderItems(carOrder, storeOrder))


            // Index 1 places the car record right after the car title, so with both records
            // present the list becomes car title, car record, store title, store record.
            if (carOrderRecord != null) {
                orderItems.add(1, ViewDataWrapper.wrap(carOrderRecord, 901))
            }
            if (storeOrderRecord != null) {
                orderItems.add(ViewDataWrapper.wrap(storeOrderRecord, 1321))
            }

            orderItemsState.value = orderItems
            loadingState.value = false
        }
    }
}
