package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names follow the JSON keys exactly, including headImag. Numeric fields stay nullable, so
 * callers must handle absent price, sold or stock.
 */
data class GiftListItem(
    @c_2("headImag")
    val headImag: String?,
    @c_2("hiddenDisplay")
    val hiddenDisplay: Int?,
    @c_2("id")
    val id: Int?,
    @c_2("name")
    val name: String?,
    @c_2("price")
    val price: Int?,
    @c_2("sold")
    val sold: Int?,
    @c_2("stock")
    val stock: Int?,
    @c_2("saleDate")
    val saleDate: String?
)
