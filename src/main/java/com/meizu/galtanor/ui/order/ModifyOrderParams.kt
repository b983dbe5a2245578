/*
 * Fills the Postcard for the order-modify route from the activity's order detail, its SKU id, a
 * status group and the runtime car codes.
 */
package com.meizu.galtanor.ui.order

import app.banner.OrderStatusChecker
import app.banner.RuntimeConfig
import com.alibaba.android.arouter.facade.Postcard

internal class ModifyOrderParams(private val activity: OrderDetailActivity) : Function1<Postcard, Unit> {

    override fun invoke(postcard: Postcard) {
        // The detail is re-read from the model before any field is read, so every extra comes from
        // one current snapshot; if it is null, the string extras are null.
        activity.orderDetail = activity.orderInfoModel.orderDetail
        postcard.withString("orderSn", activity.orderDetail?.orderSn)
        postcard.withString("skuId", activity.skuId)
        postcard.withString("confirmOrder", activity.orderDetail?.confirmOrder)
        // The status group is worked out from the same snapshot, even when it is null.
        postcard.withInt("modifyStatus", OrderStatusChecker.statusGroup(activity.orderDetail))
        postcard.withString("carModelCode", RuntimeConfig.config.firstValue)
        postcard.withString("carSeriesCode", RuntimeConfig.config.secondValue)
    }
}
