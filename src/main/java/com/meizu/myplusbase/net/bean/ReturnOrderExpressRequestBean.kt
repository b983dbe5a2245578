package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the request can be passed between screens; only expressDesc may be left out.
 */
@Parcelize
data class ReturnOrderExpressRequestBean(
    //快递公司名称
    @c_2("express")
    val express: String,
    //描述(非必填)
    @c_2("expressDesc")
    val expressDesc: String? = null,
    //快递编号
    @c_2("expressId")
    val expressId: String,
    //售后单号
    @c_2("refundSn")
    val refundSn: String
) : Parcelable
