/*
 * Source-retained annotation listing order status codes. No constant has the value 2, so the
 * numbering jumps from 1 to 3.
 */
package com.meizu.myplusbase.net.bean

/**
 *  订单状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class StoreOrderStatusType {
    companion object {
        const val WAIT_FOR_PAY = 0              //订单待付款

        const val WAIT_FOR_SEND = 1             //订单待发货

        const val WAIT_FOR_RECEIVE = 3          //订单待收货

        const val ORDER_COMPLETE = 4            //订单完成

        const val ALREADY_CLOSED = 5            //已关闭

        const val REFUND_IN_PROCESS = 6         //订单处于退款审核流程中

        const val REFUND_AGREED_BEFORE_SEND = 7 //商家审核通过(发货前退款申请)

        const val REFUND_COMPLETE_BEFORE_SEND = 8 //确认收款完成退款(发货前退款完成)

        /**
         * The same number means different things in StoreOrderStatus in this package. For example,
         * 9 here is a return awaiting review, but there it is a failed refund, so values from the
         * two sets must not be mixed.
         */
        const val REFUND_WAIT_DELIVERY = 9      //退货待审核

        const val REFUND_AGREED_AFTER_SEND = 10 //退货商家已同意

        const val REFUND_COMPLETE_AFTER_SEND = 11 //退货退款完成

        const val OVERDUE_CLOSED = 12             //逾期自动关闭
    }
}
