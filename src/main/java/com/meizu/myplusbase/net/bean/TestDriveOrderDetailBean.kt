package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is a non-null String, including times and status, so each key name must match the
 * payload exactly; a missing key cannot be expressed as null here.
 */
data class TestDriveOrderDetailBean (
        @c_2("belongShopCode") val belongShopCode: String,
        @c_2("createdTime") val createdTime: String,
        @c_2("driveModel") val driveModel: String,
        @c_2("driveNo") val driveNo: String,
        @c_2("driveTime") val driveTime: String,
        @c_2("driverModelName") val driverModelName: String,
        @c_2("modelImg") val modelImg: String,
        @c_2("phone") val phone: String,
        @c_2("status") val status: String,
        @c_2("storeAddress") val storeAddress: String,
        @c_2("storeName") val storeName: String,
        @c_2("storeTel") val storeTel: String,
        @c_2("updatedTime") val updatedTime: String
)
