/*
 * Holds one saved delivery address as Gson reads it from JSON, with each property bound by
 * @SerializedName to a key of the same spelling, so renaming a Kotlin property leaves the JSON
 * keys unchanged; it implements Serializable so the object can go through Java serialization.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * setAddress in AddressUpdateRequestBean copies cityId, defaultFlag, detail, id, phone,
 * provinceId, recipient and regionId from here, and none of the other properties.
 */
data class AddressBean(
    @SerializedName("cityCode") val cityCode: String,
    @SerializedName("cityId") val cityId: Int,
    @SerializedName("cityName") val cityName: String,
    @SerializedName("defaultFlag") val defaultFlag: Int,
    @SerializedName("detail") val detail: String,
    @SerializedName("id") val id: Int,
    @SerializedName("phone") val phone: String,
    @SerializedName("provinceCode") val provinceCode: String,
    @SerializedName("provinceId") val provinceId: Int,
    @SerializedName("provinceName") val provinceName: String,
    @SerializedName("recipient") val recipient: String,
    @SerializedName("regionCode") val regionCode: String,
    @SerializedName("regionId") val regionId: Int,
    @SerializedName("regionName") val regionName: String,
    @SerializedName("status") val status: Int,
    @SerializedName("unMaskPhone") val unMaskPhone: String
) :Serializable
