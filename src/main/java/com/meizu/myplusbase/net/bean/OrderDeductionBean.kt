/*
 * An immutable deduction line: a name and its value as strings, read by Gson.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class OrderDeductionBean(
    @SerializedName("deductionName")
    val deductionName: String,
    @SerializedName("deductionValue")
    val deductionValue: String
)
