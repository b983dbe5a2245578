package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key childList maps to districtList here, so a rename must keep the annotation.
 */
data class RegionCity(
    @c_2("childList")
    val districtList: List<RegionDistrict>,
    @c_2("id")
    val id: Int,
    @c_2("name")
    val name: String
)
