/*
 * Holds one Serializable loan scheme: the price, down payment rate and amount, loan amount,
 * repayment and interest totals, the chosen plan and period, and the installment list.
 */
package com.meizu.myplusbase.net.bean

import java.io.Serializable

//贷款方案
data class LoanInfo(
    var totalAmount: Double = 0.0, //总金额
    var downPaymentRate: Int = 0, //首付比例
    var downPaymentAmount: Double = 0.0, //首付金额
    val originYearRate: Double = 0.0, // 原年利率

    var loanAmount: Double = 0.0, //贷款金额
    var repaymentAmount: Double = 0.0,//总还款
    var installments: List<LoanInstallment> = emptyList(), //分期信息
    var totalInterest: Double = 0.0,//总利息
    var loanPlan: LoanPlan,
    var loanPeriod: LoanPeriod
) : Serializable {
    override fun toString(): String {
        // The annual rate shown here comes from loanPeriod.rate, not from originYearRate.
        return "贷款详情(期数='$loanPeriod', 金融方案='$loanPlan', 总金额=$totalAmount, 贷款金额=$loanAmount, 首付比例=$downPaymentRate, 首付金额=$downPaymentAmount, 年利率=${loanPeriod.rate})"
    }
}
