/*
 * Wraps one required order number, and Parcelize generates the Parcelable code for passing it in a
 * Bundle.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderSnRequestBean(

    @SerializedName("orderSn")
    val orderSn: String,

): Parcelable
