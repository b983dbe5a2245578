/*
 * Gson request body carrying a nullable orderId and source under matching JSON keys.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostEquityOrderRequest(@SerializedName("orderId") val orderId: String?,
                             @SerializedName("source") val source: Int?)
