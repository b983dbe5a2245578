package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 车型品牌
 */
data class CarModelBean (
    @c_2("brandCode")
    val brandCode: String,

    @c_2("brandName")
    val brandName: String,

    @c_2("modelCode")
    val modelCode: String,

    @c_2("modelName")
    val modelName: String,

    @c_2("modelUrl")
    val modelUrl: String,

    @c_2("seriesCode")
    val seriesCode: String,

    @c_2("seriesName")
    val seriesName: String
)
