package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 创建支付订单参数
 */
class PayCreateBean {
    /**
     * Each value is read under its c_2 key and stays null when the key is missing, so callers must
     * check for null before use.
     */
    @c_2("mchId")
    var mchId: String? = null

    @c_2("nonceStr")
    var nonceStr: String? = null

    @c_2("paySign")
    var paySign: String? = null

    @c_2("packageStr")
    var packageStr: String? = null

    @c_2("signType")
    var signType: String? = null

    @c_2("timeStamp")
    var timeStamp: String? = null

    @c_2("paySerialNo")
    var paySerialNo: String? = null

    @c_2("orderStr")
    var orderStr: String? = null

    @c_2("prepayId")
    var prepayId: String? = null

}
