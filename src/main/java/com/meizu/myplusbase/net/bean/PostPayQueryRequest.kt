/*
 * Request body looking up a payment by its serial number paySerialNo.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostPayQueryRequest(
    @SerializedName("paySerialNo")
    val paySerialNo: String
)
