package com.meizu.myplusbase.net.bean

import json.SerializedName

data class DiscountList(
    @SerializedName("discounts")
    val discounts: String,
    @SerializedName("title")
    val title: String
)
