/*
 * Dialog listener that dismisses on both buttons and, on confirm only, asks the activity to lock
 * the order.
 */
package com.meizu.galtanor.ui.order

import ui.dialog.TipsDialog

internal class OrderRefreshListener(
    private val dialog: TipsDialog,
    private val activity: OrderDetailActivity
) : TipsDialog.ConfirmListener {
    override fun onConfirm() {
        dialog.dismiss()
        activity.lockOrder()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
