package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

// 订单信息请求
class PostOrderInfoRequest(
    @SerializedName("modelCode")
    val modelCode: String
)
