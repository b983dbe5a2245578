/*
 * An immutable data class for an order page's booking contact, drive model, order status and store
 * details, filled by Gson from JSON.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class OrderInterPageBean(
        @SerializedName("bookPhone")
        val bookPhone: String,
        @SerializedName("bookText")
        val bookText: String,
        @SerializedName("driveModelCode")
        val driveModelCode: String,
        @SerializedName("driveNo")
        val driveNo: String,
        @SerializedName("driverModelName")
        val driverModelName: String,
        @SerializedName("modelImg")
        val modelImg: String,
        @SerializedName("note")
        val note: String,
        @SerializedName("oredrStatus")
        val oredrStatus: String,
        @SerializedName("storeCode")
        val storeCode: String,
        @SerializedName("storeName")
        val storeName: String,
        @SerializedName("storeTel")
        val storeTel: String
)
