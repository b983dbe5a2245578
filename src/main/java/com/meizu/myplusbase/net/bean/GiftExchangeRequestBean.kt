/*
 * Request body for exchanging a gift. Every field defaults to null, so callers set only what they
 * need, and Gson leaves null fields out by default.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class GiftExchangeRequestBean(
    @SerializedName("address") val address: String? = null,
    @SerializedName("addressId") val addressID: Int? = null,
    @SerializedName("giftId") val giftID: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("quantity") val quantity: Long? = null,
    @SerializedName("telephone") val telephone: String? = null
)
