/*
 * Gson-parsed gift entry whose fields are all nullable, so absent JSON keys can be held as null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class GiftListItem(
    @SerializedName("headImag")
    val headImag: String?,
    @SerializedName("hiddenDisplay")
    val hiddenDisplay: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("sold")
    val sold: Int?,
    @SerializedName("stock")
    val stock: Int?,
    @SerializedName("saleDate")
    val saleDate: String?
)
