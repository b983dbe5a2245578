/*
 * Zero-argument callback that reloads the held activity's order detail whenever invoked.
 */
package com.meizu.galtanor.ui.order

class ActionTrigger(
    private val activity: ConfirmOrderActivity,
) : () -> Unit {
    override fun invoke() {
        ConfirmOrderActivity.loadOrderDetailFrom(activity)
    }
}
