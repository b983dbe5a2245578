package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Implements java.io.Serializable, so every property type added here must also be serializable.
 * All sixteen fields are non-null and have no defaults.
 */
data class AddressBean(
    @c_2("cityCode") val cityCode: String,
    @c_2("cityId") val cityId: Int,
    @c_2("cityName") val cityName: String,
    @c_2("defaultFlag") val defaultFlag: Int,
    @c_2("detail") val detail: String,
    @c_2("id") val id: Int,
    @c_2("phone") val phone: String,
    @c_2("provinceCode") val provinceCode: String,
    @c_2("provinceId") val provinceId: Int,
    @c_2("provinceName") val provinceName: String,
    @c_2("recipient") val recipient: String,
    @c_2("regionCode") val regionCode: String,
    @c_2("regionId") val regionId: Int,
    @c_2("regionName") val regionName: String,
    @c_2("status") val status: Int,
    @c_2("unMaskPhone") val unMaskPhone: String
) :Serializable
