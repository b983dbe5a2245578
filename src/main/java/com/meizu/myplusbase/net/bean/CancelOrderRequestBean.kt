/*
 * Parcelable payload, named for Gson, that identifies an order by orderSn, with an optional reason
 * defaulting to null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the constructor properties.
 */
@Parcelize
data class CancelOrderRequestBean(
    @SerializedName("orderSn")
    val orderSn: String,
    @SerializedName("reason")
    val reason: String? = null
) : Parcelable
