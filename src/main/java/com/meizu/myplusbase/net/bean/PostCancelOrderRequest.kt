/*
 * Request body naming the order serial to cancel and its reason; both are required.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostCancelOrderRequest(
        @SerializedName("orderSn")
        val orderSn: String,
        @SerializedName("reason")
        val reason: String
)
