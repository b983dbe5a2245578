/*
 * Holds one order record read from JSON by Gson, with each property bound to its SerializedName
 * key. Being Serializable lets it pass whole through Java serialization, as long as any skuInfo is
 * serializable too.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With no default values there is no no-argument constructor, so Gson skips the constructor, and a
 * missing key leaves even non-null fields like basePrice null.
 */
data class OrderRecordBean(

    @SerializedName("basePrice")
    var basePrice: String,
    @SerializedName("confirmOrder")
    var confirmOrder: String,
    @SerializedName("createdTime")
    var createdTime: String,
    @SerializedName("endTime")
    var endTime: String,
    @SerializedName("itemSkuId")
    var itemSkuId: String?,
    @SerializedName("modelCode")
    var modelCode: String?,
    @SerializedName("modelName")
    var modelName: String?,
    @SerializedName("modelUrl")
    var modelUrl: String?,
    @SerializedName("orderId")
    var orderId: Int?,
    @SerializedName("orderSn")
    var orderSn: String?,
    @SerializedName("priceText")
    var priceText: String?,
    @SerializedName("realPay")
    var realPay: String?,
    @SerializedName("seriesCode")
    var seriesCode: String?,
    @SerializedName("seriesName")
    var seriesName: String?,
    @SerializedName("status")
    var status: Int,
    @SerializedName("toBigOrderTime")
    var toBigOrderTime: String?,

    /**
     * 大定订单id
     */
    @SerializedName("orderBigId")
    var orderBigId: Int?,

    /**
     * sku信息
     */
    @SerializedName("skuInfo")
    var skuInfo: SkuBaseInfo?,
): Serializable
