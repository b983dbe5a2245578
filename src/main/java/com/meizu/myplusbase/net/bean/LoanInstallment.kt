/*
 * Describes one repayment in a schedule: its number out of the total periods, the amount split
 * into principal and interest, and the principal still owed.
 */
package com.meizu.myplusbase.net.bean

import java.io.Serializable

data class LoanInstallment(
    var period: Int = 0, //总期数
    var number: Int = 0,//当前期数
    var amount: Double = 0.0, //月还款金额
    var principal: Double = 0.0, //月还本金
    var interest: Double = 0.0,//月还利息
    var surplusPrincipal: Double = 0.0,//剩余贷款金额
) : Serializable {
    override fun toString(): String {
        return "分期信息(期数='第$number/${period}期',月还款额=$amount, 月还本金=$principal, 月还利息=$interest, 剩余贷款金额=$surplusPrincipal)"
    }
}
