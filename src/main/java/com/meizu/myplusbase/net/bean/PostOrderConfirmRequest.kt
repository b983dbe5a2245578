/*
 * Request body confirming an order with owner identity and contact data, enterprise data, price
 * strings, sale and receiving store codes and a user remark, each pinned by SerializedName to a
 * same-named JSON key. Every field except purchasePlan is nullable. purchasePlan is a non-null
 * Int, so Gson always writes it into the body, even when it is 0. Prices travel as strings, not
 * numbers.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostOrderConfirmRequest constructor(
    @SerializedName("enterpriseCode")
    val enterpriseCode: String?,
    @SerializedName("enterpriseName")
    val enterpriseName: String?,
    @SerializedName("needPayPrice")
    val needPayPrice: String?,
    @SerializedName("orderSn")
    val orderSn: String?,
    @SerializedName("ownerCardNo")
    val ownerCardNo: String?,
    @SerializedName("ownerCardType")
    val ownerCardType: String?,
    @SerializedName("ownerMail")
    val ownerMail: String?,
    @SerializedName("ownerName")
    val ownerName: String?,
    @SerializedName("ownerTel")
    val ownerTel: String?,
    @SerializedName("ownerType")
    val ownerType: String?,
    @SerializedName("purchasePlan")
    val purchasePlan: Int,
    @SerializedName("realPay")
    val realPay: String?,
    @SerializedName("receiverStoreCode")
    val receiverStoreCode: String?,
    @SerializedName("receiverStoreName")
    val receiverStoreName: String?,
    @SerializedName("saleStoreCode")
    val saleStoreCode: String?,
    @SerializedName("saleStoreName")
    val saleStoreName: String?,
    @SerializedName("userRemark")
    val userRemark: String?
)
