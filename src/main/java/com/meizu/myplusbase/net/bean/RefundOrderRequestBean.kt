/*
 * Parcelable request body naming an order by orderSn, with an optional reason that defaults to
 * null when omitted.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundOrderRequestBean(
    @SerializedName("orderSn") val orderSn: String,
    @SerializedName("reason") val reason: String? = null
) : Parcelable
