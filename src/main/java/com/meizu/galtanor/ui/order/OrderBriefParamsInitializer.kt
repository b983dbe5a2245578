package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.Postcard

/**
 * Unlike OrderAmountParamsInitializer, modelUrl comes from the activity's intent value rather than
 * orderDetail, and a source of 3 is added.
 */
internal class OrderBriefParamsInitializer(private val activity: OrderDetailActivity) : Function1<Postcard, Unit> {
    override fun invoke(p0: Postcard) {
        p0.withString("amount", activity.orderDetail?.realPay)
        p0.withString("orderSn", activity.orderDetail?.orderSn)
        p0.withString("priceText", activity.orderDetail?.priceText)
        p0.withString("seriesName", activity.orderDetail?.seriesName)
        p0.withString("modelName", activity.orderDetail?.modelName)
        p0.withString("modelUrl", activity.modelUrl)
        p0.withInt("source", 3)
        p0.withInt("type", 2)
    }
}
