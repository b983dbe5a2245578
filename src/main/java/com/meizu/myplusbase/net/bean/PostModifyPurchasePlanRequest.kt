/*
 * Request body setting the purchase plan code for one order.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostModifyPurchasePlanRequest(
    @SerializedName("orderSn")
    val orderSn: String?,
    @SerializedName("purchasePlan")
    val purchasePlan: Int?
)
