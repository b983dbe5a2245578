/*
 * Source-retained annotation grouping the order-list request codes, from 0 for all orders through
 * 5 for refund and after-sales.
 */
package com.meizu.myplusbase.net.bean

@Retention(AnnotationRetention.SOURCE)
annotation class StoreOrderRequestType {
    companion object {
        const val ALL = 0               //全部订单

        const val WAIT_FOR_PAY = 1      //待付款

        const val WAIT_FOR_SEND = 2     //待发货

        const val WAIT_ARRIVAL = 3      //待收货

        const val COMPLETED = 4         //已完成

        const val REFUND = 5           //退款售后
    }
}
