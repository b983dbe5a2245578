/*
 * Describes one child line of a store order detail: quantity, item and SKU identifiers, a price
 * kept as an exact BigDecimal, refund and delivery fields, and an optional list of
 * StoreOrderDetailCardBean entries.
 */
package com.meizu.myplusbase.net.bean

import java.math.BigDecimal

class StoreOrderDetailChildBean(
    val buyCount: Int,
    val itemId: Long,
    val itemImg: String?,
    val itemName: String?,
    val itemSkuDesc: String?,
    val itemSkuId: Long,
    val itemUrl: String?,
    val orderChildSn: String?,
    val price: BigDecimal?,
    val refundSn: String?,
    val refundStatusTidy: Int,
    val cardKeyList: List<StoreOrderDetailCardBean>?,
    val express: String?,
    val expressId: String?,
    val deliveryType: Int,
    val refundReceiverAddress: String?,
    val refundReceiverName: String?,
    val refundReceiverTel: String?
)
