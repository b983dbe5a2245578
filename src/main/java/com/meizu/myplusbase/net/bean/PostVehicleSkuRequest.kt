/*
 * Carries a model code and series code under their annotated JSON keys.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostVehicleSkuRequest(
    @SerializedName("carModelCode") val carModelCode: String,
    @SerializedName("carSeriesCode") val carSeriesCode: String
)
