/*
 * Listener for the ordering-info dialog: confirming dismisses the dialog and then submits the
 * order, while cancelling only dismisses it.
 */
package com.meizu.galtanor.ui.order

import app.equity.dialog.OrderingInfoDialog
import kotlin.jvm.internal.Ref

class ConfirmDialogCallback(
    private val dialogRef: Ref.ObjectRef<OrderingInfoDialog>,
    private val activity: ConfirmOrderActivity,
) : OrderingInfoDialog.Listener {
    override fun onConfirm() {
        dialogRef.element.dismiss()
        ConfirmOrderActivity.submitOrderFrom(activity)
    }

    override fun cancel() {
        dialogRef.element.dismiss()
    }
}
