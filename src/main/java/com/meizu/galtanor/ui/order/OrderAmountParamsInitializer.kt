/*
 * Fills the Postcard extras for an order amount screen from the activity's current order detail,
 * with type set to 2.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.Postcard

internal class OrderAmountParamsInitializer(private val activity: OrderDetailActivity) : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        // Each string is read at invoke time; when orderDetail is null, every one of these extras
        // is put with a null value.
        postcard.withString("amount", activity.orderDetail?.realPay)
        postcard.withString("orderSn", activity.orderDetail?.orderSn)
        postcard.withString("priceText", activity.orderDetail?.priceText)
        postcard.withString("seriesName", activity.orderDetail?.seriesName)
        postcard.withString("modelName", activity.orderDetail?.modelName)
        postcard.withString("modelUrl", activity.orderDetail?.modelUrl)
        postcard.withInt("type", 2)
    }
}
