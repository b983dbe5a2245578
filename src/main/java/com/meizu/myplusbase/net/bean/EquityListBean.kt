/*
 * Gson maps this record, which has a business number, vehicle details and a list of
 * EquityCenterBean entries. Unlike the outer class, VehicleInfo is a static nested Serializable
 * class.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EquityListBean {
    @SerializedName("businessNo")
    var businessNo: String? = null

    @SerializedName("vehicleInfo")
    var vehicleInfo: VehicleInfo? = null

    @SerializedName("equityList")
    var equityList: List<EquityCenterBean?>? = null

    class VehicleInfo : Serializable {
        @SerializedName("carSeries")
        var carSeries: String? = null

        @SerializedName("carSeriesCode")
        var carSeriesCode: String? = null

        @SerializedName("carModel")
        var carModel: String? = null

        @SerializedName("brand")
        var brand: String? = null

        @SerializedName("carModelCode")
        var carModelCode: String? = null

        /**
         * showImage is a list of strings whose entries may be null.
         */
        @SerializedName("showImage")
        var showImage: List<String?>? = null
    }
}
