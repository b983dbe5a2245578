/*
 * Source-retained annotation whose companion holds refund status codes 0 through 3. Nothing of the
 * annotation remains at runtime.
 */
package com.meizu.myplusbase.net.bean

/**
 * 退款状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class StoreOrderRefundStatusType {
    companion object {
        const val NO_REFUND = 0            //未申请退款
        const val REFUND_AGREED = 1        //商家已同意退款
        const val REFUND_CONFIRM = 2       //确认收货
        const val REFUND_COMPLETE = 3      //退款完成
    }
}
