package com.meizu.myplusbase.net.bean

//订单状态
object StoreOrderStatus {
    //待支付
    const val PENDING_PAYMENT = 0
    //待发货
    const val PENDING_DELIVERY = 1
    //待收货
    const val DELIVERED = 3
    //交易完成
    const val COMPLETED = 4
    //关闭
    const val CLOSED = 5
    //退款待审核
    const val REFUND_PENDING = 6
    //退款通过
    const val REFUND_AGREED = 7
    //退款完成
    const val REFUND_COMPLETED = 8
    //退款失败
    const val REFUND_FAILED = 9
    //退货待审核
    const val RETURN_PENDING = 10
    //退货通过
    const val RETURN_AGREED = 11
    /**
     * No label here, unlike its neighbours.
     */
    const val RETURN_REFUND_AGREED = 12
    //退货退款完成
    const val RETURN_REFUND_COMPLETED = 13
    //超时关闭
    const val TIMEOUT_CLOSED = 14
}
