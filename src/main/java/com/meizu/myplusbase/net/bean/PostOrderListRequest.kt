package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

// 订单列表请求
class PostOrderListRequest constructor(
    @SerializedName("orderSn")
    val orderSn: String,
    @SerializedName("pageIndex")
    val pageIndex: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("statusList")
    val statusList: List<Int>,
    @SerializedName("wishStatus")
    val wishStatus: Int? = null
)
