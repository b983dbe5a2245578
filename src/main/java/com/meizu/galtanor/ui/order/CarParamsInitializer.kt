/*
 * Copies the car model and series codes from the runtime config into a route Postcard, reading
 * them at each invoke; it holds no state, so one object serves every caller.
 */
package com.meizu.galtanor.ui.order

import app.banner.RuntimeConfig
import com.alibaba.android.arouter.facade.Postcard

internal object CarParamsInitializer : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        postcard.withString("carModelCode", RuntimeConfig.config.firstValue)
        postcard.withString("carSeriesCode", RuntimeConfig.config.secondValue)
    }
}
