/*
 * Tips-dialog listener: confirm dismisses the dialog and then cancels the order through the
 * activity; cancel just dismisses.
 */
package com.meizu.galtanor.ui.order

import ui.dialog.TipsDialog

class TipDialogCallback(
    private val dialog: TipsDialog,
    private val activity: ConfirmOrderActivity,
) : TipsDialog.ConfirmListener {
    override fun onConfirm() {
        dialog.dismiss()
        ConfirmOrderActivity.cancelOrderFrom(activity)
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
