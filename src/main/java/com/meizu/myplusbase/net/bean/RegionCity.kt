/*
 * One city in the region tree; the JSON key childList fills districtList with its RegionDistrict
 * entries.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class RegionCity(
    @SerializedName("childList")
    val districtList: List<RegionDistrict>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
