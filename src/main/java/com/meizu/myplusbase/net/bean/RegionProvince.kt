/*
 * Top of the region tree: JSON childList becomes cityList, and each RegionCity holds its districts
 * in turn.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class RegionProvince(
    @SerializedName("childList")
    val cityList: List<RegionCity>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
