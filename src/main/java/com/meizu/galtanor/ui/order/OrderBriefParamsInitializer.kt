/*
 * Fills the same order extras as the amount initializer, but takes modelUrl from the activity
 * field and adds source set to 3.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.Postcard

internal class OrderBriefParamsInitializer(private val activity: OrderDetailActivity) : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        postcard.withString("amount", activity.orderDetail?.realPay)
        postcard.withString("orderSn", activity.orderDetail?.orderSn)
        postcard.withString("priceText", activity.orderDetail?.priceText)
        postcard.withString("seriesName", activity.orderDetail?.seriesName)
        postcard.withString("modelName", activity.orderDetail?.modelName)
        // modelUrl comes from the activity's own field, set from the route extras, so it does not
        // depend on orderDetail.
        postcard.withString("modelUrl", activity.modelUrl)
        postcard.withInt("source", 3)
        postcard.withInt("type", 2)
    }
}
