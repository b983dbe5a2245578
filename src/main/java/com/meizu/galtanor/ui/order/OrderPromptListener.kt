/*
 * Dialog listener where both buttons dismiss first; cancel and a type 1 confirm mark reconfig 1
 * and open the dading config screen, while a type 2 confirm reopens order detail.
 */
package com.meizu.galtanor.ui.order

import app.banner.PlayerConfig
import app.util.navigateTo
import ui.dialog.TipsDialog

internal class OrderPromptListener(
    private val dialog: TipsDialog,
    private val activity: OrderDetailActivity,
    private val type: Int?,
    private val orderSn: String?
) : TipsDialog.ConfirmListener {

    override fun cancel() {
        dialog.dismiss()
        PlayerConfig.instance.setReconfig(1)
        // Cancel calls gotoDadingConfig without the order number, unlike the type 1 confirm.
        activity.gotoDadingConfig()
    }

    override fun onConfirm() {
        dialog.dismiss()
        if (type == 1) {
            PlayerConfig.instance.setReconfig(1)
            activity.gotoDadingConfig(orderSn)
        } else if (type == 2) {
            navigateTo(activity, "/order/detail") {
                withString("orderSn", orderSn)
            }
            // The activity finishes after navigating, so the new detail screen takes its place;
            // any other type only dismisses.
            activity.finish()
        }
    }
}
