/*
 * Callback that, each time it runs, asks the activity to reload its order detail.
 */
package com.meizu.galtanor.ui.order

class ActionTriggerAlt(
    private val activity: ConfirmOrderActivity,
) : () -> Unit {
    override fun invoke() {
        ConfirmOrderActivity.loadOrderDetailFrom(activity)
    }
}
