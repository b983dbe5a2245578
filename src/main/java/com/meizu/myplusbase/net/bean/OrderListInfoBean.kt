/*
 * Parses a paged order list from JSON with Gson. orderQueryListDTO holds one OrderQueryList per
 * order, and pagination gives the page index, the page size and the total record count. Both
 * nested classes are inner classes, so each instance belongs to an enclosing OrderListInfoBean.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderListInfoBean {

    @SerializedName("orderQueryListDTO")
    var orderQueryListDTO: List<OrderQueryList>? = null

    @SerializedName("pagination")
    var pagination: Pagination? = null

    inner class OrderQueryList : Serializable {
        @SerializedName("basePrice")
        var basePrice: String? = null

        @SerializedName("confirmOrder")
        var confirmOrder: String? = null

        @SerializedName("createdTime")
        var createdTime: String? = null

        @SerializedName("endTime")
        var endTime: String? = null

        @SerializedName("itemSkuId")
        var itemSkuId: String? = null

        @SerializedName("modelCode")
        var modelCode: String? = null

        @SerializedName("modelName")
        var modelName: String? = null

        @SerializedName("modelUrl")
        var modelUrl: String? = null

        /**
         * orderBigId is a nullable Int, unlike orderId, so an absent or null value stays null
         * instead of becoming 0.
         */
        @SerializedName("orderBigId")
        var orderBigId: Int? = null

        @SerializedName("orderId")
        var orderId: Int = 0

        @SerializedName("orderSn")
        var orderSn: String? = null

        @SerializedName("priceText")
        var priceText: String? = null

        /**
         * realPay is a Float, while basePrice and priceText are strings. A value such as 199.99 is
         * therefore parsed as a number rather than kept as text.
         */
        @SerializedName("realPay")
        var realPay: Float = 0.0f

        @SerializedName("seriesCode")
        var seriesCode: String? = null

        @SerializedName("seriesName")
        var seriesName: String? = null

        @SerializedName("skuInfo")
        var skuInfo: SkuBaseInfo? = null

        @SerializedName("status")
        var status: Int = 0

        @SerializedName("toBigOrderTime")
        var toBigOrderTime: String? = null
    }

    inner class Pagination : Serializable {
        @SerializedName("pageIndex")
        var pageIndex: Int = 0

        @SerializedName("pageSize")
        var pageSize: Int = 0

        @SerializedName("totalSize")
        var totalSize: Int = 0
    }
}
