/*
 * Holds a down-payment plan parsed by Gson: id, name, percent fields, interval and the LoanPeriod
 * options it offers.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//首付方案
data class LoanPlan(
    @SerializedName("carinfoList")
    val carInfoList: Any,
    @SerializedName("highPercent")
    val highPercent: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("interval")
    val interval: Int,
    @SerializedName("lowPercent")
    val lowPercent: Int, //首付比例
    @SerializedName("name")
    val name: String,
    @SerializedName("periodList")
    val periodList: List<LoanPeriod>
) : Serializable {
    override fun toString(): String {
        return "LoanPlan(carInfoList=$carInfoList, highPercent=$highPercent, id=$id, interval=$interval, lowPercent=$lowPercent, name=$name, periodList=$periodList)"
    }
}
