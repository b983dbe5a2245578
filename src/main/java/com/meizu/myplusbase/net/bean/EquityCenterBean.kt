/*
 * Gson maps this JSON record onto nullable String fields through @SerializedName. Every field
 * defaults to null, so a missing key leaves its field null instead of failing. Serializable lets
 * an instance travel in an Intent or a Bundle.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EquityCenterBean : Serializable {
    @SerializedName("businessNo")
    var businessNo: String? = null

    @SerializedName("vin")
    var vin: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("equityName")
    var equityName: String? = null

    @SerializedName("shortDescription")
    var shortDescription: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * status is kept as raw text, and statusDesc holds its display text.
     */
    @SerializedName("status")
    var status: String? = null

    @SerializedName("statusDesc")
    var statusDesc: String? = null

    @SerializedName("effectiveBegin")
    var effectiveBegin: String? = null

    @SerializedName("effectiveDate")
    var effectiveDate: String? = null

    @SerializedName("imgUrl")
    var imgUrl: String? = null
}
