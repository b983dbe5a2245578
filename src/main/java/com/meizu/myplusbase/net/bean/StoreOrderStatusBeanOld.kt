/*
 * Mutable holder of per-status store order counts. Each count starts null, so null means the value
 * was not supplied, not that the count is zero.
 */
package com.meizu.myplusbase.net.bean

/**
 * 商城的订单状态数
 */
class StoreOrderStatusBeanOld {
    var cartNum: Int? = null

    /**
     * 退款申请处理中
     */
    var refundingNum: Int? = null

    /**
     * 待收货数量
     */
    var shippedNum: Int? = null

    /**
     * 待付款数量
     */
    var unPayNum: Int? = null

    /**
     * 待发货数量
     */
    var unShipNum: Int? = null
}
