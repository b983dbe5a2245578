/*
 * Gson maps a price-detail JSON response onto these fields by their SerializedName keys; needPay
 * and totalDeduction stay strings, so any arithmetic on them needs parsing first.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class QueryPriceDetailBean(
    @SerializedName("needPay")
    val needPay: String,
    @SerializedName("orderDeductionResponseList")
    val orderDeductionResponseList: List<OrderDeductionBean>,
    @SerializedName("skuInfoResponse")
    val skuInfoResponse: SkuInfoBean,
    @SerializedName("totalDeduction")
    val totalDeduction: String
)
