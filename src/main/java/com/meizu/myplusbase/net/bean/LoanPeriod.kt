/*
 * Holds one loan period option that Gson reads from the JSON keys id, period and rate.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//期数信息
data class LoanPeriod(
    @SerializedName("id")
    val id: String,
    @SerializedName("period")
    val period: Int,
    @SerializedName("rate")
    val rate: Double
) : Serializable {
    /**
     * Built on each read from period, so 12 gives "12期".
     */
    val name: String
        get() = "${period}期"

    override fun toString(): String {
        return "LoanPeriod(id=$id, period=$period, rate=$rate)"
    }
}
