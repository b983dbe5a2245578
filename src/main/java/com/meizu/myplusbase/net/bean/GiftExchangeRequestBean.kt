package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for a gift exchange; every field defaults to null, so callers set only what they
 * have.
 */
data class GiftExchangeRequestBean(
    @c_2("address") val address: String? = null,
    @c_2("addressId") val addressID: Int? = null,
    @c_2("giftId") val giftID: Long? = null,
    @c_2("name") val name: String? = null,
    @c_2("quantity") val quantity: Long? = null,
    @c_2("telephone") val telephone: String? = null
)
