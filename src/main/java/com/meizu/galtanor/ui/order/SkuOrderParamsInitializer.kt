package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.Postcard

/**
 * Passes the skuId and orderSn the activity received through its intent extras.
 */
internal class SkuOrderParamsInitializer(private val activity: OrderDetailActivity) : Function1<Postcard, Unit> {

    override fun invoke(p0: Postcard) {
        p0.withString("skuId", activity.skuId)
        p0.withString("orderSn", activity.orderSn)
    }
}
