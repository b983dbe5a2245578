/*
 * Request body that sends return shipping details for an after-sales order: the express company,
 * the tracking number, the refund number and an optional description. It is Parcelable, so it can
 * be passed between Android components.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnOrderExpressRequestBean(
    //快递公司名称
    @SerializedName("express")
    val express: String,
    //描述(非必填)
    @SerializedName("expressDesc")
    val expressDesc: String? = null,
    //快递编号
    @SerializedName("expressId")
    val expressId: String,
    //售后单号
    @SerializedName("refundSn")
    val refundSn: String
) : Parcelable
