/*
 * Gson fills this record with activity details and a list of items. Each item is a set of nullable
 * text fields, also mapped by @SerializedName. Any key absent from the JSON stays null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EquityInfoBean {
    @SerializedName("activityCode")
    var activityCode: String? = null

    @SerializedName("activityName")
    var activityName: String? = null

    @SerializedName("carModel")
    var carModel: String? = null

    @SerializedName("carSeries")
    var carSeries: String? = null

    @SerializedName("beginTime")
    var beginTime: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    /**
     * Both the list and each element may be null, so callers must check both before use.
     */
    @SerializedName("equityResponseList")
    var equityResponseList: List<EquityResponseListItem?>? = null

    /**
     * As an inner class, each item holds a reference to an enclosing EquityInfoBean instance.
     */
    inner class EquityResponseListItem : Serializable {
        @SerializedName("code")
        var code: String? = null

        @SerializedName("icoUrl")
        var icoUrl: String? = null

        @SerializedName("imgUrl")
        var imgUrl: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("equityName")
        var equityName: String? = null

        @SerializedName("shortDescription")
        var shortDescription: String? = null

        @SerializedName("linkUrl")
        var linkUrl: String? = null

    }
}
