package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 创建支付订单参数
 */
class PayCreateBean {
    /**
     * Each value is read under its SerializedName key and stays null when the key is missing, so callers must
     * check for null before use.
     */
    @SerializedName("mchId")
    var mchId: String? = null

    @SerializedName("nonceStr")
    var nonceStr: String? = null

    @SerializedName("paySign")
    var paySign: String? = null

    @SerializedName("packageStr")
    var packageStr: String? = null

    @SerializedName("signType")
    var signType: String? = null

    @SerializedName("timeStamp")
    var timeStamp: String? = null

    @SerializedName("paySerialNo")
    var paySerialNo: String? = null

    @SerializedName("orderStr")
    var orderStr: String? = null

    @SerializedName("prepayId")
    var prepayId: String? = null

}
