package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

//锁定订单请求
class PostLockedOrderRequest(
    @SerializedName("orderSn")
    val orderSn: String?
)
