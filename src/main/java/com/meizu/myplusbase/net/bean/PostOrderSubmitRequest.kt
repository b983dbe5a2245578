package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

// 提交订单
class PostOrderSubmitRequest(
    @SerializedName("activityId")
    val activityId: String?,
    @SerializedName("buyingSource")
    val buyingSource: Int,
    @SerializedName("modelCode")
    val modelCode: String?,
    @SerializedName("modelUrl")
    val modelUrl: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("seriesCode")
    val seriesCode: String?
)
