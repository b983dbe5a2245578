/*
 * Wraps the order, payment, car-info and owner-edit requests of a screen in one view model. Each
 * method builds a request bean, queues it through enqueueForResult on an ApiClient service, and in
 * the callback does nothing once the view model is cleared; otherwise it sends the outcome to the
 * caller's ResultCallback. Several methods keep the last successful payload in a field, and only a
 * success overwrites it. The order list is the one exception to the callback pattern: it is
 * published through the state LiveData, so the UI must observe state before calling
 * queryOrderList.
 */
package com.meizu.galtanor.ui.order

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedstate.FeedResult
import app.net.callback.ResultCallback
import app.network.ApiClient
import app.util.enqueueForResult
import account2.AccountManager
import store.item.model.ViewDataWrapper as ViewDataMapper
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.BaseInfoBean
import com.meizu.myplusbase.net.bean.MineCarOrderBean
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.OrderInfoBean
import com.meizu.myplusbase.net.bean.OrderListInfoBean
import com.meizu.myplusbase.net.bean.OrderRefundBean
import com.meizu.myplusbase.net.bean.OrderSubmitBean
import com.meizu.myplusbase.net.bean.PayCreateBean
import com.meizu.myplusbase.net.bean.PayQueryBean
import com.meizu.myplusbase.net.bean.PostBaseInfoRequest
import com.meizu.myplusbase.net.bean.PostCancelOrderRequest
import com.meizu.myplusbase.net.bean.PostDelWishRequest
import com.meizu.myplusbase.net.bean.PostLockedOrderRequest
import com.meizu.myplusbase.net.bean.PostModifyOwnerRequest
import com.meizu.myplusbase.net.bean.PostModifyPurchasePlanRequest
import com.meizu.myplusbase.net.bean.PostModifyStoreRequest
import com.meizu.myplusbase.net.bean.PostOrderConfirmRequest
import com.meizu.myplusbase.net.bean.PostOrderDetailRequest
import com.meizu.myplusbase.net.bean.PostOrderInfoRequest
import com.meizu.myplusbase.net.bean.PostOrderListRequest
import com.meizu.myplusbase.net.bean.PostOrderRefundRequest
import com.meizu.myplusbase.net.bean.PostOrderSubmitRequest
import com.meizu.myplusbase.net.bean.PostPayCreateRequest
import com.meizu.myplusbase.net.bean.PostPayQueryRequest
import com.meizu.myplusbase.net.bean.PostQueryBigTimeRequest
import com.meizu.myplusbase.net.bean.PostQueryPriceDetailRequest
import com.meizu.myplusbase.net.bean.QueryBigTimeBean
import com.meizu.myplusbase.net.bean.QueryPayOrderBean
import com.meizu.myplusbase.net.bean.QueryPriceDetailBean
import com.cyderix.dreamcar.R

class OrderInfoModel(application: Application) : BaseViewModel(application) {

    /**
     * Written only by queryOrderList. Observers receive either an ErrorResult carrying the server
     * message or an ItemsSuccess carrying the wrapped rows.
     */
    private val mutableState = MutableLiveData<FeedResult>()

    val state: LiveData<FeedResult>
        get() = mutableState

    /**
     * Holds the first element of the last successful queryBaseInfo response. It becomes null when
     * that response had no data or an empty list.
     */
    private var baseInfo: BaseInfoBean? = null
    /**
     * Set from queryOrderInfo. A failed call leaves the previous value in place, so readers may
     * see data from an earlier successful call.
     */
    var orderInfo: OrderInfoBean? = null
        private set
    /**
     * Holds the raw order rows from the last successful queryOrderList, next to the wrapped copy
     * sent to state. It is null when the response carried no list.
     */
    var orderList: List<OrderListInfoBean.OrderQueryList>? = null
        private set
    var orderDetail: OrderDetailBean? = null
        private set
    private var orderSubmit: OrderSubmitBean? = null
    private var orderRefund: OrderRefundBean? = null
    /**
     * Set to "CancelOrder" or "OrderRefund" before the listener is invoked, on both success and
     * failure. A callback can therefore read it to tell which action just finished.
     */
    var lastOperation: String? = null
        private set
    private var queryPayOrder: QueryPayOrderBean? = null
    private var payCreate: PayCreateBean? = null

