/*
 * Singleton supplier that calls LoanCalculatorDialog.newInstance each time it is invoked.
 */
package com.meizu.galtanor.ui.order

import com.meizu.galtanor.ui.loan.LoanCalculatorDialog

object LoanCalculatorDialogProvider : () -> LoanCalculatorDialog {
    override fun invoke(): LoanCalculatorDialog = LoanCalculatorDialog.newInstance()
}
