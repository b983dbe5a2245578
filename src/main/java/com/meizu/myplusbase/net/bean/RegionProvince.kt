package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * childList is bound to cityList, which nests cities and then districts below each province.
 */
data class RegionProvince(
    @c_2("childList")
    val cityList: List<RegionCity>,
    @c_2("id")
    val id: Int,
    @c_2("name")
    val name: String
)
