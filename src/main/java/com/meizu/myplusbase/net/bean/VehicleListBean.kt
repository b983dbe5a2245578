/*
 * Holds one vehicle entry decoded from JSON by Gson. Each SerializedName maps a JSON key to its
 * property. Every field is nullable and starts as null, so a key missing from the response stays
 * null. Serializable lets the whole object be passed through Java serialization.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VehicleListBean : Serializable {
    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("carModelCode")
    var carModelCode: String? = null

    @SerializedName("carModel")
    var carModel: String? = null


    @SerializedName("carSeriesCode")
    var carSeriesCode: String? = null

    @SerializedName("carSeries")
    var carSeries: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("power")
    var power: String? = null

    @SerializedName("voltage")
    var voltage: String? = null

    @SerializedName("endurance")
    var endurance: String? = null

    /**
     * Prices are kept as text, so numeric use must parse them and handle null or malformed values.
     */
    @SerializedName("basePrice")
    var basePrice: String? = null

    @SerializedName("downPayment")
    var downPayment: String? = null

    @SerializedName("deposit")
    var deposit: String? = null

    /**
     * Image entries are a list, which is null when the key is absent.
     */
    @SerializedName("showImage")
    var showImage: ArrayList<String>? = null

    @SerializedName("showPrice")
    var showPrice: String? = null
}
