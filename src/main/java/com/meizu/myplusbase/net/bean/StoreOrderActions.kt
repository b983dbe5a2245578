/*
 * Integer order-action codes, separate from the string codes in StoreOrderActionType, so the same
 * action, such as cancel order, has a different value in each set.
 */
package com.meizu.myplusbase.net.bean

object StoreOrderActions {
    /**
     * 付款
     */
    const val PAY = 1

    /**
     * 取消订单
     */
    const val CANCEL_ORDER = 2

    /**
     * 申请退款
     */
    const val REFUND_REQUEST = 3

    /**
     * 确认收货
     */
    const val CONFIRM_RECEIPT = 4

    /**
     * 申请退货
     */
    const val RETURN_REQUEST = 5

    /**
     * 取消退款
     */

    const val CANCEL_REFUND = 6

    /**
     * 取消退货
     */
    const val CANCEL_REFUND_RETURN = 7

    /**
     * 查看退款
     */
    const val VIEW_RETURN = 8
}
