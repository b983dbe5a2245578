package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only refundSn is required; remark defaults to null when nothing is added.
 */
@Parcelize
data class CancelRefundOrderRequestBean(
    @c_2("refundSn")
    val refundSn: String,
    @c_2("remark")
    val remark: String? = null
) : Parcelable
