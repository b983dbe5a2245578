/*
 * Response of an order submit: an integer status, which is 0 unless set, and a nullable order
 * number.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class OrderSubmitBean {
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("orderSn")
    var orderSn: String? = null


}
