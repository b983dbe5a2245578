/*
 * Gson-mapped discounts text and title, both typed as non-null in Kotlin.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class DiscountList(
    @SerializedName("discounts")
    val discounts: String,
    @SerializedName("title")
    val title: String
)
