package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * needPay and totalDeduction are kept as strings, so amounts arrive as text and any arithmetic
 * must parse them first.
 */
data class QueryPriceDetailBean(
    @c_2("needPay")
    val needPay: String,
    @c_2("orderDeductionResponseList")
    val orderDeductionResponseList: List<OrderDeductionBean>,
    @c_2("skuInfoResponse")
    val skuInfoResponse: SkuInfoBean,
    @c_2("totalDeduction")
    val totalDeduction: String
)
