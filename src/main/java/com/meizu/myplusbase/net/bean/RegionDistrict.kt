package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * childList is List<Any>, so the entries below a district have no fixed type.
 */
data class RegionDistrict(
    @c_2("childList")
    val childList: List<Any>,
    @c_2("id")
    val id: Int,
    @c_2("name")
    val name: String
)
