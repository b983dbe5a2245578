/*
 * Annotation kept only in source, whose companion holds string action codes; because it is dropped
 * at compile time, nothing checks at runtime that a String holds one of these values.
 */
package com.meizu.myplusbase.net.bean

@Retention(AnnotationRetention.SOURCE)
annotation class StoreOrderActionType {
    companion object {
        //联系客服
        const val CONTACT_SERVER = "contact_server"

        //取消订单
        const val CANCEL_ORDER = "cancel_order"

        //取消退款
        const val CANCEL_REFUND = "cancel_refund"

        //回寄地址
        const val CHECK_BACK_ADDRESS = "check_back_address"

        //查看物流
        const val CHECK_EXPRESS = "check_express"

        //查看权益
        const val CHECK_RIGHTS = "check_rights"

        //确认收货
        const val CONFIRM_RECEIVE = "confirm_receive"

        //继续支付
        const val CONTINUE_PAY = "continue_pay"

        //再次购买
        const val BUY_AGAIN = "buy_again"

        //申请退款
        const val REQUIRE_REFUND = "require_refund"
    }
}
