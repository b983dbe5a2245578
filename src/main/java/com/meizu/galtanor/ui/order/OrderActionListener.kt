/*
 * Dialog listener that always dismisses, then on confirm sends the captured order number to the
 * activity's cancel or refund call, picked by the action type.
 */
package com.meizu.galtanor.ui.order

import com.meizu.myplusbase.net.bean.OrderDetailBean
import ui.dialog.TipsDialog

/**
 * detail is the order detail taken when the dialog was built.
 */
internal class OrderActionListener(
    private val dialog: TipsDialog,
    private val type: Int?,
    private val detail: OrderDetailBean?,
    private val activity: OrderDetailActivity
) : TipsDialog.ConfirmListener {
    override fun onConfirm() {
        dialog.dismiss()
        // Types 1 and 3 cancel and types 2 and 4 refund; a null or other type, or a missing order
        // number, only dismisses.
        if (type == 1 || type == 3) {
            detail?.orderSn?.let { activity.cancelOrder(it) }
        } else if (type == 2 || type == 4) {
            detail?.orderSn?.let { activity.applyRefund(it) }
        }
    }

    override fun cancel() = dialog.dismiss()
}
