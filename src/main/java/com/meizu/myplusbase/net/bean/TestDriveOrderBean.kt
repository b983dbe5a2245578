/*
 * Carries one test-drive order parsed by Gson, with each property bound to its JSON key. All
 * thirteen fields are non-null Strings, but Gson sets fields by reflection, so a missing key can
 * still leave a field null. As a data class, equality and copy cover all thirteen fields.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class TestDriveOrderBean(
    @SerializedName("belongShopCode")
    val belongShopCode: String,
    @SerializedName("createdTime")
    val createdTime: String,
    @SerializedName("driveModel")
    val driveModel: String,
    @SerializedName("driveNo")
    val driveNo: String,
    @SerializedName("driveTime")
    val driveTime: String,
    @SerializedName("driverModelName")
    val driverModelName: String,
    @SerializedName("modelImg")
    val modelImg: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("storeShortName")
    val storeShortName: String,
    @SerializedName("storeTel")
    val storeTel: String,
    @SerializedName("updatedTime")
    val updatedTime: String
)
