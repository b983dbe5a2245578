package com.meizu.galtanor.ui.order

import com.meizu.myplusbase.net.bean.OrderDetailBean
import kotlin.jvm.internal.Ref
import ui.dialog.TipsDialog

/**
 * ref is read on confirm, so it sees whatever order detail was stored after the dialog was built.
 */
internal class OrderActionListener(
    private val dialog: TipsDialog,
    private val type: Int,
    private val ref: Ref.ObjectRef<OrderDetailBean?>,
    private val activity: OrderDetailActivity
) : TipsDialog.ConfirmListener {
    override fun onConfirm() {
        dialog.dismiss()
        // Types 1 and 3 cancel the order, 2 and 4 request a refund; any other type only dismisses.
        if (type == 1 || type == 3) {
            // Nothing runs when the detail or its order number is null.
            ref.element?.orderSn?.let { activity.cancelOrderAction(it) }
        } else if (type == 2 || type == 4) {
            ref.element?.orderSn?.let { activity.applyRefundAction(it) }
        }
    }

    override fun cancel() = dialog.dismiss()
}
