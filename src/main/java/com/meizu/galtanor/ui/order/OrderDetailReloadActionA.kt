/*
 * Adapts an activity into a no-argument callback that reloads that activity's order detail when
 * called.
 */
package com.meizu.galtanor.ui.order

class OrderDetailReloadActionA(private val activity: OrderDetailActivity) : () -> Unit {
    override fun invoke() = OrderDetailActivity.reloadOrderDetail(activity)
}
