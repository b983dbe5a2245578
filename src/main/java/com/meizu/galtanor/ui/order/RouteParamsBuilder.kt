/*
 * Fills a route postcard with the order's payment and model details: amount from the activity's
 * real-pay calculation, order number, model URL, and price, series and model names from the shared
 * order detail.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.Postcard
import com.meizu.myplusbase.net.bean.OrderDetailBean
import kotlin.jvm.internal.Ref

class RouteParamsBuilder(
    private val activity: ConfirmOrderActivity,
    private val orderDetailRef: Ref.ObjectRef<OrderDetailBean?>,
) : (Postcard) -> Unit {
    private fun fillRouteParams(navigateTo: Postcard) {
        navigateTo.withString("amount", ConfirmOrderActivity.getRealPay(activity))
        navigateTo.withString("orderSn", activity.orderSn)
        navigateTo.withString("priceText", orderDetailRef.element?.basePrice)
        navigateTo.withString("seriesName", orderDetailRef.element?.seriesName)
        navigateTo.withString("modelName", orderDetailRef.element?.modelName)
        navigateTo.withString("modelUrl", activity.modelUrl)
        navigateTo.withInt("source", 3)
    }

    override fun invoke(navigateTo: Postcard) {
        fillRouteParams(navigateTo)
    }
}
