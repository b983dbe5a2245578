/*
 * Holds a payment order's status query result; numeric fields start at zero and strings at null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 查询订单支付状态
 */
class PayQueryBean {
    /**
     * Starts at 0.0f but is nullable, so it can still be null.
     */
    @SerializedName("realFee")
    var realFee: Float? = 0.0f
    @SerializedName("thirdPartyTradeNo")
    var thirdPartyTradeNo: String? = null
    @SerializedName("success")
    var success: Int = 0
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("orderSn")
    var orderSn: String? = null

}
