package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only orderSn is required; reason defaults to null when no cause is given.
 */
@Parcelize
data class CancelOrderRequestBean(
    @c_2("orderSn")
    val orderSn: String,
    @c_2("reason")
    val reason: String? = null
) : Parcelable
