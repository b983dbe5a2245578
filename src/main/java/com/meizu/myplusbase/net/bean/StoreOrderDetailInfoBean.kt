/*
 * Describes a whole store order: a nullable list of StoreOrderDetailChildBean lines, money amounts
 * as nullable BigDecimal values, status codes and their descriptions, receiver details, Long
 * timestamps and an optional StoreOrderVinBean.
 */
package com.meizu.myplusbase.net.bean

import java.math.BigDecimal

class StoreOrderDetailInfoBean(
    val childList: List<StoreOrderDetailChildBean>?,
    val nextTime: Long,
    val couponMoney: BigDecimal?,
    val deliveryType: Int,
    val gmtCreate: Long,
    val logisticsPay: BigDecimal?,
    val needPay: BigDecimal?,
    val orderSn: String?,
    val orderStatusTidy: Int,
    val orderStatusTidyDesc: String?,
    val orderStatusTidyStr: String?,
    @StoreProductType val orderType: Int,
    val payTool: Int,
    val points: Int,
    val pointsMoney: BigDecimal?,
    val realPay: BigDecimal?,
    val receiverAddress: String?,
    val receiverName: String?,
    val receiverTel: String?,
    val userRemark: String?,
    val refundSn: String?,
    val payTime: Long,
    val extLink: String?,
    val shopStoreVehicleVO: StoreOrderVinBean?
)
