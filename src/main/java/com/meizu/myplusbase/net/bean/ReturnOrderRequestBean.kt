package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * refundProof and userRemark may be null; order sub-number and reason are required.
 */
@Parcelize
data class ReturnOrderRequestBean(
    //退货子单号
    @c_2("orderChildSn")
    val orderChildSn: String,
    //退货原因
    @c_2("reason")
    val reason: String,
    //凭证
    @c_2("refundProof")
    val refundProof: String?,
    //备注
    @c_2("userRemark")
    val userRemark: String?
) : Parcelable
