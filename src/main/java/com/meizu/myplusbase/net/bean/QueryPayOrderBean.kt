/*
 * Holds a pay-order query result whose four fields are all nullable; Serializable, and equal when
 * every field matches.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QueryPayOrderBean(
    @SerializedName("appStatus") val appStatus: Int?,
    @SerializedName("confirmOrder") val confirmOrder: String?,
    @SerializedName("itemSkuId") val itemSkuId: String?,
    @SerializedName("orderSn") val orderSn: String?
): Serializable
