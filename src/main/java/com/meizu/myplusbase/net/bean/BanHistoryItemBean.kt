/*
 * Gson model of one ban history entry; every field is a nullable String, so missing JSON keys
 * leave null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class BanHistoryItemBean(
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("operationDate")
    val operationDate: String?,
    @SerializedName("operationName")
    val operationName: String?,
    @SerializedName("text")
    val text: String?
)
