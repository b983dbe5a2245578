package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

// 查询价格详情请求
class PostQueryPriceDetailRequest constructor(
    @SerializedName("orderSn")
    val orderSn: String?,
    @SerializedName("skuId")
    val skuId: String?
)
