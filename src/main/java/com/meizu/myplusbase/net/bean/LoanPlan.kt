package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

//首付方案
data class LoanPlan(
    @c_2("carinfoList")
    val carInfoList: Any,
    @c_2("highPercent")
    val highPercent: Int,
    @c_2("id")
    val id: String,
    @c_2("interval")
    val interval: Int,
    @c_2("lowPercent")
    val lowPercent: Int, //首付比例
    @c_2("name")
    val name: String,
    @c_2("periodList")
    val periodList: List<LoanPeriod>
) : Serializable {
    /**
     * carInfoList is typed Any, so its part of this string depends on whatever object the parser
     * placed there.
     */
    override fun toString(): String {
        return "LoanPlan(carInfoList=$carInfoList, highPercent=$highPercent, id=$id, interval=$interval, lowPercent=$lowPercent, name=$name, periodList=$periodList)"
    }
}
