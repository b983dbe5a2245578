package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

//期数信息
data class LoanPeriod(
    @c_2("id")
    val id: String,
    @c_2("period")
    val period: Int,
    @c_2("rate")
    val rate: Double
) : Serializable {
    /**
     * Derived on each read and not a constructor field, e.g. period 12 gives "12期".
     */
    val name: String
        get() = "${period}期"

    override fun toString(): String {
        return "LoanPeriod(id=$id, period=$period, rate=$rate)"
    }
}
