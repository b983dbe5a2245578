/*
 * Shows one row per LoanInstallment with no adapter state. Resource format strings are filled with
 * the installment number and period, and with the principal and interest. All money values go
 * through AmountFormatter.formatAmount.
 */
package com.meizu.galtanor.ui.loan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.LoanInstallment
import com.cyderix.dreamcar.R
import app.util.AmountFormatter

class LoanInstallmentAdapter  : BaseQuickAdapter<LoanInstallment, BaseViewHolder>(R.layout.item_loan_installment) {


    override fun convert(holder: BaseViewHolder, item: LoanInstallment) {
        val numberStr = context.getString(R.string.loan_installment_number)
        // The format string's placeholders receive number first and period second, so the resource
        // must keep that order.
        holder.setText(R.id.tv_installment_number, String.format( numberStr, item.number, item.period))
        holder.setText(R.id.tv_installment_amount, AmountFormatter.formatAmount(item.amount))
        val detailStr = context.getString(R.string.loan_installment_detail)
        // The detail format takes principal first and interest second.
        holder.setText(R.id.tv_installment_detail, String.format(detailStr,AmountFormatter.formatAmount(item.principal),AmountFormatter.formatAmount( item.interest)))
    }
}
