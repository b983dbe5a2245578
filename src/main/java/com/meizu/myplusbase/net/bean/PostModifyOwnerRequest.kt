/*
 * Request body changing owner and enterprise details on the order named by orderSn; every field is
 * nullable and pinned by SerializedName to a JSON key of the same name.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostModifyOwnerRequest constructor(
    @SerializedName("enterpriseCode")
    val enterpriseCode: String?,
    @SerializedName("enterpriseName")
    val enterpriseName: String?,
    @SerializedName("orderSn")
    val orderSn: String?,
    @SerializedName("ownerCardNo")
    val ownerCardNo: String?,
    @SerializedName("ownerCardType")
    val ownerCardType: String?,
    @SerializedName("ownerName")
    val ownerName: String?,
    @SerializedName("ownerTel")
    val ownerTel: String?,
    @SerializedName("ownerType")
    val ownerType: String?
)
