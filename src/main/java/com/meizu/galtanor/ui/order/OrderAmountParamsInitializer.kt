package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.Postcard

/**
 * Reads orderDetail when the postcard is filled, not when this is built; a null detail sends null
 * for every string.
 */
internal class OrderAmountParamsInitializer(private val activity: OrderDetailActivity) : Function1<Postcard, Unit> {
    override fun invoke(p0: Postcard) {
        p0.withString("amount", activity.orderDetail?.realPay)
        p0.withString("orderSn", activity.orderDetail?.orderSn)
        p0.withString("priceText", activity.orderDetail?.priceText)
        p0.withString("seriesName", activity.orderDetail?.seriesName)
        p0.withString("modelName", activity.orderDetail?.modelName)
        p0.withString("modelUrl", activity.orderDetail?.modelUrl)
        // Type 2 is also sent by OrderBriefParamsInitializer.
        p0.withInt("type", 2)
    }
}
