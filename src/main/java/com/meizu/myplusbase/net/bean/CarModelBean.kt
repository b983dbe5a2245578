package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 车型品牌
 */
data class CarModelBean (
    @SerializedName("brandCode")
    val brandCode: String,

    @SerializedName("brandName")
    val brandName: String,

    @SerializedName("modelCode")
    val modelCode: String,

    @SerializedName("modelName")
    val modelName: String,

    @SerializedName("modelUrl")
    val modelUrl: String,

    @SerializedName("seriesCode")
    val seriesCode: String,

    @SerializedName("seriesName")
    val seriesName: String
)
