/*
 * Gson reads one store from JSON into this class: region ids and names, hours, distance, address,
 * code, names, phone and type, with every field nullable.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every parameter defaults to null, so Kotlin also generates a no-arg constructor and Gson can
 * build the object through it. storeAddress, storeShortName and storeType are var, so they can
 * change after parsing.
 */
data class StoreBean(
    @JsonKey("areaId")
    val areaId: Int? = null,
    @JsonKey("areaName")
val areaName: String? = null,
    @JsonKey("cityId")
val cityId: Int? = null,
    @JsonKey("cityName")
val cityName: String? = null,
    @JsonKey("closeTime")
val closeTime: String? = null,
    @JsonKey("distance")
val distance: String? = null,
    @JsonKey("openTime")
val openTime: String? = null,
    @JsonKey("provinceId")
val provinceId: Int? = null,
    @JsonKey("provinceName")
val provinceName: String? = null,
    @JsonKey("storeAddress")
var storeAddress: String? = null,
    @JsonKey("storeCode")
val storeCode: String? = null,
    @JsonKey("storeName")
val storeName: String? = null,
    @JsonKey("storeShortName")
var storeShortName: String? = null,
    @JsonKey("storeTel")
val storeTel: String? = null,
    @JsonKey("storeType")
var storeType: Int? = null
) {
}
