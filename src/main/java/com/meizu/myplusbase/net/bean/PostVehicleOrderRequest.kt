/*
 * Six non-null String fields, price included, that Gson writes under their annotated JSON keys;
 * buyingSource is the only one absent from the modify request.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostVehicleOrderRequest(
    @SerializedName("buyingSource") val buyingSource: String,
    @SerializedName("itemSkuId") val itemSkuId: String,
    @SerializedName("modelCode") val modelCode: String,
    @SerializedName("needPayPrice") val needPayPrice: String,
    @SerializedName("orderSn") val orderSn: String,
    @SerializedName("seriesCode") val seriesCode: String
)
