/*
 * Holds one gift redemption record decoded from JSON. Each property is bound to its JSON key
 * through Gson's SerializedName, so Kotlin names such as addressID can differ from keys such as
 * addressId. Every property is nullable and defaults to null, so a missing key leaves null instead
 * of failing.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * Price, quantity and the ids are Long, while every time field stays the string it arrived as.
 * cardCoupon nests a GiftCardCouponBean object.
 */
data class GiftRecordBean(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("addressId")
    val addressID: Long? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("express")
    val express: String? = null,
    @SerializedName("expressNumber")
    val expressNumber: String? = null,
    @SerializedName("expressTime")
    val expressTime: String? = null,
    @SerializedName("giftImg")
    val giftImg: String? = null,
    @SerializedName("giftItemId")
    val giftItemID: Long? = null,
    @SerializedName("giftName")
    val giftName: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("mucId")
    val mucID: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("operator")
    val operator: String? = null,
    @SerializedName("orderNo")
    val orderNo: String? = null,
    @SerializedName("orderStatus")
    val orderStatus: String? = null,
    @SerializedName("orderTime")
    val orderTime: String? = null,
    @SerializedName("price")
    val price: Long? = null,
    @SerializedName("quantity")
    val quantity: Long? = null,
    @SerializedName("telephone")
    val telephone: String? = null,
    @SerializedName("updateTime")
    val updateTime: String? = null,
    @SerializedName("giftItemType")
    val giftItemType: String? = null,
    @SerializedName("orderViewButtonClickUrl")
    val orderViewButtonClickUrl: String? = null,
    @SerializedName("orderViewButtonName")
    val orderViewButtonName: String? = null,
    @SerializedName("cardCoupon")
    val cardCoupon: GiftCardCouponBean? = null
)
