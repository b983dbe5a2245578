/*
 * Lowest-tier entry here; childList is List<Any>, so Gson gives its items generic maps or
 * primitives.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class RegionDistrict(
    @SerializedName("childList")
    val childList: List<Any>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
