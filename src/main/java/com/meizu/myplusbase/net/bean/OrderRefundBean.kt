/*
 * Carries an order's status and number with its refund entries, each a refund serial and an
 * integer result, all filled by Gson.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderRefundBean {
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("orderSn")
    var orderSn: String? = null

    @SerializedName("refundList")
    var refundList: List<RefundList>? = null

    /**
     * Being inner, each entry references its enclosing OrderRefundBean.
     */
    inner class RefundList : Serializable {
        @SerializedName("payRefundSn")
        var payRefundSn: String? = null

        @SerializedName("result")
        var result: Int = 0
    }
}