    /**
     * On both outcomes the listener receives the server's message text, not a data payload.
     */
    fun deleteWish(orderBigId: Int, listen: ResultCallback<String>) {
        val request = PostDelWishRequest(orderBigId)
        enqueueForResult(ApiClient.orderInfoService.getDelWish(request)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    listen?.onSuccess(it.message)
                }
            }
        }
    }

    fun queryOrderDetail(orderSn: String, listen: ResultCallback<OrderDetailBean>) {
        //获取订单基本信息
        val request = PostOrderDetailRequest(orderSn)
        // When isCleared is true the listener is never called, so callers cannot rely on always
        // getting a callback.
        enqueueForResult(ApiClient.orderInfoService.getOrderDetail(request)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    // The result is cached before onSuccess, so the listener can already read
                    // orderDetail.
                    orderDetail = it.data
                    listen?.onSuccess(it.data)
                }
            }
        }
    }

    fun queryOrderInfo(modelCode: String, listen: ResultCallback<OrderInfoBean>) {
        //获取订单基本信息
        val request = PostOrderInfoRequest(modelCode)
        enqueueForResult(ApiClient.orderInfoService.getOrderInfo(request)) {
            if (!isCleared) {
                if (!it.success) {
                    // Only this server code goes to onError together with the numeric code. Every
                    // other failure reaches onFailure with just the message, so callers that care
                    // about this case must implement onError.
                    if (it.code == 201012) {
                        listen?.onError(it.code, it.message)
                    } else {
                        listen?.onFailure(it.message)
                    }
                } else {
                    orderInfo = it.data
                    listen?.onSuccess(it.data)
                }
            }
        }
    }

    /**
     * Reports through mutableState instead of a listener, and each response replaces whatever
     * state was last emitted.
     */
    fun queryOrderList(
        orderSn: String,
        pageIndex: Int,
        pageSize: Int,
        statusList: List<Int>,
        wishStatus: Int?,
    ) {
        //获取订单列表
        val request = PostOrderListRequest(
            orderSn, pageIndex, pageSize, statusList, wishStatus
        )
        enqueueForResult(ApiClient.orderInfoService.getOrderList(request)) {
            if (!isCleared) {
                if (!it.success) {
                    mutableState.setValue(FeedResult.ErrorResult(it.message))

                } else {
                    // If data or its list is null, orderList becomes null but the state still gets
                    // ItemsSuccess with an empty ArrayList, not an error. For example, a
                    // successful response with data = null gives orderList = null and a state of
                    // ItemsSuccess holding zero items.
                    orderList = it.data?.orderQueryListDTO
                    // Each row is wrapped by ViewDataMapper with the fixed value 901 before it
                    // reaches observers.
                    val feedItems = it.data?.orderQueryListDTO?.let { orders ->
                        ViewDataMapper.wrapList(orders, 901)
                    } ?: ArrayList()
                    mutableState.setValue(FeedResult.ItemsSuccess(feedItems))
                }
            }
        }
    }

    fun submitLittleOrder(
        modelCode: String?,
        modelUrl: String?,
        price: String?,
        seriesCode: String?,
        listen: ResultCallback<OrderSubmitBean>,
    ) {
        // The first two constructor arguments are fixed here, and the remaining four are forwarded
        // from the caller unchanged, including nulls.
        val request = PostOrderSubmitRequest(
            "",
            4,
            modelCode,
            modelUrl,
            price,
            seriesCode,
        )
        enqueueForResult(ApiClient.orderInfoService.getOrderLittleSubmit(request)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    orderSubmit = it.data
                    listen?.onSuccess(it.data)
                }
            }
        }
    }

    /**
     * The request carries the current user id from AccountManager as a string, read when the call
     * is made.
     */
    fun refundOrder(
        orderSn: String,
        reason: String,
        listen: ResultCallback<OrderRefundBean>,
    ) {
        //退款
        val request = PostOrderRefundRequest(orderSn, reason, AccountManager.instance.getUserId().toString())
        enqueueForResult(ApiClient.orderInfoService.getOrderRefund(request)) {
            if (!isCleared) {
                if (!it.success) {
                    // Assigned on failure too, so a failed refund still shows up as the last
                    // operation.
                    lastOperation = "OrderRefund"
                    listen?.onFailure(it.message)
                } else {
                    lastOperation = "OrderRefund"
                    orderRefund = it.data
                    listen?.onSuccess(it.data)
                }
            }
        }
    }

    /**
     * On success the pay creation result is kept in payCreate before the listener is called.
     */
    fun createPay(
        orderSn: String,
        payTool: Int,
        source: Int,
        listen: ResultCallback<PayCreateBean>,
    ) {
        //创建支付
        val request = PostPayCreateRequest(
            orderSn, payTool, source
        )
        enqueueForResult(ApiClient.orderInfoService.getPayCreate(request)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    payCreate = it.data
                    listen?.onSuccess(it.data)
                }
            }
        }
    }

    /**
     * Nothing is cached; the query result goes straight to the listener.
     */
    fun queryPay(paySerialNo: String, listen: ResultCallback<PayQueryBean>) {
        //查询支付结果
        val request = PostPayQueryRequest(paySerialNo)
        enqueueForResult(ApiClient.orderInfoService.getPayQuery(request)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    listen?.onSuccess(it.data)
                }
            }
        }
    }

    /**
     * Uses the same request type as queryPayOrder; only the service endpoint differs.
     */
    fun queryBigTime(seriesCode: String, listen: ResultCallback<QueryBigTimeBean>) {
        //查询大定支付时间
        val request = PostQueryBigTimeRequest(seriesCode)
        enqueueForResult(ApiClient.orderInfoService.getQueryBigTime(request)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    listen?.onSuccess(it.data)
                }
            }
        }
    }

    /**
     * Builds a PostQueryBigTimeRequest from seriesCode, which is the same request shape
     * queryBigTime sends, and posts it to a different endpoint.
     */
    fun queryPayOrder(seriesCode: String, listen: ResultCallback<QueryPayOrderBean>) {
        //查询已支付订单
        val request = PostQueryBigTimeRequest(seriesCode)
        enqueueForResult(ApiClient.orderInfoService.getQueryPayOrder(request)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    queryPayOrder = it.data
                    listen?.onSuccess(it.data)
                }
            }
        }
    }

    /**
     * Both arguments may be null and are forwarded as they are.
     */
    fun queryPriceDetail(
        orderSn: String?,
        skuId: String?,
        listen: ResultCallback<QueryPriceDetailBean>,
    ) {
        //查询价格详情
        val request = PostQueryPriceDetailRequest(orderSn, skuId)
        enqueueForResult(ApiClient.orderInfoService.getQueryPriceDetail(request)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    listen?.onSuccess(it.data)
                }
            }
        }
    }

    fun queryBaseInfo(
        carModelCode: String,
        carSeriesCode: String,
        listen: ResultCallback<BaseInfoBean>,
    ) {
        //获取车型基本信息
        val request = PostBaseInfoRequest(carModelCode, carSeriesCode)
        // Goes through baseInfoService, not orderInfoService. That service returns a list, and
        // only its first element is used.
        enqueueForResult(ApiClient.baseInfoService.getOrderInfo(request)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    // getOrNull(0) avoids an exception on an empty list. An empty list or null
                    // data yields baseInfo = null and onSuccess(null), so the listener must accept
                    // a null payload on success.
                    baseInfo = it.data?.getOrNull(0)
                    listen?.onSuccess(it.data?.getOrNull(0))
                }
            }
        }
    }

    /**
     * Reports the server message on success and records the operation in lastOperation, just as
     * refundOrder does.
     */
    fun cancelOrder(orderSn: String, reason: String, listen: ResultCallback<String>) {
        val request = PostCancelOrderRequest(orderSn, reason)
        enqueueForResult(ApiClient.orderInfoService.getCancelOrder(request)) {
            if (!isCleared) {
                if (!it.success) {
                    lastOperation = "CancelOrder"
                    listen?.onFailure(it.message)
                } else {
                    lastOperation = "CancelOrder"
                    listen?.onSuccess(it.message)
                }
            }
        }
    }

    /**
     * The caller builds the whole request, and it is sent unchanged.
     */
    fun lockOrder(info: PostLockedOrderRequest, listen: ResultCallback<String>) {
        enqueueForResult(ApiClient.orderInfoService.getLockedOrder(info)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    listen?.onSuccess(it.message)
                }
            }
        }
    }

    /**
     * Takes no arguments; the service call itself decides which orders are returned.
     */
    fun queryMineOrders(listen: ResultCallback<MineCarOrderBean>) {
        enqueueForResult(ApiClient.orderInfoService.getMineOrderPage()) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    listen?.onSuccess(it.data)
                }
            }
        }
    }

    /**
     * info is set for both owner modes by the caller; the service takes it non-null.
     */
    fun modifyOwner(info: PostModifyOwnerRequest?, listen: ResultCallback<String>) {
        // With a null info, the !! throws a NullPointerException before anything is queued, and it
        // is thrown synchronously to the caller rather than reported through the listener.
        enqueueForResult(ApiClient.orderInfoService.getModifyOwner(info!!)) {
            if (!isCleared) {
                if (!it.success) {
                    // Two specific failure codes replace the server message with text from local
                    // string resources; any other code passes the server message through.
                    when (it.code) {
                        201013 -> listen?.onFailure(
                            getString(
                                R.string.please_enter_the_correct_idcard,
                            )
                        )
                        201014 -> listen?.onFailure(
                            getString(
                                R.string.unit_name_tax_number,
                            )
                        )
                        else -> listen?.onFailure(it.message)
                    }
                } else {
                    listen?.onSuccess(it.message)
                }
            }
        }
    }

    /**
     * Sends the caller's request unchanged and reports only the message text.
     */
    fun modifyPurchasePlan(info: PostModifyPurchasePlanRequest, listen: ResultCallback<String>) {
        enqueueForResult(ApiClient.orderInfoService.getModifyPurchasePlan(info)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    listen?.onSuccess(it.message)
                }
            }
        }
    }

    /**
     * Same flow as modifySaleStore, with the same request type; only the endpoint differs.
     */
    fun modifyReceiverStore(info: PostModifyStoreRequest, listen: ResultCallback<String>) {
        enqueueForResult(ApiClient.orderInfoService.getModifyReceiverStore(info)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    listen?.onSuccess(it.message)
                }
            }
        }
    }

    /**
     * Same flow as modifyReceiverStore; only the service method called differs.
     */
    fun modifySaleStore(info: PostModifyStoreRequest, listen: ResultCallback<String>) {
        enqueueForResult(ApiClient.orderInfoService.getModifySaleStore(info)) {
            if (!isCleared) {
                if (!it.success) {
                    listen?.onFailure(it.message)
                } else {
                    listen?.onSuccess(it.message)
                }
            }
        }
    }

    fun confirmOrder(
        orderConfirmRequest: PostOrderConfirmRequest?,
        listen: ResultCallback<String>,
    ) {
        // A null request throws at the !! before queuing, and that exception is not routed to the
        // listener.
        enqueueForResult(ApiClient.orderInfoService.getOrderConfirm(orderConfirmRequest!!)) {
            if (!isCleared) {
                if (!it.success) {
                    // Maps failure codes exactly as modifyOwner does, so a change to one mapping
                    // probably needs the same change in the other.
                    when (it.code) {
                        201013 -> listen?.onFailure(
                            getString(
                                R.string.please_enter_the_correct_idcard,
                            )
                        )
                        201014 -> listen?.onFailure(
                            getString(
                                R.string.unit_name_tax_number,
                            )
                        )
                        else -> listen?.onFailure(it.message)
                    }
                } else {
                    listen?.onSuccess(it.message)
                }
            }
        }
    }
}
