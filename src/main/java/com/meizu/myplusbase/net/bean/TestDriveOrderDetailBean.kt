/*
 * Holds one test-drive order's detail as returned by the server, with Gson filling each String
 * property from the JSON key named in its SerializedName.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * Times and status stay raw Strings, so callers parse or compare them themselves, and Gson can
 * still leave a non-null property null when its key is absent.
 */
data class TestDriveOrderDetailBean (
        @SerializedName("belongShopCode") val belongShopCode: String,
        @SerializedName("createdTime") val createdTime: String,
        @SerializedName("driveModel") val driveModel: String,
        @SerializedName("driveNo") val driveNo: String,
        @SerializedName("driveTime") val driveTime: String,
        @SerializedName("driverModelName") val driverModelName: String,
        @SerializedName("modelImg") val modelImg: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("status") val status: String,
        @SerializedName("storeAddress") val storeAddress: String,
        @SerializedName("storeName") val storeName: String,
        @SerializedName("storeTel") val storeTel: String,
        @SerializedName("updatedTime") val updatedTime: String
)
