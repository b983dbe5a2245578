/*
 * One region node read by Gson, carrying its tier, name, id, parent id and further optional
 * values; every member is a nullable var, and keys absent from the JSON stay null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * The field: target puts SerializedName on the backing field, where Gson reads it, while
 * RegionLevel goes on the property and nothing here checks the value.
 */
class RegionBean(
    @property:RegionLevel @field:SerializedName("level") var level: Int?,
    @field:SerializedName("name") var name: String?,
    @field:SerializedName("id") var id: Int?,
) {
    @SerializedName("code")
    var code: Int? = null

    /**
     * Typed Any, so Gson fills nested JSON with its own generic maps, lists and doubles.
     */
    @SerializedName("subAreas")
    var subAreas: Any? = null

    @SerializedName("obtainToday")
    var obtainToday: Int? = null

    @SerializedName("obtainTomorrow")
    var obtainTomorrow: Int? = null

    @SerializedName("obtainPostnatal")
    var obtainPostnatal: Int? = null

    @SerializedName("obtainDays")
    var obtainDays: Int? = null

    @SerializedName("parentId")
    var parentId: Int? = null

    @SerializedName("warehouseId")
    var warehouseId: Int? = null

    @SerializedName("order")
    var order: Int? = null

    @SerializedName("zipCode")
    var zipCode: String? = null

}
