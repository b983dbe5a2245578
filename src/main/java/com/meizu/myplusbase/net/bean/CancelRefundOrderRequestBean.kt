/*
 * Parcelable payload, named for Gson, that identifies a refund by refundSn, with an optional
 * remark defaulting to null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelRefundOrderRequestBean(
    @SerializedName("refundSn")
    val refundSn: String,
    @SerializedName("remark")
    val remark: String? = null
) : Parcelable
