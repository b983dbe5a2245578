package com.meizu.galtanor.ui.order

import com.meizu.myplusbase.net.bean.LoanInfo
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference bound to an activity that forwards each LoanInfo to its updateLoanSummaryUI
 * through a class-level helper.
 */
class UpdateLoanSummaryReference(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    ConfirmOrderActivity::class.java,
    "updateLoanSummaryUI",
    "updateLoanSummaryUI(Lcom/meizu/myplusbase/net/bean/LoanInfo;)V",
    0,
), (LoanInfo) -> Unit {
    override fun invoke(p0: LoanInfo) {
        // The cast throws if the bound receiver is not a ConfirmOrderActivity.
        ConfirmOrderActivity.callUpdateLoanSummaryUI(receiver as ConfirmOrderActivity, p0)
    }
}
