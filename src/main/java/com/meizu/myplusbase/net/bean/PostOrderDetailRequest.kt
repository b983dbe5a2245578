package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

//订单详情请求
class PostOrderDetailRequest constructor(
    @SerializedName("orderSn")
    val orderSn: String
)
