package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

//创建支付
class PostPayCreateRequest constructor(
    @SerializedName("orderSn")
    val orderSn: String,
    @SerializedName("payTool")
    val payTool: Int,
    @SerializedName("source")
    val source: Int
)
