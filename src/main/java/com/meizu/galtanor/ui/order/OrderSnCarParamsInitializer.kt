/*
 * Fills a Postcard with the order number fixed at construction, plus the car model and series
 * codes read from the runtime config at each invoke.
 */
package com.meizu.galtanor.ui.order

import app.banner.RuntimeConfig
import com.alibaba.android.arouter.facade.Postcard

internal class OrderSnCarParamsInitializer(private val orderSn: String) : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        postcard.withString("orderSn", orderSn)
        postcard.withString("carModelCode", RuntimeConfig.config.firstValue)
        postcard.withString("carSeriesCode", RuntimeConfig.config.secondValue)
    }
}
