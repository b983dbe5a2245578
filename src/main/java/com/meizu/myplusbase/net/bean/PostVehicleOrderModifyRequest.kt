/*
 * Every field, price included, is a non-null String that Gson writes under the key in its
 * annotation.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostVehicleOrderModifyRequest(
    @SerializedName("itemSkuId") val itemSkuId: String,
    @SerializedName("modelCode") val modelCode: String,
    @SerializedName("needPayPrice") val needPayPrice: String,
    @SerializedName("orderSn") val orderSn: String,
    @SerializedName("seriesCode") val seriesCode: String
)
