/*
 * Holds nullable receiver name, telephone, address and refundSn for a refund.
 */
package com.meizu.myplusbase.net.bean

class StoreOrderRefundAddressBean(
    val receiverAddress: String?,
    val receiverName: String?,
    val receiverTel: String?,
    val refundSn: String?
)
