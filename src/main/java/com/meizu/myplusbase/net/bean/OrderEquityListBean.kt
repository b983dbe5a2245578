/*
 * Holds an activity's equity entitlements as parsed from JSON by Gson, and each @SerializedName
 * key matches its property name. The outer bean carries the activity code and name, and equityList
 * holds one EquityList entry per entitlement. Every property is nullable, so a key missing from
 * the JSON leaves its field null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderEquityListBean : Serializable {

    @SerializedName("activityCode")
    var activityCode: String? = null

    @SerializedName("activityName")
    var activityName: String? = null

    @SerializedName("equityList")
    var equityList: List<EquityList>? = null

    inner class EquityList : Serializable {
        @SerializedName("businessNo")
        var businessNo: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("equityName")
        var equityName: String? = null

        @SerializedName("imgUrl")
        var imgUrl: String? = null

        @SerializedName("shortDescription")
        var shortDescription: String? = null

        @SerializedName("status")
        var status: String? = null

        @SerializedName("statusDesc")
        var statusDesc: String? = null

        @SerializedName("vin")
        var vin: String? = null
    }
}
