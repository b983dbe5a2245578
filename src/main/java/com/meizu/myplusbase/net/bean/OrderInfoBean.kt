/*
 * Holds order pricing and vehicle model and series details, parsed by Gson from JSON keys named
 * like each property. Every field, including amount, is a nullable string, so a missing key leaves
 * null rather than a default.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderInfoBean : Serializable {

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("modelCode")
    var modelCode: String? = null

    @SerializedName("modelName")
    var modelName: String? = null

    @SerializedName("modelUrl")
    var modelUrl: String? = null

    @SerializedName("priceText")
    var priceText: String? = null

    @SerializedName("seriesCode")
    var seriesCode: String? = null

    @SerializedName("seriesName")
    var seriesName: String? = null
}
