package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 查询订单支付状态
 */
class PayQueryBean {
    /**
     * The defaults of zero apply when a key is absent, but realFee may still be set to null.
     */
    @c_2("realFee")
    var realFee: Float? = 0.0f
    @c_2("thirdPartyTradeNo")
    var thirdPartyTradeNo: String? = null
    @c_2("success")
    var success: Int = 0
    @c_2("status")
    var status: Int = 0
    @c_2("orderSn")
    var orderSn: String? = null

}
