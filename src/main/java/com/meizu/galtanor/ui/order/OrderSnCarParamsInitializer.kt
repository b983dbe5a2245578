package com.meizu.galtanor.ui.order

import app.banner.RuntimeConfig
import com.alibaba.android.arouter.facade.Postcard

/**
 * Same car codes as CarParamsInitializer, plus the order number captured when this object was
 * built.
 */
internal class OrderSnCarParamsInitializer(private val orderSn: String) : Function1<Postcard, Unit> {
    override fun invoke(p0: Postcard) {
        p0.withString("orderSn", orderSn)
        p0.withString("carModelCode", RuntimeConfig.config.firstValue)
        p0.withString("carSeriesCode", RuntimeConfig.config.secondValue)
    }
}
