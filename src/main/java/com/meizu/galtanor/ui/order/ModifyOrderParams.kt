package com.meizu.galtanor.ui.order

import app.banner.OrderStatusChecker
import app.banner.RuntimeConfig
import com.alibaba.android.arouter.facade.Postcard

internal class ModifyOrderParams(private val activity: OrderDetailActivity) : Function1<Postcard, Unit> {

    override fun invoke(p0: Postcard) {
        // orderDetail is refreshed first so the fields below read the model's current detail.
        activity.orderDetail = activity.orderInfoModel.orderDetail
        p0.withString("orderSn", activity.orderDetail?.orderSn)
        p0.withString("skuId", activity.skuId)
        p0.withString("confirmOrder", activity.orderDetail?.confirmOrder)
        // The modify status is derived from the detail just refreshed; a null detail is passed to
        // statusGroup as is.
        p0.withInt("modifyStatus", OrderStatusChecker.statusGroup(activity.orderDetail))
        p0.withString("carModelCode", RuntimeConfig.config.firstValue)
        p0.withString("carSeriesCode", RuntimeConfig.config.secondValue)
    }
}
