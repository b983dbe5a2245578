/*
 * Dialog listener that dismisses on either button; on confirm it first refreshes the activity's
 * orderDetail from the model, then opens the config route with the order number and the current
 * car codes.
 */
package com.meizu.galtanor.ui.order

import app.banner.RuntimeConfig
import app.util.navigateTo
import ui.dialog.TipsDialog

internal class ConfigNavigationListener(val dialog:TipsDialog,val activity: OrderDetailActivity): TipsDialog.ConfirmListener{
    override fun onConfirm() {
        dialog.dismiss()
        activity.orderDetail = activity.orderInfoModel.currentOrderDetail()
        navigateTo(activity, "/buying/dading/config") {
            withSerializable("orderSn", activity.orderSn)
            withString("carModelCode",RuntimeConfig.config.firstValue)
            withString("carSeriesCode", RuntimeConfig.config.secondValue)
        }

    }

    override fun cancel() {
        dialog.dismiss()
    }
}
