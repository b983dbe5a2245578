/*
 * Passes the activity's SKU id and its route-injected order number, not the order detail's fields,
 * into the route Postcard.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.Postcard

internal class SkuOrderParamsInitializer(private val activity: OrderDetailActivity) : Function1<Postcard, Unit> {

    override fun invoke(postcard: Postcard) {
        postcard.withString("skuId", activity.skuId)
        postcard.withString("orderSn", activity.orderSn)
    }
}
