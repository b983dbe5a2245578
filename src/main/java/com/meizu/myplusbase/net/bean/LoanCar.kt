/*
 * Serializable, mutable description of a loan car in which every field is nullable.
 */
package com.meizu.myplusbase.net.bean

import java.io.Serializable

data class LoanCar(
        var seriesCode /*车系编码*/: String? = null,

        var modelCode /*车型编码*/: String? = null,

        var modelName /*车型名称*/: String? = null,

        var price /*应付金额(减去膨胀金金额)*/: String? = null
) : Serializable {
    /**
     * Labels are Chinese; only the two codes are wrapped in quotes, and a null field prints as the
     * text null.
     */
    override fun toString(): String {
        return "贷款车辆详情(" +
                "车系编码='${seriesCode}', " +
                "车型编码='${modelCode}', " +
                "车型名称=${modelName}, " +
                "应付金额(减去膨胀金金额)=${price}" +
                ")"
    }
}
