package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

//订单退款请求
class PostOrderRefundRequest constructor(
    @SerializedName("orderSn")
    val orderSn: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("userId")
    val userId: String
)
