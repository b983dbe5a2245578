/*
 * Postcard configurator that adds the activity's orderSn as a string extra, read when the route is
 * built.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.Postcard

class OrderSnNavigation(
    private val activity: ConfirmOrderActivity,
) : (Postcard) -> Unit {
    override fun invoke(navigateTo: Postcard) {
        navigateTo.withString("orderSn", activity.orderSn)
    }
}
