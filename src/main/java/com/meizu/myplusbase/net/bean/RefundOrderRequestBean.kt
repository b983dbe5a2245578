package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in an Intent or Bundle; reason defaults to null when not given.
 */
@Parcelize
data class RefundOrderRequestBean(
    @c_2("orderSn") val orderSn: String,
    @c_2("reason") val reason: String? = null
) : Parcelable
