/*
 * Mutable Gson model of a car's base details. It is Serializable, so Java serialization can carry
 * it. Every field starts null and stays null when its key is absent from the JSON.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BaseInfoBean : Serializable {
    /**
     * Prices and money amounts are kept as strings, so no numeric parsing or rounding happens
     * here.
     */
    @SerializedName("basePrice") var basePrice: String? = null
    @SerializedName("brand") var brand: String? = null
    @SerializedName("carModel") var carModel: String? = null
    @SerializedName("carModelCode") var carModelCode: String? = null
    @SerializedName("carSeries") var carSeries: String? = null
    @SerializedName("carSeriesCode") var carSeriesCode: String? = null
    @SerializedName("deposit") var deposit: String? = null
    @SerializedName("description") var description: String? = null
    @SerializedName("downPayment") var downPayment: String? = null
    /**
     * Numeric specs are nullable Ints, so a missing value reads as null, not zero.
     */
    @SerializedName("endurance") var endurance: Int? = null
    @SerializedName("power") var power: Int? = null
    @SerializedName("showImage") var showImage: List<String>? = null
    @SerializedName("showPrice") var showPrice: String? = null
    @SerializedName("voltage") var voltage: Int? = null
}
