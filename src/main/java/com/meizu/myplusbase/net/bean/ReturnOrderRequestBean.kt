/*
 * Request body for returning an order item by its child order number. It has a required reason and
 * an optional proof and user remark, and it is Parcelable.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnOrderRequestBean(
    //退货子单号
    @SerializedName("orderChildSn")
    val orderChildSn: String,
    //退货原因
    @SerializedName("reason")
    val reason: String,
    //凭证
    @SerializedName("refundProof")
    val refundProof: String?,
    //备注
    @SerializedName("userRemark")
    val userRemark: String?
) : Parcelable
