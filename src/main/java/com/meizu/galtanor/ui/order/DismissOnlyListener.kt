/*
 * Dialog listener whose confirm and cancel both only dismiss the dialog, for prompts that need no
 * follow-up action.
 */
package com.meizu.galtanor.ui.order

import ui.dialog.TipsDialog

internal class DismissOnlyListener(private val dialog: TipsDialog) : TipsDialog.ConfirmListener {
    override fun onConfirm() {
        dialog.dismiss()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
